/*
 * Loads the user config on IO, then watches that user's "current_project_id" entry and hands each
 * distinct value to a ProjectCurrentJobCollector. updateJob logs a job's name, then passes it to
 * updateCache.
 */
@file:JvmName("SpecialJobViewModelUserChange")

package com.solravo.data.cache

import com.solravo.data.base.user.UserConfig
import com.solravo.data.database.KeyValueDb
import com.solravo.data.surveyor.designdata.job.JobRecord
import com.solravo.data.sync.utils.loadUserConfig
import com.solravo.log.BCLog
import com.solravo.utils.IOnSingleGetCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

/**
 * 监听用户变化，取 key "current_project_id" 的值作为当前项目id，进而监听jobRecord
 */
internal suspend fun SpecialJobViewModelKt.observeUserChange(
    jobObserver: IOnSingleGetCallback<JobRecord>
) {
    // The loaded config may be null; it is still passed to userSafe and logged.
    val userConfig: UserConfig? = withContext(Dispatchers.IO) {
        loadUserConfig()
    }

    BCLog.MemoryLog.log {
        "当前用户发生变化:${userConfig?.id}"
    }

    // collectLatest cancels work for an older project id when a new one arrives, and suspends
    // until the flow ends.
    KeyValueDb.getInstance()
        .userSafe(userConfig)
        .findFlowData("current_project_id")
        .map {
            // Null entries become null values; the next step drops repeats, so rewriting the same
            // id triggers nothing.
            it?.value
        }
        .distinctUntilChanged()
        .onStart {
            BCLog.MemoryLog.log {
                "######监听onStart ${userConfig?.id}"
            }
        }
        .onCompletion {
            BCLog.MemoryLog.log {
                "######监听Complete ${userConfig?.id}"
            }
        }
        .collectLatest(ProjectCurrentJobCollector(this, jobObserver, userConfig)::invoke)
}

private suspend inline fun SpecialJobViewModelKt.updateJob(
    job: JobRecord, jobObserver: IOnSingleGetCallback<JobRecord>
) {
    BCLog.MemoryLog.log { "更新job--${job.name}" }
    updateCache(job, jobObserver)
}
