/*
 * Keeps a ViewModel-held snapshot of the current project's job list and its selected job, rebuilt
 * from nested database flows. A change in login state reloads the user config, which starts a
 * watch on that user's current project id, which in turn combines the project's current-job key
 * with its job list. Because each level uses collectLatest, a new outer value cancels the inner
 * collection before the new one starts. Each result is stored in the field and handed to the
 * observer on the main thread.
 */
package com.solravo.data.cache

import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.solravo.data.Configs
import com.solravo.data.base.config.LocalConfig
import com.solravo.data.database.AppDataBase
import com.solravo.data.database.DBQueryConstant
import com.solravo.data.database.JobDb
import com.solravo.data.database.KeyValueDb
import com.solravo.data.surveyor.designdata.job.JobRecord
import com.solravo.data.surveyor.designdata.kv.KeyValueConstants
import com.solravo.data.sync.utils.loadUserConfig
import com.solravo.log.BCLog.MemoryLog
import com.solravo.utils.IOnSingleGetCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class JobCollectViewModelKt: ViewModel() {

    /**
     * The ViewModel is scoped to the activity and resolved lazily on first access to viewModel.
     */
    class HolderInActivity(activity: FragmentActivity) {
        private val viewModelDelegate = activity.viewModels<JobCollectViewModelKt>()
        val viewModel: JobCollectViewModelKt get() = viewModelDelegate.value
    }
    /**
     * Fragment-scoped, so this gives a different instance from the activity holder.
     */
    class HolderInFragment(fragment: Fragment) {
        private val viewModelDelegate = fragment.viewModels<JobCollectViewModelKt>()
        val viewModel: JobCollectViewModelKt get() = viewModelDelegate.value
    }

    /**
     * Only updateCache writes this field; it is null before the first emission and whenever there
     * is no current project.
     */
    private var _jobCollect: CachedJob.JobCollect? = null

    val cachedJobCollect: CachedJob.JobCollect? get() = _jobCollect

    /**
     * The field is set before switching to Main, so the getter already holds the new value when
     * the callback runs; with a null observer only the field changes.
     */
    private suspend fun updateCache(jobCollect: CachedJob.JobCollect?, jobObserver: IOnSingleGetCallback<CachedJob.JobCollect>?) {
        _jobCollect = jobCollect
        withContext(Dispatchers.Main) {
            jobObserver?.onGet(_jobCollect)
        }
    }

    /**
     * Each call launches another collection in viewModelScope, which is cancelled when the
     * ViewModel is cleared.
     */
    fun observeJobCollect(jobObserver: IOnSingleGetCallback<CachedJob.JobCollect>?) {
        viewModelScope.launch {
            // Only a change of the mapped login flag restarts the chain below; the flag's value
            // itself is ignored.
            AppDataBase.getInstance().localConfigDao().findFlowData(Configs.KEY_IS_USER_LOGIN)
                .map { LocalConfig.isYes(it) }
                .distinctUntilChanged()
                .onStart { MemoryLog.log { "\u5f00\u59cb\u76d1\u542c\u5f53\u524d\u7528\u6237\u72b6\u6001" } }
                .onCompletion { MemoryLog.log { "\u9000\u51fa\u76d1\u542c\u5f53\u524d\u7528\u6237\u72b6\u6001" } }
                .collectLatest { _ ->
                    val userConfig = withContext(Dispatchers.IO) {
                        // Runs on IO; the result may be null and is passed as is to userSafe and
                        // the logs.
                        loadUserConfig()
                    }
                    MemoryLog.log { "\u5f53\u524d\u7528\u6237\u53d1\u751f\u53d8\u5316:${userConfig?.id}" }
                    KeyValueDb.getInstance().userSafe(userConfig).findFlowData("current_project_id")
                        .map { it?.value }
                        .distinctUntilChanged()
                        .onStart { MemoryLog.log { "\u5f00\u59cb\u76d1\u542c(${userConfig?.id})\u7528\u6237\u7684\u5f53\u524d\u9879\u76ee" } }
                        .onCompletion { MemoryLog.log { "\u9000\u51fa\u76d1\u542c(${userConfig?.id})\u7528\u6237\u7684\u5f53\u524d\u9879\u76ee" } }
                        .collectLatest { projectId ->
                            MemoryLog.log { "(${userConfig?.id})\u7528\u6237\u7684\u5f53\u524d\u9879\u76ee\u53d1\u751f\u53d8\u5316:$projectId" }
                            // With no current project, a null snapshot is published and nothing
                            // further is watched until the id changes.
                            if (projectId == null) {
                                updateCache(jobCollect = null, jobObserver = jobObserver)
                                return@collectLatest
                            }
                            val currentJobConfigFlow = KeyValueDb.getInstance().userSafe(userConfig).findFlowData(
                                KeyValueConstants.keyOfProjectCurrentJob(projectId))
                                .map { it?.value }.distinctUntilChanged()
                                .onStart { MemoryLog.log { "\u5f00\u59cb\u76d1\u542c $projectId \u7684\u5f53\u524d\u4f5c\u4e1a" } }
                                .onCompletion { MemoryLog.log { "\u9000\u51fa\u76d1\u542c $projectId \u7684\u5f53\u524d\u4f5c\u4e1a" } }
                            val jobListFlow = JobDb.getInstance().userSafe(userConfig).rawQueryListFlowData(
                                DBQueryConstant.findAllByProject("Job", projectId)
                            ).onStart { MemoryLog.log { "\u5f00\u59cb\u76d1\u542c $projectId \u7684\u4f5c\u4e1a\u5217\u8868" } }
                                .onCompletion { MemoryLog.log { "\u9000\u51fa\u76d1\u542c $projectId \u7684\u4f5c\u4e1a\u5217\u8868" } }
                            // The combine emits only after both flows have emitted once, then
                            // again on any change. For example, with a stored id "b" and jobs [a,
                            // b], job b is chosen. If the id is "x" or null, job a is used
                            // instead. With an empty list, the snapshot holds a null job and an
                            // empty list.
                            combine(currentJobConfigFlow, jobListFlow) { currentJobConfigId: String?, jobList: List<JobRecord> ->
                                val currentJob = jobList.firstOrNull { it.id == currentJobConfigId } ?: jobList.firstOrNull()
                                CachedJob.JobCollect(currentJob, jobList)
                            }.collectLatest {
                                updateCache(jobCollect = it, jobObserver = jobObserver)
                            }
                        }
                }
        }
    }

}
