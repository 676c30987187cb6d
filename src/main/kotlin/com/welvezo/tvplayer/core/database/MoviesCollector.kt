package com.welvezo.tvplayer.core.database

import kotlinx.coroutines.flow.FlowCollector

/**
 * Applies category visibility filtering to each emitted list of movies
 * before passing it downstream.
 */

class MoviesCollector<T>(
    private val downstream: FlowCollector<List<MovieEntity>>,
    private val blocked: List<String>,
    private val restricted: Boolean,
    private val allowed: List<String>
) : FlowCollector<T> {
    /**
     * Unlike LatestMoviesCollector, this passes Int.MAX_VALUE instead of a caller-chosen limit.
     * The cast checks only that value is a List.
     */
    override suspend fun emit(value: T) = downstream.emit(
        CategoryFilter(blocked, restricted, allowed)
            .apply(value as List<MovieEntity>, Int.MAX_VALUE, MovieCategoryId)
    )
}
