package com.welvezo.tvplayer.feature.vod

import com.welvezo.tvplayer.core.data.parental.CategoryFilter
import com.welvezo.tvplayer.core.database.VodTile
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class CategoryCountFlow(
    private val source: Flow<List<VodTile>>,
    private val filter: CategoryFilter,
) : Flow<Int> {
    /**
     * Every collect starts a new collection of source and emits one count per source list.
     */
    override suspend fun collect(collector: FlowCollector<Int>) {
        source.collect(CategoryCountCollector(collector, filter))
    }
}
