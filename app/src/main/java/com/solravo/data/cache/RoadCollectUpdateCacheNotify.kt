/*
 * Passes a road collect to an optional observer's onGet; a null observer means nothing happens.
 */
package com.solravo.data.cache

import com.solravo.utils.IOnSingleGetCallback

internal fun RoadCollectUpdateCacheNotify(
        roadObserver: IOnSingleGetCallback<CachedRoadCollect.RoadCollect>?,
        roadCollect: CachedRoadCollect.RoadCollect
) {
    roadObserver?.onGet(roadCollect)
}
