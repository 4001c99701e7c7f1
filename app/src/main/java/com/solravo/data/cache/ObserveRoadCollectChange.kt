/*
 * Keeps a road-collection cache in step with the current user's data by layering database
 * observations. The user config is loaded once, then the stored current project id is watched, and
 * for each project id the recorded current road key and the project's road list are watched
 * together. Because the outer collector uses collectLatest, a new project id cancels the inner
 * observation of the previous project before starting a new one. Each combined result goes to
 * updateCache together with roadObserver, and a missing project clears the cache with null.
 */
package com.solravo.data.cache

import com.solravo.data.base.user.UserConfig
import com.solravo.data.database.DBQueryConstant
import com.solravo.data.database.KeyValueDb
import com.solravo.data.database.RoadDb
import com.solravo.data.surveyor.designdata.kv.KeyValueConstants
import com.solravo.data.surveyor.designdata.kv.KeyValueRecord
import com.solravo.data.surveyor.designdata.road.RoadRecord
import com.solravo.data.sync.utils.loadUserConfig
import com.solravo.log.BCLog
import com.solravo.utils.IOnSingleGetCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.withContext

/**
 * 加载当前用户后监听其当前项目，项目变化时再监听该项目的当前线路与线路列表，并据此更新缓存
 */
internal suspend fun RoadCollectViewModelKt.observeRoadCollectChange(roadObserver: IOnSingleGetCallback<CachedRoadCollect.RoadCollect>?, changed: Boolean) {
    // loadUserConfig runs on Dispatchers.IO so the load is kept off the caller's dispatcher. The
    // result, possibly null, is captured once and used for every query below, so this call never
    // picks up a later user change.
    val userConfig: UserConfig? = withContext(Dispatchers.IO) {
        loadUserConfig()
    }

    BCLog.MemoryLog.log {
        "当前用户发生变化:${userConfig?.id}"
    }
    //调用 db 实时查询当前项目的 id
    KeyValueDb.getInstance().userSafe(userConfig)
        .findFlowData("current_project_id")
        .map {
            // Only the stored value is kept, so a missing record and a record holding null both
            // become null. distinctUntilChanged then drops repeated emissions of the same id, so
            // the inner flows are not restarted needlessly.
            it?.value
        }
        .distinctUntilChanged()
        .onStart {
            BCLog.MemoryLog.log {
                "(${userConfig?.id})开始监听用户的当前项目信息"
            }
        }
        .onCompletion {
            BCLog.MemoryLog.log {
                "(${userConfig?.id})结束用户的当前项目信息监听"
            }
        }
        .collectLatest { curProjectId ->
            _currentProjectId = curProjectId
            BCLog.MemoryLog.log {
                "(${userConfig?.id})用户的当前项目发生变化:$curProjectId"
            }
            // With no current project the cache is set to null and nothing more is observed until
            // the id changes.
            if (curProjectId == null) {
                updateCache(null, roadObserver);
                return@collectLatest;
            }
            //调用 db 实时查询当前项目-当前路线的位置
            val currentRoadKeyFlow: Flow<KeyValueRecord?> = KeyValueDb.getInstance().userSafe(userConfig)
                .findFlowData(KeyValueConstants.keyOfProjectCurrentRoad(curProjectId));

            //得到当前记录的CurrentRoad 的 config
            val currentRoadConfigFlow: Flow<String?> = currentRoadKeyFlow
                .map { value: KeyValueRecord? ->
                    val currentRoadConfig = value?.value
                    BCLog.MemoryLog.log {
                        "KeyValueDb 发现当前监听中的线路key 变化:$currentRoadConfig"
                    }
                    currentRoadConfig
                }
                .distinctUntilChanged()
                .onStart {
                    BCLog.MemoryLog.log {
                        "开始监听项目 $curProjectId 的当前线路"
                    }
                }
                .onCompletion {
                    BCLog.MemoryLog.log {
                        "结束监听项目 $curProjectId 的当前线路"
                    }
                }
            val listFlow = RoadDb.getInstance()
                .userSafe(userConfig)
                .rawQueryListFlow<RoadRecord>(DBQueryConstant.findAllByProject("Road", curProjectId))
                .onStart {
                    BCLog.MemoryLog.log {
                        "开始监听当前项目 $curProjectId 的线路列表"
                    }
                }
                .onCompletion {
                    BCLog.MemoryLog.log {
                        "退出监听 $curProjectId 的线路列表"
                    }
                }
            // combine emits nothing until both the current-road flow and the road list flow have
            // produced a value. After that it emits again whenever either one changes, pairing the
            // newest value of each. The downstream collectLatest cancels an unfinished updateCache
            // call when a newer result arrives.
            combine(
                currentRoadConfigFlow,
                listFlow
            ) { currentRoadConfig: String?, roads: List<RoadRecord> ->
                if (currentRoadConfig != null) {
                    // A recorded current road always wins. Changes to the road list rebuild the
                    // collection around the same road.
                    return@combine reorderRoadCollect(userConfig, curProjectId, currentRoadConfig, roads)
                }
                // 没有记录当前线路时，取第一条可用线路
                val firstRoad: List<RoadRecord> = roads.filter { road: RoadRecord ->
                    road.open && road.deleted == 0
                }
                    .sortedBy { road: RoadRecord ->
                        road.defaultSelectIndex
                    }
                // This is the open, non-deleted road with the lowest defaultSelectIndex; ties keep
                // list order because sortedBy is stable. It is null when no road qualifies.
                val firstRoadConfig = firstRoad.firstOrNull()?.id
                BCLog.MemoryLog.log {
                    "(" + userConfig?.id + ")用户的 " + curProjectId + " 项目，发现第一个初始路线:" + firstRoadConfig
                }
                // For example, given roads A (open, deleted 0, index 2), B (open, deleted 0, index
                // 1) and C (closed, index 0), C is filtered out and B's id is passed here. If
                // every road is closed or deleted, null is passed instead.
                reorderRoadCollect(userConfig, curProjectId, firstRoadConfig, roads)
            }
                .collectLatest { roadConfig ->
                    updateCache(roadConfig, roadObserver)
                }
        }
}
