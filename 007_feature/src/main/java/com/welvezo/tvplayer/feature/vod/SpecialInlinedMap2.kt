package com.welvezo.tvplayer.feature.vod

import com.welvezo.tvplayer.core.database.WatchHistoryEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SpecialInlinedMap2(private val upstream: Flow<List<WatchHistoryEntity>>, private val viewModel: VodBrowseViewModel) : Flow<List<Long>> {
  override suspend fun collect(collector: FlowCollector<List<Long>>) {
    // Each downstream collector gets its own wrapper, so upstream is collected once per collector.
    upstream.collect(SpecialInlinedMap2Collector(collector, viewModel))
  }
}
