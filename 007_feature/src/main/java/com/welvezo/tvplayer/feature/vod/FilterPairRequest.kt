package com.welvezo.tvplayer.feature.vod

import com.welvezo.tvplayer.core.data.parental.CategoryFilter

/**
 * Keeps argument order in the pair: VodFilter first, CategoryFilter second.
 */
class FilterPairRequest : suspend (VodFilter, CategoryFilter) -> Pair<VodFilter, CategoryFilter> {
    override suspend operator fun invoke(
        p1: VodFilter,
        p2: CategoryFilter,
    ): Pair<VodFilter, CategoryFilter> = p1 to p2
}
