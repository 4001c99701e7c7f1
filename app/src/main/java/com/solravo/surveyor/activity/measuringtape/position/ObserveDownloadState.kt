/*
 * Watches the download switch and the unsynchronized position and reference counts from the
 * database returned by checkUser. A position list download starts whenever the switch is on and
 * both counts are zero. combine recomputes on any source change, and distinctUntilChanged with
 * SyncedFilterFlow keep only the changes to true.
 */
package com.solravo.surveyor.activity.measuringtape.position

import android.content.Context

import com.solravo.data.base.user.UserConfig
import com.solravo.data.database.MeasuringTapeDatabase
import com.solravo.data.surveyor.measuringtape.position.MeasuringTapePositionConstants
import com.solravo.data.surveyor.measuringtape.reference.MeasuringTapeReferenceConstants

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged

internal suspend fun MeasuringTapePositionListActivityVM.observeDownloadState(
    context: Context,
    userConfig: UserConfig
) {
    // Example: switch on with counts 2 and 0 gives false; once the positions upload, the count
    // drops to 0, true passes and a download starts. A later false is dropped.
    SyncedFilterFlow(
        combine(
            this.downloadPositionListSwitch,
            MeasuringTapeDatabase.getInstance()
                .checkUser(context.applicationContext, userConfig)
                .positionDao()
                .rawQueryFlowSize(MeasuringTapePositionConstants.countOfUnSynchronized()),
            MeasuringTapeDatabase.getInstance()
                .checkUser(context.applicationContext, userConfig)
                .referenceDao()
                .rawQueryFlowSize(MeasuringTapeReferenceConstants.countOfUnSynchronized())
        ) { downloadSwitch, positionCount, referenceCount ->
            // 下载开关打开，且部位和参照都没有未同步的数据
            downloadSwitch && positionCount == 0 && referenceCount == 0
        }
            .distinctUntilChanged() // 这个指令可以防止：0, 0, 0, 0, 1, 0, 0, 0 多次emit一样的值 的情况
    )
        .collectLatest {
            // collectLatest cancels a download still running if another true arrives.
            downloadPositionListWhenSynced(it)
        }
}
