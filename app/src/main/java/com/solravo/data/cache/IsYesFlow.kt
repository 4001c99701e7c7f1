/*
 * Turns a nullable LocalConfig flow into a Boolean flow via LocalConfig.isYes.
 */
package com.solravo.data.cache

import com.solravo.data.base.config.LocalConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 把上游的 LocalConfig 映射为 LocalConfig.isYes 的结果
 */
internal class IsYesFlow(private val upstream: Flow<LocalConfig?>) : Flow<Boolean> {

    /**
     * Each collect subscribes upstream anew; null configs are passed to isYes unchanged.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect { localConfig ->
            collector.emit(LocalConfig.isYes(localConfig))
        }
    }
}
