/*
 * Delegates to loadMeasuringTapeBaseTime, passing the user config and road id through unchanged,
 * and returns its Long base time.
 */
package com.solravo.surveyor.activity.measuringtape.analyze

import com.solravo.data.base.user.UserConfig
import com.solravo.surveyor.activity.measuringtape.loadMeasuringTapeBaseTime

internal suspend fun loadBaseTime(userConfig: UserConfig, roadId: String): Long {
    return loadMeasuringTapeBaseTime(userConfig, roadId)
}
