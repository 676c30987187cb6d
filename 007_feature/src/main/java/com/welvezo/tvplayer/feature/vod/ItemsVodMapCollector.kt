package com.welvezo.tvplayer.feature.vod

import androidx.paging.PagingData
import androidx.paging.map
import com.welvezo.tvplayer.core.database.VodTile
import kotlinx.coroutines.flow.FlowCollector

class ItemsVodMapCollector(
    private val collector: FlowCollector<PagingData<VodItem>>,
    private val model: VodBrowseViewModel,
) : FlowCollector<PagingData<VodTile>> {

    override suspend fun emit(value: PagingData<VodTile>) {
        // The mapping runs inside the paging stream, calling the model's toItem for each tile.
        collector.emit(value.map { tile ->
            model.toItem(tile)
        })
    }
}
