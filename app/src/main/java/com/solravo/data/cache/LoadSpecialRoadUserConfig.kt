/*
 * Loads the user configuration on the IO dispatcher and returns it to the caller's context; the
 * result may be null.
 */
package com.solravo.data.cache

import com.solravo.data.base.user.UserConfig
import com.solravo.data.sync.utils.loadUserConfig

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun loadSpecialRoadUserConfig(): UserConfig? {
    val userConfig = withContext(
        Dispatchers.IO
    ) { loadUserConfig() }
    return userConfig
}
