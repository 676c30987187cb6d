/*
 * On each collect, subscribes to the source and wraps the caller's collector in an
 * AllChannelsCollector, so every emitted channel list is filtered.
 */
package com.welvezo.tvplayer.core.database

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AllChannelsFlow(
    private val source: Flow<List<LiveChannelEntity>>,
    private val blocked: List<String>,
    private val restricted: Boolean,
    private val allowed: List<String>
) : Flow<List<LiveChannelEntity>> {
    override suspend fun collect(collector: FlowCollector<List<LiveChannelEntity>>) {
        source.collect(AllChannelsCollector(collector, blocked, restricted, allowed))
    }
}
