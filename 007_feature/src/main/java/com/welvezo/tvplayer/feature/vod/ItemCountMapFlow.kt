package com.welvezo.tvplayer.feature.vod

import com.welvezo.tvplayer.core.database.VodTile
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Each collection re-collects source and emits one count for every list.
 */
internal class ItemCountMapFlow(
    private val source: Flow<List<VodTile>>,
) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        source.collect(ItemCountMapCollector(collector))
    }
}
