package com.welvezo.tvplayer.feature.vod

import com.welvezo.tvplayer.core.data.parental.CategoryFilter
import com.welvezo.tvplayer.core.database.ContentType

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map

/** Filtreye göre kategori listesini sanal kategori sayılarıyla birlikte yayar. */
internal suspend fun VodBrowseViewModel.categoriesCounts(collector: FlowCollector<List<VodCategory>>, filter: CategoryFilter): Unit {
    // combine emits only after all four sources have emitted once. Continue is counted in memory
    // from continueTiles that pass the filter; the other three are counted by vod.
    val counts = combine(vod.count(virtualQuery(VirtualCategory.Recent), filter), vod.count(virtualQuery(VirtualCategory.TopRated), filter), continueTiles.map { tiles -> tiles.count { filter.allows(it.categoryId) } }, vod.count(virtualQuery(VirtualCategory.Uhd), filter)) { recent, topRated, continued, uhd ->
        mapOf(VirtualCategory.Recent to recent, VirtualCategory.TopRated to topRated, VirtualCategory.Continue to continued, VirtualCategory.Uhd to uhd)
    };
    // Rows are rebuilt whenever categories, per-category counts or virtual counts change. Movie
    // uses movie counts; every other type uses series counts.
    val categoryList = combine(catalog.orderedCategories(type), if (type === ContentType.Movie) dao.movieCountsByCategory() else dao.seriesCountsByCategory(), counts) { categories, categoryCounts, virtualCounts ->
        buildCategories(categories, categoryCounts, virtualCounts, filter)
    };
    collector.emitAll(categoryList);
}
