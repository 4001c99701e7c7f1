/*
 * Passes the user config and road id to loadMeasuringTapeBaseTime and returns its Long base time
 * unchanged.
 */
package com.solravo.surveyor.activity.measuringtape.position

import com.solravo.data.base.user.UserConfig
import com.solravo.surveyor.activity.measuringtape.loadMeasuringTapeBaseTime

/**
 * 获取进尺数据的基准时间
 * @param userConfig 用户数据
 */
suspend fun loadBaseTime(userConfig: UserConfig,roadId: String): Long {
    return loadMeasuringTapeBaseTime(userConfig,roadId)
}
