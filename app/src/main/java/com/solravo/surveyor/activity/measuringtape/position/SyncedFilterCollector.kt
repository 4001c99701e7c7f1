/*
 * Wraps a collector and forwards only true values, dropping every false.
 */
package com.solravo.surveyor.activity.measuringtape.position

import kotlinx.coroutines.flow.FlowCollector

/**
 * 作用：把 allSynced 中：   0, 0, 0, 0, 1, 0, 0, 0   过滤成   1
 */
internal class SyncedFilterCollector(
    private val downstream: FlowCollector<Boolean>
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        // With distinctUntilChanged upstream, false, true, false, true arrives downstream as two
        // trues.
        if (value) {
            downstream.emit(value)
        }
    }
}
