/*
 * Loads the current road id for a user config and returns an empty string when the lookup yields
 * null.
 */
package com.solravo.surveyor.activity.measuringtape.analyze

import com.solravo.data.base.user.UserConfig
import com.solravo.data.sync.utils.loadCurrentRoadId

internal suspend fun loadRoadIdOrEmpty(userConfig: UserConfig): String {
    return loadCurrentRoadId(true, userConfig) ?: ""
}
