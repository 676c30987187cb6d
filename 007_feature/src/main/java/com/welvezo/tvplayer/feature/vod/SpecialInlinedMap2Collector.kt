package com.welvezo.tvplayer.feature.vod

import com.welvezo.tvplayer.core.database.ContentType
import com.welvezo.tvplayer.core.database.WatchHistoryEntity
import kotlinx.coroutines.flow.FlowCollector

/**
 * Turns watch history into the distinct ids relevant to the view model's content type;
 * series entries are reported by their series id.
 */
class SpecialInlinedMap2Collector(
  private val downstream: FlowCollector<List<Long>>,
  private val viewModel: VodBrowseViewModel
) : FlowCollector<List<WatchHistoryEntity>> {
  override suspend fun emit(`value`: List<WatchHistoryEntity>) {
    return downstream.emit(value.filter {
      // For Series, any entry with a series id passes, whatever its own type.
      it.type == viewModel.type ||
          viewModel.type == ContentType.Series && it.seriesId != null
    }.map {
      // Entries with a series id collapse to it, and distinct keeps the first occurrence order.
      // Three episodes of one series give one id, and an empty history emits an empty list.
      it.seriesId ?: it.itemId
    }.distinct())
  }
}
