package com.welvezo.tvplayer.feature.vod

import com.welvezo.tvplayer.core.database.ContentType
import com.welvezo.tvplayer.core.database.WatchHistoryEntity

import kotlinx.coroutines.flow.FlowCollector

/** İzleme geçmişini dizi başına son izlenme zamanına dönüştürüp yayar; dizi dışı türlerde boş harita yayar. */
class LastWatchedBySeriesCollector(private val downstream: FlowCollector<Any?>, private val model: VodBrowseViewModel) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Only the List type is checked at runtime; element types are not.
        @Suppress("UNCHECKED_CAST")
        val history = value as List<WatchHistoryEntity>
        // Entries without seriesId are dropped; each series keeps its newest watchedAt, e.g. 5 and
        // 9 give 9.
        val lastWatched = if (model.type != ContentType.Series) emptyMap() else history.filter { it.seriesId != null }.groupBy { it.seriesId!! }.mapValues { (_, entries) -> entries.maxOf { it.watchedAt } }
        downstream.emit(lastWatched)
    }
}
