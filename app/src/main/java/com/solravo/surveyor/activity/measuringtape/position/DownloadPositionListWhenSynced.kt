/*
 * Closes the download switch, then downloads the position list from the service.
 */
package com.solravo.surveyor.activity.measuringtape.position

import com.solravo.log.BCLog

/**
 * 如果部位数据都已经上传完毕，且还没有执行下载，这里执行部位列表下载
 */
internal suspend fun MeasuringTapePositionListActivityVM.downloadPositionListWhenSynced(
    allSynced: Boolean
) {
    BCLog.MeasuringTapeApi.log { "部位数据都已经上传，且还没有执行下载，这里执行部位列表下载" }
    // Emitting false first turns the combined state in observeDownloadState false, so counts
    // changing during the download cannot start another one.
    downloadPositionListSwitch.emit(false)
    BCLog.MeasuringTapeApi.log { "第一次下载前，立即关闭下载开关，因为后面的修改可能会导致countOfUnSynchronized数量变化" }
    downloadPositionListFromService()

}
