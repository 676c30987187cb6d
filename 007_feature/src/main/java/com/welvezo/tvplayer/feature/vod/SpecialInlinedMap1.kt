package com.welvezo.tvplayer.feature.vod

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Cold flow: every collect call collects upstream again through a new collector.
 */
class SpecialInlinedMap1(private val upstream: Flow<*>, private val viewModel: VodBrowseViewModel) : Flow<Map<Long, Long>> {
  override suspend fun collect(collector: FlowCollector<Map<Long, Long>>) {
    upstream.collect(SpecialInlinedMap1Collector(collector, viewModel))
  }
}
