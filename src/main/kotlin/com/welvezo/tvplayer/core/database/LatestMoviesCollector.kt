package com.welvezo.tvplayer.core.database

import kotlinx.coroutines.flow.FlowCollector

class LatestMoviesCollector<T>(
    private val downstream: FlowCollector<List<MovieEntity>>,
    private val blocked: List<String>,
    private val restricted: Boolean,
    private val allowed: List<String>,
    private val limit: Int
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val filter = CategoryFilter(blocked, restricted, allowed)
        // The cast checks only that value is a List, because element types are erased. The
        // constructor's limit is passed through unchanged.
        val out = filter.apply(value as List<MovieEntity>, limit, MovieCategoryId)
        downstream.emit(out)
    }
}
