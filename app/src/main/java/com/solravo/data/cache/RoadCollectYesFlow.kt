/*
 * Presents a LocalConfig flow as a Boolean flow; every collect call collects upstream afresh,
 * mapping values through RoadCollectYesCollector.
 */
package com.solravo.data.cache

import com.solravo.data.base.config.LocalConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class RoadCollectYesFlow(private val upstream: Flow<LocalConfig>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(RoadCollectYesCollector(collector))
    }

}
