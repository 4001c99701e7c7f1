/*
 * Keeps the view model's cache pointed at the job a project currently has selected. Invoking it
 * with a project id watches that project's current-job entry in the key-value store. For each
 * distinct job id, it watches that job's row in the job database and passes each emitted row to
 * the cache. A null project id or a null job id clears the cache instead.
 */
package com.solravo.data.cache

import com.solravo.data.base.user.UserConfig
import com.solravo.data.database.DBQueryConstant
import com.solravo.data.database.JobDb
import com.solravo.data.database.KeyValueDb
import com.solravo.data.surveyor.designdata.job.JobRecord
import com.solravo.data.surveyor.designdata.kv.KeyValueConstants
import com.solravo.log.BCLog
import com.solravo.utils.IOnSingleGetCallback
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

/**
 * 当前项目状态管理类
 */
class ProjectCurrentJobCollector(
    private val viewModel: SpecialJobViewModelKt,
    private val jobObserver: IOnSingleGetCallback<JobRecord>,
    private val userConfig: UserConfig?
) {
    /**
     * Invoked as a function. It suspends for as long as the outer flow keeps collecting.
     */
    suspend operator fun invoke(projectId: String?) {
        BCLog.MemoryLog.log { "(${userConfig?.id})用户的当前项目发生变化:$projectId" }
        // A null project clears the cache and starts no subscription.
        if (projectId == null) {
            viewModel.updateCache(null, jobObserver)
            return
        }

        KeyValueDb.getInstance()
            .userSafe(userConfig)
            .findFlowData(KeyValueConstants.keyOfProjectCurrentJob(projectId))
            .map {
                // Reduces the record to its stored id, so the following distinctUntilChanged skips
                // re-emissions with the same id and does not restart the inner job subscription.
                it?.value
            }
            .distinctUntilChanged()
            .onStart { BCLog.MemoryLog.log { "开始监听 $projectId 的当前road变化" } } // 开始监听
            .onCompletion { BCLog.MemoryLog.log { "退出监听 $projectId 的当前road变化" } } // 取消掉
            .collectLatest { roadId ->
                BCLog.MemoryLog.log { "${projectId}项目的当前road发生变化:$roadId" }
                // now we should update local cache
                if (roadId == null) {
                    // return@collectLatest only ends handling of this emission, so the outer flow
                    // keeps listening for a later id.
                    viewModel.updateCache(null, jobObserver)
                    return@collectLatest
                }

                // Because the outer collectLatest cancels this block whenever a new id arrives,
                // only the newest job's rows reach the cache.
                JobDb.getInstance().userSafe(userConfig)
                    .rawQueryFlowData(DBQueryConstant.findById("Job", roadId))
                    .onStart { BCLog.MemoryLog.log { "开始监听 $roadId 的数据变化" } }
                    .onCompletion { BCLog.MemoryLog.log { "退出监听 $roadId 的数据变化" } }
                    .collectLatest {
                        BCLog.MemoryLog.log { "更新job--${it.name}" }
                        viewModel.updateCache(it, jobObserver)
                    }
            }

    }

}
