package com.welvezo.tvplayer.feature.vod

import androidx.paging.PagingData
import com.welvezo.tvplayer.core.database.VodTile
import kotlinx.coroutines.flow.FlowCollector

internal class ItemsPagingCollector(
    private val collector: FlowCollector<PagingData<VodTile>>,
) : FlowCollector<List<VodTile>> {
    override suspend fun emit(value: List<VodTile>) {
        // Static, fully loaded paging data; every new list replaces the previous pages.
        collector.emit(PagingData.from(value))
    }
}
