/*
 * Presents a flow of key-value records as a flow of their values; each collect call collects
 * upstream anew through a ValueMappingCollector that maps every emission.
 */
package com.solravo.data.cache

import com.solravo.data.surveyor.designdata.kv.KeyValueRecord
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ValueMappingFlow(private val upstream: Flow<KeyValueRecord?>) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        upstream.collect(ValueMappingCollector(collector))
    }
}
