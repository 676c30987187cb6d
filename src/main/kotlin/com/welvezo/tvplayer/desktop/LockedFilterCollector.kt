package com.welvezo.tvplayer.desktop

import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on only emissions equal to false; true values are dropped.
 */
internal class LockedFilterCollector(
    private val downstream: FlowCollector<Boolean>,
) : FlowCollector<Boolean> {
    /**
     * Repeated false values are not collapsed; each one is forwarded.
     */
    override suspend fun emit(value: Boolean) {
        if (!value) downstream.emit(value)
    }
}
