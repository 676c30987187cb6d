package com.welvezo.tvplayer.core.database

import kotlinx.coroutines.flow.FlowCollector

class LatestSeriesCollector<T>(
    private val downstream: FlowCollector<List<SeriesEntity>>,
    private val blocked: List<String>,
    private val restricted: Boolean,
    private val allowed: List<String>,
    private val limit: Int
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val filter = CategoryFilter(blocked, restricted, allowed)
        // This works like LatestMoviesCollector for series, with a new filter per emission. The
        // cast checks only that value is a List.
        val out = filter.apply(value as List<SeriesEntity>, limit, SeriesCategoryId)
        downstream.emit(out)
    }
}
