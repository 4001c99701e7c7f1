/*
 * Returns the current road id from loadCurrentRoadId, passing true and the given config; the
 * result may be null.
 */
package com.solravo.surveyor.activity.measuringtape.position

import com.solravo.data.base.user.UserConfig
import com.solravo.data.sync.utils.loadCurrentRoadId

internal fun loadRoadIdForExport(userConfig: UserConfig): String? {
    return loadCurrentRoadId(true, userConfig)
}
