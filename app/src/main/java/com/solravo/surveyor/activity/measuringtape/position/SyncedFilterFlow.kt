/*
 * A Boolean flow that passes on only the true values of its upstream.
 */
package com.solravo.surveyor.activity.measuringtape.position

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 过滤出为 true 的状态
 */
internal class SyncedFilterFlow(private val upstream: Flow<Boolean>) : Flow<Boolean> {
    override suspend fun collect(downstream: FlowCollector<Boolean>) {
        // Each collect starts a new upstream collection through a fresh filter.
        upstream.collect(SyncedFilterCollector(downstream))
    }
}
