/*
 * Wraps a downstream collector of movie lists. Each emitted list goes through a CategoryFilter
 * built from the blocked, restricted and allowed values, with the stored limit and MovieCategoryId
 * as key selector.
 */
package com.welvezo.tvplayer.core.database

import kotlinx.coroutines.flow.FlowCollector

class LatestMoviesCollector(
    private val downstream: FlowCollector<List<MovieEntity>>,
    private val blocked: List<String>,
    private val restricted: Boolean,
    private val allowed: List<String>,
    private val limit: Int
) : FlowCollector<List<MovieEntity>> {
    override suspend fun emit(value: List<MovieEntity>) {
        val filter = CategoryFilter(blocked, restricted, allowed)
        // The constructor's limit is passed through unchanged.
        val out = filter.apply(value, limit, MovieCategoryId)
        // This emit suspends until the downstream emit returns, so the upstream flow waits for the
        // consumer.
        downstream.emit(out)
    }
}
