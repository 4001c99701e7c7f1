/*
 * Tracks the coordinate system of the current project, caches the latest value and hands it to a
 * listener on the main thread. A login-state flow drives everything: each time its mapped flag
 * changes, the user config is reloaded and two flows are built for that user, one for the stored
 * current project id and one for the project table. Combining them picks the matching project's
 * coordinate system, so a change to either the id or the list emits again. Because both levels use
 * collectLatest, a login change cancels the previous user's inner collection before the new one
 * starts.
 */
package com.solravo.data.cache

import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.solravo.coordlib.model.CoordinateSystem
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
 * ViewModel whose only state is the last coordinate system delivered, kept for as long as the
 * owning ViewModel store lives.
 */
class CurrentCoordinateSystemViewModelKt : ViewModel() {
    /**
     * The instance is resolved lazily from the activity's ViewModel store, so every holder built
     * on the same activity shares one cache.
     */
    class HolderInActivity(activity: FragmentActivity) {
        val viewModel: CurrentCoordinateSystemViewModelKt by activity.viewModels()
    }

    /**
     * Scoped to the fragment's own store, so this instance is separate from the activity-scoped
     * one.
     */
    class HolderInFragment(fragment: Fragment) {
        val viewModel: CurrentCoordinateSystemViewModelKt by fragment.viewModels()
    }

    /**
     * Null until the first combined emission and never reset to null afterwards, since updateCache
     * only stores non-null values.
     */
    private var _cachedCoordinateSystem: CoordinateSystem? = null
    fun getCachedCoordinateSystem(): CoordinateSystem? {
        return _cachedCoordinateSystem
    }

    /**
     * The cache is written before the listener runs, so a listener calling
     * getCachedCoordinateSystem inside onGet already sees the new value.
     */
    private suspend fun updateCache(
        coordinateSystem: CoordinateSystem,
        coordinateSystemObserver: IOnSingleGetCallback<CoordinateSystem>?
    ) {
        _cachedCoordinateSystem = coordinateSystem
        // viewModelScope already runs on Main, but this keeps the callback on the main thread
        // whichever dispatcher calls it.
        withContext(Dispatchers.Main) {
            coordinateSystemObserver?.onGet(_cachedCoordinateSystem)
        }
    }

    /**
     * 开始监听当前项目的坐标系统
     */
    fun startCurrentProjectMonitor(listener: IOnSingleGetCallback<CoordinateSystem>) {
        //监听当前用户
        viewModelScope.launch {
            // Only changes of the login flag mapped by LocalConfig.isYes get past
            // distinctUntilChanged, so rewriting the same value does not rebuild the per-user
            // flows.
            AppDataBase.getInstance().localConfigDao()
                .findFlowData(Configs.KEY_IS_USER_LOGIN)
                .map { LocalConfig.isYes(it) }
                .distinctUntilChanged()
                .onStart {
                    BCLog.MemoryLog.log { "开始监听当前用户状态" }
                }
                .onCompletion {
                    BCLog.MemoryLog.log { "退出监听当前用户状态" }
                }
                .collectLatest { _ ->
                    val userConfig = withContext(Dispatchers.IO) { loadUserConfig() }

                    // userConfig may be null here; it is still passed to userSafe for both
                    // databases below.
                    BCLog.MemoryLog.log { "当前用户发生变化:${userConfig?.id}" }

                    //监听当前用户下的当前项目id
                    val currentProjectConfigFlow =
                        KeyValueDb.getInstance()
                            .userSafe(userConfig)
                            .findFlowData("current_project_id")
                            .map { it?.value }
                            .distinctUntilChanged()
                            .onStart {
                                BCLog.MemoryLog.log { "开始监听(${userConfig?.id})用户的当前项目" }
                            }
                            .onCompletion {
                                BCLog.MemoryLog.log { "退出监听(${userConfig?.id})用户的当前项目" }
                            }
                    //监听当前用户的项目列表
                    val projectListFlow =
                        ProjectDb.getInstance()
                            .userSafe(userConfig)
                            .rawQueryListFlowData(
                                DBQueryConstant.findAll("Project", false)
                            )
                            .onStart {
                                BCLog.MemoryLog.log { "开始监听(${userConfig?.id})用户的项目列表" }
                            }.onCompletion {
                                BCLog.MemoryLog.log { "退出监听(${userConfig?.id})用户的项目列表" }
                            }
                    //合并为当前项目的坐标系统
                    currentProjectConfigFlow.combine(projectListFlow) { currentProjectId, projectList ->
                        val currentProject = projectList.firstOrNull { it.id == currentProjectId }
                        // For example, if the stored id is "p2" but the list only holds "p1", a
                        // default CoordinateSystem() is emitted instead of nothing.
                        currentProject?.coordinateSystem ?: CoordinateSystem()
                    }.onStart {
                        BCLog.MemoryLog.log { "开始监听(${userConfig?.id})用户的当前项目的坐标系" }
                    }.onCompletion {
                        BCLog.MemoryLog.log { "退出监听(${userConfig?.id})用户的当前项目的坐标系" }
                    }.collectLatest {
                        // A newer coordinate system cancels an update still waiting to reach Main,
                        // so an older value is never delivered after a newer one.
                        updateCache(it, listener)
                    }
                }
        }
    }
}
