/*
 * Keeps an in-memory copy of the logged-in user's current project and project list, and hands each
 * change to a callback on the main thread. observeProjectCollect watches the login flag; on each
 * change it loads the user config, then combines that user's current project id with that user's
 * project list. Each combined result goes through updateCache, which sets the field that
 * cachedProjectCollect reads. The two holder classes get the view model scoped to an activity or
 * to a fragment.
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
import com.solravo.data.database.KeyValueDb
import com.solravo.data.database.ProjectDb
import com.solravo.data.sync.utils.loadUserConfig
import com.solravo.log.BCLog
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

/**
 * 缓存当前项目相关信息
 */
class ProjectCollectViewModelKt : ViewModel() {

    /**
     * Written only by updateCache; it stays null until the first combined result whose id is in
     * the list.
     */
    private var _projectCollect: CachedProject.ProjectCollect? = null
    val cachedProjectCollect: CachedProject.ProjectCollect? get() = _projectCollect

    /**
     * The field is set before switching to Main, so cachedProjectCollect already holds the new
     * value when the callback runs.
     */
    private suspend fun updateCache(
        projectCollect: CachedProject.ProjectCollect?,
        projectObserver: IOnSingleGetCallback<CachedProject.ProjectCollect?>?
    ) {
        _projectCollect = projectCollect
        withContext(Dispatchers.Main) {
            projectObserver?.onGet(_projectCollect)
        }
    }

    /**
     * 监听当前项目信息
     */
    fun observeProjectCollect(
        projectObserver: IOnSingleGetCallback<CachedProject.ProjectCollect?>?
    ) {
        // Each call starts its own collector, and all of them are cancelled when the view model is
        // cleared.
        viewModelScope.launch {
            //监听用户是否登录的状态改变
            AppDataBase.getInstance().localConfigDao()
                .findFlowData(Configs.KEY_IS_USER_LOGIN)
                .map {
                    // With distinctUntilChanged below, saving the same login value again does not
                    // reload the user.
                    LocalConfig.isYes(it)
                }.distinctUntilChanged()
                .onStart {
                    BCLog.MemoryLog.log { "开始监听当前用户状态" }
                }.onCompletion {
                    BCLog.MemoryLog.log { "退出监听当前用户状态" }
                }.collectLatest {
                    val userConfig = withContext(Dispatchers.IO) {
                        // userConfig may be null; it is passed to userSafe unchanged and logged as
                        // null.
                        loadUserConfig()
                    }
                    BCLog.MemoryLog.log { "当前用户发生变化:${userConfig?.id}" }
                    //获取用户（登录）状态下当前用户有关的项目数据
                    val currentProjectConfigFlow =
                        KeyValueDb.getInstance().userSafe(userConfig)
                            .findFlowData("current_project_id")
                            .map {
                                //取出当前项目id
                                it?.value
                            }
                            .distinctUntilChanged()
                            .onStart {
                                BCLog.MemoryLog.log { "开始监听(${userConfig?.id})用户的当前项目" }
                            }.onCompletion {
                                BCLog.MemoryLog.log { "退出监听(${userConfig?.id})用户的当前项目" }
                            }

                    val projectListFlow = ProjectDb.getInstance().userSafe(userConfig)
                        .rawQueryListFlowData(DBQueryConstant.findAll("Project", false))
                        .onStart {
                            BCLog.MemoryLog.log { "开始监听(${userConfig?.id})用户的项目列表" }
                        }.onCompletion {
                            BCLog.MemoryLog.log { "退出监听(${userConfig?.id})用户的项目列表" }
                        }
                    // combine emits only after both flows have emitted once, then again whenever
                    // either flow emits.
                    combine(
                        currentProjectConfigFlow,
                        projectListFlow
                    ) { projectId, projectList ->
                        //当前项目不在项目列表中时沿用已缓存的数据
                        if (projectList?.any {
                                // Example: id p2 with list [p1, p2] gives a new collect; id p9, or
                                // a null list, re-emits the cached value, which may still be null.
                                it.id == projectId
                            } == true) {
                            CachedProject.ProjectCollect(projectId, projectList)
                        } else {
                            cachedProjectCollect
                        }
                    }.collectLatest {
                        // Each result, even a re-emitted old one, reaches the callback; a newer
                        // result cancels a main-thread dispatch that has not run yet.
                        updateCache(it, projectObserver)
                    }
                }
        }
    }

    class HolderInActivity(activity: FragmentActivity) {
        /**
         * Resolved lazily on first access and shared by everything that uses this activity's view
         * model store.
         */
        val viewModel by activity.viewModels<ProjectCollectViewModelKt>()
    }

    class HolderInFragment(fragment: Fragment) {
        /**
         * Scoped to the fragment, so this is a separate instance from the activity-scoped one.
         */
        val viewModel by fragment.viewModels<ProjectCollectViewModelKt>()
    }
}
