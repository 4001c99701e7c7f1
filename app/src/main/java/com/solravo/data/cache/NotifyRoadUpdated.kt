/*
 * Logs the road's name to the memory log, then hands the road to the observer, if any.
 */
package com.solravo.data.cache

import com.solravo.data.surveyor.designdata.road.RoadRecord
import com.solravo.log.BCLog
import com.solravo.utils.IOnSingleGetCallback

private fun notifyRoadUpdated(roadObserver: IOnSingleGetCallback<RoadRecord>?, road: RoadRecord) {
    BCLog.MemoryLog.log { "更新线路--" + road.name }
    roadObserver?.onGet(road)
}
