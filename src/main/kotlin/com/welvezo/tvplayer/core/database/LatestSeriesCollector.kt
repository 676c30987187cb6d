/*
 * Wraps a downstream collector of series lists. Each emitted list is filtered by a CategoryFilter
 * built from the blocked, restricted and allowed values, using the stored limit and
 * SeriesCategoryId, and the result goes downstream.
 */
package com.welvezo.tvplayer.core.database

import kotlinx.coroutines.flow.FlowCollector

class LatestSeriesCollector(
    private val downstream: FlowCollector<List<SeriesEntity>>,
    private val blocked: List<String>,
    private val restricted: Boolean,
    private val allowed: List<String>,
    private val limit: Int
) : FlowCollector<List<SeriesEntity>> {
    override suspend fun emit(value: List<SeriesEntity>) {
        val filter = CategoryFilter(blocked, restricted, allowed)
        // This works like LatestMoviesCollector for series, with a new filter per emission.
        val out = filter.apply(value, limit, SeriesCategoryId)
        // Only the filtered list is forwarded, never the original one.
        downstream.emit(out)
    }
}
