/*
 * Gets the user configuration by delegating to loadUserConfig with no arguments.
 */
package com.solravo.surveyor.activity.measuringtape.position

import com.solravo.data.base.user.UserConfig
import com.solravo.data.sync.utils.loadUserConfig

internal fun loadUserConfigForExport(): UserConfig {
    return loadUserConfig()
}
