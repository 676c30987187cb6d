package com.welvezo.tvplayer.feature.vod

import androidx.paging.PagingData
import com.welvezo.tvplayer.core.database.VodTile
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Wraps each emitted list in a static PagingData.
internal class ItemsPagingMapFlow(
    private val source: Flow<List<VodTile>>,
) : Flow<PagingData<VodTile>> {
    /**
     * Each collect starts a fresh source collection; order and timing follow source unchanged.
     */
    override suspend fun collect(collector: FlowCollector<PagingData<VodTile>>) {
        source.collect(ItemsPagingCollector(collector))
    }
}
