package com.welvezo.tvplayer.core.database

import kotlinx.coroutines.flow.FlowCollector

/**
 * Applies category visibility filtering to each emitted list of movies
 * before passing it downstream.
 */

class MoviesCollector(
    private val downstream: FlowCollector<List<MovieEntity>>,
    private val blocked: List<String>,
    private val restricted: Boolean,
    private val allowed: List<String>
) : FlowCollector<List<MovieEntity>> {
    /**
     * Unlike LatestMoviesCollector, this passes Int.MAX_VALUE instead of a caller-chosen limit.
     */
    override suspend fun emit(value: List<MovieEntity>) = downstream.emit(
        CategoryFilter(blocked, restricted, allowed)
            .apply(value, Int.MAX_VALUE, MovieCategoryId)
    )
}
