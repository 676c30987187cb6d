package com.welvezo.tvplayer.feature.vod

import androidx.paging.PagingData
import androidx.paging.map

import com.welvezo.tvplayer.core.data.parental.CategoryFilter

import kotlin.Pair

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

/** Seçili kategorinin sayfalanmış öğelerini yayar. */
internal suspend fun VodBrowseViewModel.itemPages(collector: FlowCollector<PagingData<VodItem>>, params: Pair<VodFilter, CategoryFilter>): Unit {
    val filter = params.component1()
    val categoryFilter = params.component2()
    // Continue has no query, so each emitted list becomes one fixed PagingData.
    val flow = if (filter.categoryId == VirtualCategory.Continue.id) continueList(filter, categoryFilter).map { PagingData.from(it) } else {
        val query = queryFor(filter, categoryFilter)
        if (query != null) {
            // A null query and a null tiles flow both give an empty page rather than failing.
            vod.tiles(query, categoryFilter) ?: flowOf(PagingData.empty())
        } else flowOf(PagingData.empty())
    };
    val mapped = flow.map { paged -> paged.map { tile -> toItem(tile) } }
    collector.emitAll(mapped);
}
