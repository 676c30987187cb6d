package com.welvezo.tvplayer.feature.vod

import com.welvezo.tvplayer.core.data.parental.CategoryFilter

import kotlin.Pair

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

/** Seçili kategorideki öğe sayısını yayar. */
internal suspend fun VodBrowseViewModel.itemCounts(collector: FlowCollector<Int>, params: Pair<VodFilter, CategoryFilter>): Unit {
    val filter = params.component1()
    val categoryFilter = params.component2()
    // Follows the same branches as itemPages so the count matches the listed items. A null query
    // or count flow gives 0.
    val flow = if (filter.categoryId == VirtualCategory.Continue.id) continueList(filter, categoryFilter).map { it.size } else {
        val query = queryFor(filter, categoryFilter)
        if (query != null) {
            vod.count(query, categoryFilter) ?: flowOf(0)
        } else flowOf(0)
    };
    collector.emitAll(flow);
}
