package com.welvezo.tvplayer.feature.vod

import com.welvezo.tvplayer.core.data.parental.CategoryFilter
import com.welvezo.tvplayer.core.database.VodTile
import kotlinx.coroutines.flow.FlowCollector

internal class ContinueListCollector(
    private val downstream: FlowCollector<List<VodTile>>,
    private val categoryFilter: CategoryFilter,
    private val vodFilter: VodFilter,
) : FlowCollector<List<VodTile>> {
    override suspend fun emit(value: List<VodTile>) {
        // A tile with no rating counts as 0, so any minRating above 0 drops it. A null filter
        // field skips its check.
        val list = value.filter { t ->
            categoryFilter.allows(t.categoryId) &&
                (vodFilter.minRating == null || (t.rating ?: 0f) >= vodFilter.minRating) &&
                (vodFilter.year == null || t.year == vodFilter.year) &&
                (vodFilter.quality == null || t.quality == vodFilter.quality)
        }
        // Still emits when every tile is filtered out, so downstream gets an empty list.
        downstream.emit(list)
    }
}
