/*
 * Wraps a Boolean collector and forwards each emitted profile as its kids flag.
 */
package com.welvezo.tvplayer.feature.settings

import com.welvezo.tvplayer.core.database.ProfileEntity

import kotlinx.coroutines.flow.FlowCollector

private class ParentalGateMapCollector<T>(
    private val downstream: FlowCollector<Boolean>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Values must be ProfileEntity or null; null emits false, other types throw
        // ClassCastException.
        val profile = value as ProfileEntity?
        downstream.emit(profile?.kids ?: false)
    }
}
