/*
 * Watches the signed-in user's current road through three nested flows and pushes each result to
 * roadObserver. The user config is loaded once, and that same config scopes every key-value and
 * road query. The outer flow tracks the current project id, the middle flow tracks that project's
 * current road id, and the inner flow tracks the road record itself. Each level uses
 * collectLatest, so a new value at an outer level cancels the collection under it before the new
 * one starts.
 */
package com.solravo.data.cache

import com.solravo.data.base.user.UserConfig
import com.solravo.data.database.DBQueryConstant
import com.solravo.data.database.KeyValueDb
import com.solravo.data.database.RoadDb
import com.solravo.data.sync.utils.loadUserConfig
import com.solravo.data.surveyor.designdata.kv.KeyValueConstants
import com.solravo.data.surveyor.designdata.road.RoadRecord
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
 * Suspends while watching and reports the current road to roadObserver, or null when no project or
 * no road is set. Changes to the road's record are reported too.
 */
internal suspend fun observeCurrentRoadChanges(
    roadObserver: IOnSingleGetCallback<RoadRecord>?,
    changed: Boolean,
) {
    // Runs on the IO dispatcher. The result may be null and is passed as-is to every userSafe call
    // below.
    val userConfig: UserConfig? = withContext(Dispatchers.IO) {
        loadUserConfig()
    }
    BCLog.MemoryLog.log {
        "当前用户发生变化:${userConfig?.id}"
    }
    // Mapping to the value and applying distinctUntilChanged stops rewrites of the same project id
    // from restarting the nested flows.
    KeyValueDb.getInstance()
        .userSafe(userConfig)
        .findFlowData("current_project_id")
        .map { keyValue -> keyValue?.value }  // 只监听值变化
        .distinctUntilChanged() // 仅在值真正变化时触发
        .onStart {
            BCLog.MemoryLog.log { "开始监听用户当前项目变化:${userConfig?.id}" }
        }
        .onCompletion {
            BCLog.MemoryLog.log { "结束监听用户当前项目变化:${userConfig?.id}" }
        }
        .collectLatest { projectId ->
            BCLog.MemoryLog.log {
                "(${userConfig?.id})用户的当前项目发生变化:$projectId"
            }
            // The road chain of any previous project is already cancelled here, so the observer
            // gets null and no stale road follows.
            if (projectId == null) {
                // 在当前用户下,没有设置项目
                roadObserver?.onGet(null)
                return@collectLatest
            }
            KeyValueDb.getInstance()
                .userSafe(userConfig)
                .findFlowData(KeyValueConstants.keyOfProjectCurrentRoad(projectId))
                .map { keyValue -> keyValue?.value }  // 只监听值变化
                .distinctUntilChanged() // 仅在值真正变化时触发
                .onStart {
                    BCLog.MemoryLog.log { "开始监听项目$projectId 中当前线路变化" }
                }
                .onCompletion {
                    BCLog.MemoryLog.log { "结束监听项目$projectId 中当前线路变化" }
                }
                .collectLatest { roadId ->
                    if (roadId == null) {
                        // 在当前项目下,未设置线路
                        roadObserver?.onGet(null)
                        return@collectLatest
                    }
                    // 监听RoadRecord 的变化
                    RoadDb.getInstance()
                        .userSafe(userConfig)
                        .rawQueryFlow(DBQueryConstant.findById("Road", roadId))
                        .distinctUntilChanged()
                        .onStart {
                            BCLog.MemoryLog.log { "开始监听线路$roadId" }
                        }
                        .onCompletion {
                            // Logs on cancellation too. For example, switching from project A to B
                            // ends the road listener for A's road before B's road key is read.
                            BCLog.MemoryLog.log { "结束监听线路$roadId" }
                        }
                        .collectLatest { road ->
                            roadObserver?.onGet(road)
                        }
                }
        }
}
