/*
 * Filters each channel list through a CategoryFilter keyed on categoryId, then forwards the result
 * to the downstream collector.
 */
package com.welvezo.tvplayer.core.database

import kotlinx.coroutines.flow.FlowCollector

class AllChannelsCollector(
    private val downstream: FlowCollector<List<LiveChannelEntity>>,
    private val blocked: List<String>,
    private val restricted: Boolean,
    private val allowed: List<String>
) : FlowCollector<List<LiveChannelEntity>> {
    override suspend fun emit(value: List<LiveChannelEntity>) {
        // A new filter is built on every emission from the same three stored settings.
        val filter = CategoryFilter(blocked, restricted, allowed)
        // Int.MAX_VALUE is passed as the limit, not a caller-set limit as in the Latest flows.
        val out = filter.apply(value, Int.MAX_VALUE, ChannelCategoryId)
        downstream.emit(out)
    }
}
