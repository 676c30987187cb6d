/*
 * On each collect, subscribes to the source movie flow and wraps the caller's collector in a
 * LatestMoviesCollector, passing along the filter settings and limit.
 */
package com.welvezo.tvplayer.core.database

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LatestMoviesFlow(
    private val source: Flow<List<MovieEntity>>,
    private val blocked: List<String>,
    private val restricted: Boolean,
    private val allowed: List<String>,
    private val limit: Int
) : Flow<List<MovieEntity>> {
    override suspend fun collect(collector: FlowCollector<List<MovieEntity>>) {
        source.collect(LatestMoviesCollector(collector, blocked, restricted, allowed, limit))
    }
}
