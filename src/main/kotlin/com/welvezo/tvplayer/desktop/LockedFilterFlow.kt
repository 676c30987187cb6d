/*
 * Wraps a Boolean flow so each collector receives only its false values, via
 * LockedFilterCollector.
 */
package com.welvezo.tvplayer.desktop

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class LockedFilterFlow(private val source: Flow<Boolean>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) = source.collect(LockedFilterCollector(collector))
}
