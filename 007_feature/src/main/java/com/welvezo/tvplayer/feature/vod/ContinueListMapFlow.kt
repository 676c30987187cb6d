package com.welvezo.tvplayer.feature.vod

import com.welvezo.tvplayer.core.data.parental.CategoryFilter
import com.welvezo.tvplayer.core.database.VodTile
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Cold flow: every collect call starts a new collection of source and passes both filters to the
 * collector.
 */
internal class ContinueListMapFlow(
    private val source: Flow<List<VodTile>>,
    private val categoryFilter: CategoryFilter,
    private val vodFilter: VodFilter,
) : Flow<List<VodTile>> {
    override suspend fun collect(collector: FlowCollector<List<VodTile>>) {
        source.collect(ContinueListMapCollector(collector, categoryFilter, vodFilter))
    }
}
