package com.welvezo.tvplayer.feature.vod

import androidx.paging.PagingData
import com.welvezo.tvplayer.core.database.VodTile
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ItemsVodMapFlow(
    private val source: Flow<PagingData<VodTile>>,
    private val model: VodBrowseViewModel,
) : Flow<PagingData<VodItem>> {
    /**
     * Every new collection re-collects source, so each PagingData from it is mapped.
     */
    override suspend fun collect(collector: FlowCollector<PagingData<VodItem>>) {
        source.collect(ItemsVodMapCollector(collector, model))
    }
}
