/*
 * Adapts a Boolean collector to accept LocalConfig values, converting each with LocalConfig.isYes.
 */
package com.solravo.data.cache

import com.solravo.data.base.config.LocalConfig
import kotlinx.coroutines.flow.FlowCollector

internal class RoadCollectYesCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<LocalConfig> {

    override suspend fun emit(value: LocalConfig) {
        // Suspends until downstream handles the value, so backpressure passes straight through.
        collector.emit(LocalConfig.isYes(value))
    }
}
