package com.welvezo.tvplayer.feature.player

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FalseFilterFlow(private val source: Flow<Boolean>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Only false values pass through. True emissions never reach the collector.
        source.collect { value ->
            if (!value) {
                collector.emit(value)
            }
        }
    }
}
