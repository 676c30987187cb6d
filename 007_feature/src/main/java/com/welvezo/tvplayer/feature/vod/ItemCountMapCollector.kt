package com.welvezo.tvplayer.feature.vod

import com.welvezo.tvplayer.core.database.VodTile
import kotlinx.coroutines.flow.FlowCollector

internal class ItemCountMapCollector(private val collector: FlowCollector<Int>) : FlowCollector<List<VodTile>> {
    /**
     * Only the list size goes downstream, so an empty list emits 0.
     */
    override suspend fun emit(value: List<VodTile>) {
        collector.emit(value.size)
    }
}
