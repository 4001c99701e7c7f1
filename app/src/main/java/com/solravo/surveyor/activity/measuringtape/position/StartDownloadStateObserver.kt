/*
 * Loads the user config once, then runs observeDownloadState while the owner is at least STARTED.
 */
package com.solravo.surveyor.activity.measuringtape.position

import android.content.Context

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import com.solravo.data.sync.utils.loadUserConfig
import com.solravo.log.BCLog

import kotlinx.coroutines.launch

fun MeasuringTapePositionListActivityVM.onActivityCreated(
    owner: LifecycleOwner,
    context: Context
) {
    owner.lifecycleScope.launch {
        // Loaded outside repeatOnLifecycle, so a restart does not reload it.
        val userConfig = loadUserConfig()
        BCLog.MeasuringTapeApi.log { "开始监听部位数据状态" }
        // Stopping cancels the observation, and the next start builds a fresh combine that
        // re-reads the switch and counts.
        owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            observeDownloadState(context = context, userConfig = userConfig)
        }
    }
}
