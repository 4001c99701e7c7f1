/*
 * Adapts a downstream string collector to accept key-value records, forwarding each record's
 * value, or null when the record itself is null.
 */
package com.solravo.data.cache

import com.solravo.data.surveyor.designdata.kv.KeyValueRecord
import kotlinx.coroutines.flow.FlowCollector

class ValueMappingCollector(
    private val collector: FlowCollector<String?>,
) : FlowCollector<KeyValueRecord?> {
    override suspend fun emit(value: KeyValueRecord?) {
        collector.emit(value?.value)
    }
}
