/*
 * On each collect, subscribes to the source series flow and wraps the caller's collector in a
 * LatestSeriesCollector, passing along the filter settings and limit.
 */
package com.welvezo.tvplayer.core.database

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LatestSeriesFlow(
    private val source: Flow<List<SeriesEntity>>,
    private val blocked: List<String>,
    private val restricted: Boolean,
    private val allowed: List<String>,
    private val limit: Int
) : Flow<List<SeriesEntity>> {
    override suspend fun collect(collector: FlowCollector<List<SeriesEntity>>) {
        source.collect(LatestSeriesCollector(collector, blocked, restricted, allowed, limit))
    }
}
