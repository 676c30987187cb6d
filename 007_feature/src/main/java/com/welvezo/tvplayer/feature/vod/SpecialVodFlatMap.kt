package com.welvezo.tvplayer.feature.vod

import com.welvezo.tvplayer.core.database.VodTile
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class SpecialVodFlatMap(
    private val model: VodBrowseViewModel,
) : suspend (FlowCollector<List<VodTile>>, List<Long>) -> Unit {
    override suspend operator fun invoke(collector: FlowCollector<List<VodTile>>, ids: List<Long>) {
        // Suspends until the byIds flow completes, forwarding each list it emits.
        collector.emitAll(model.vod.byIds(ids))
    }
}
