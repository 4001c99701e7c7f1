/*
 * Loads the user config by delegating to loadUserConfig and returns its result unchanged.
 */
package com.solravo.surveyor.activity.measuringtape.analyze

import com.solravo.data.base.user.UserConfig
import com.solravo.data.sync.utils.loadUserConfig

internal suspend fun loadUserConfigForService(): UserConfig {
    return loadUserConfig()
}
