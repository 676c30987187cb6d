package com.welvezo.tvplayer.feature.vod

import com.welvezo.tvplayer.core.data.parental.CategoryFilter
import com.welvezo.tvplayer.core.database.CategoryCount
import com.welvezo.tvplayer.core.database.CategoryEntity

/**
 * Suspending combiner of counts → [VodCategory].
 *
 * Order: "All" (categoryId = null), virtual categories with a non-zero
 * count, then provider categories with a non-zero count.
 *
 * Hidden parental categories are left out of the list and of "All". Locked ones are shown,
 * but marked [VodCategory.locked].
 */
internal class CategoriesCombiner(private val filter: CategoryFilter) {
    /**
     * virtualCount needs one value per VirtualCategory entry, in ordinal order; a shorter list
     * throws IndexOutOfBoundsException.
     */
    suspend operator fun invoke(
        categories: List<CategoryEntity>,
        counts: List<CategoryCount>,
        virtualCount: List<Int>,
    ): List<VodCategory> {
        // A category missing from counts gets 0 and is then dropped. If an id repeats, the last
        // count wins.
        val byId = counts.associate { it.categoryId to it.count }

        // The order follows VirtualCategory.entries — a tab shows only
        // if its count > 0 (indexes follow the ordinal).
        val virtual = VirtualCategory.entries
            .mapIndexed { i, v -> VodCategory(v.id, null, virtualCount[i], false, v) }
            .filter { it.count > 0 }

        // "All" = allowed categories only (hidden provider categories left out).
        val total = counts.filter { filter.allows(it.categoryId) }.sumOf { it.count }
        // "All" always comes first and stays even when total is 0. Only virtual and provider tabs
        // are dropped at 0.
        val allCategory = VodCategory(null, null, total, false, null)

        val mapped = categories
            .filter { !filter.isHidden(it.id) }
            .map {
                VodCategory(
                    id = it.id, name = it.name, count = byId[it.id] ?: 0,
                    locked = filter.isLocked(it.id),
                )
            }
            .filter { it.count > 0 }  // empty provider categories are not shown

        // The order is "All", then virtual tabs, then provider categories.
        return listOf(allCategory) + virtual + mapped
    }
}
