package com.welvezo.tvplayer.feature.live

import com.welvezo.tvplayer.core.data.catalog.CatalogRepository
import com.welvezo.tvplayer.core.data.library.LibraryRepository
import com.welvezo.tvplayer.core.data.parental.CategoryFilter
import com.welvezo.tvplayer.core.database.ContentType
import com.welvezo.tvplayer.core.database.LiveChannelEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

/** Channels for a category id, including the virtual favorites / all selectors, respecting [filter]. */
fun channelsFor(
    catalog: CatalogRepository,
    library: LibraryRepository,
    categoryId: String,
    filter: CategoryFilter,
): Flow<List<LiveChannelEntity>> = when (categoryId) {
    "__favorites" -> library.favoriteChannels().map { list -> list.filter { filter.allows(it.categoryId) } }
    "__all" -> catalog.catalog.allChannels(filter.blocked, filter.restricted, filter.allowed)
    else -> if (filter.allows(categoryId)) catalog.catalog.channelsIn(categoryId) else flowOf(emptyList())
}

/**
 * Emits nothing until all four sources have emitted once, then rebuilds the whole list on any
 * change.
 */
fun liveCategories(
    catalog: CatalogRepository,
    library: LibraryRepository,
    filter: Flow<CategoryFilter>,
): Flow<List<LiveCategory>> = combine(
    catalog.orderedCategories(ContentType.Live),
    catalog.catalog.channelCountsByCategory(),
    library.favoriteChannels(),
    filter,
) { categories, countRows, favorites, f ->
        val counts = countRows.associate { it.categoryId to it.count }
        // The two virtual entries always come first and stay even at a zero count; the count
        // filter below only drops real categories.
        val out = ArrayList<LiveCategory>()
        // Favorites only counts channels whose category is permitted (favorites in a restricted
        // category must stay hidden too).
        out += LiveCategory("__favorites", null, favorites.count { f.allows(it.categoryId) })
        // Like the favorites count, this sums only rows whose category the filter allows: 3
        // channels in an allowed and 5 in a disallowed category give 3.
        out += LiveCategory("__all", null, countRows.filter { f.allows(it.categoryId) }.sumOf { it.count })
        // Real categories are only listed when they contain channels.
        categories
            .filterNot { f.isHidden(it.id) }
            .map { LiveCategory(it.id, it.name, counts[it.id] ?: 0, locked = f.isLocked(it.id)) }
            .filterTo(out) { it.count > 0 }
        out
}
