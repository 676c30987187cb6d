package com.welvezo.tvplayer.core.data.catalog

import com.welvezo.tvplayer.core.database.CategoryEntity

/** Orders categories by saved `order_cat` ids; unlisted ids sort last, original order kept. */
internal suspend fun orderCategories(
    categories: List<CategoryEntity>,
    saved: String?,
): List<CategoryEntity> {
    // A repeated id keeps the index of its last line, so "b\na" ranks b at 0 and a at 1.
    val rank = saved?.split('\n')?.withIndex()?.associate { (i, v) -> v to i } ?: emptyMap()
    return if (rank.isEmpty()) categories
    else categories.sortedBy { rank[it.id] ?: Int.MAX_VALUE }
}
