package com.welvezo.tvplayer.feature.vod

import com.welvezo.tvplayer.core.data.parental.CategoryFilter
import com.welvezo.tvplayer.core.database.VodTile
import kotlinx.coroutines.flow.FlowCollector

internal class CategoryCountCollector(
    private val downstream: FlowCollector<Int>,
    private val filter: CategoryFilter,
) : FlowCollector<List<VodTile>> {
    override suspend fun emit(value: List<VodTile>) {
        // Each tile list becomes one count of the tiles the filter allows, so an empty list emits
        // 0.
        downstream.emit(value.count { filter.allows(it.categoryId) })
    }
}
