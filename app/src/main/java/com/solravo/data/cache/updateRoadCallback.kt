/*
 * Logs each road update by its name, then hands the road to the observer.
 */
package com.solravo.data.cache

import com.solravo.data.surveyor.designdata.road.RoadRecord
import com.solravo.log.BCLog
import com.solravo.utils.IOnSingleGetCallback

/**
 * 日志-实时返回当前路线信息
 * @param road 线路信息
 * @param roadObserver 线路信息监听器
 */
internal fun updateRoadCallback(
    road: RoadRecord,
    roadObserver: IOnSingleGetCallback<RoadRecord>?
) {
    BCLog.MemoryLog.log { "更新线路--${road.name}" }
    // With a null observer the update is only logged and not delivered.
    roadObserver?.onGet(road)
}
