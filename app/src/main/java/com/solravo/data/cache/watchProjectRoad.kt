/*
 * Watches a project's current road: with no road id the observer receives null at once, otherwise
 * the road's row is queried as a flow, and each emitted record is logged and passed to the
 * observer.
 */
package com.solravo.data.cache

import com.solravo.data.base.user.UserConfig
import com.solravo.data.database.DBQueryConstant
import com.solravo.data.database.RoadDb
import com.solravo.data.surveyor.designdata.road.RoadRecord
import com.solravo.log.BCLog
import com.solravo.utils.IOnSingleGetCallback

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

/**
 * 实时获取项目当前线路信息
 * @param currentRoadId 当前线路id
 * @param projectId 当前项目id
 * @param currentUser 当前登录用户
 * @param roadObserver 线路信息监听器
 */
internal suspend fun watchProjectRoad(
    currentRoadId: String?,
    projectId: String,
    currentUser: UserConfig,
    roadObserver: IOnSingleGetCallback<RoadRecord>?,
) {
    BCLog.MemoryLog.log { "${projectId}项目的当前road发生变化:$currentRoadId" }
    if (currentRoadId == null) {
        // 当前项目没有road
        roadObserver?.onGet(null)
        // Returning here skips the query, so neither start nor exit is logged; past this branch
        // the call suspends until the flow completes, and onCompletion logs the exit whether it
        // ended normally, failed or was cancelled.
        return
    }
    // 监听当前线路的数据变化
    RoadDb.getInstance().userSafe(currentUser)
        .rawQueryFlow(DBQueryConstant.findById("Road", currentRoadId))
        .onStart { logRoadDataStart(currentRoadId) }
        .onCompletion { throwable -> logRoadDataExit(currentRoadId, throwable) }
        .collectLatest { updateRoadCallback(it, roadObserver) }
}
