/*
 * Saves a road collection by handing it and its observer straight to the view model's updateCache.
 */
package com.solravo.data.cache

import com.solravo.utils.IOnSingleGetCallback

suspend fun RoadCollectViewModelKt.saveRoadCollect(
    roadCollect: CachedRoadCollect.RoadCollect,
    roadObserver: IOnSingleGetCallback<CachedRoadCollect.RoadCollect>,
) {
    updateCache(roadCollect, roadObserver)
}
