package com.welvezo.tvplayer.feature.vod

import com.welvezo.tvplayer.core.data.parental.CategoryFilter

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/** Filtreye uyan yılları yayar. */
internal suspend fun VodBrowseViewModel.yearsOf(collector: FlowCollector<List<Int>>, filter: CategoryFilter): Unit {
    // Suspends, forwarding each years list until vod.years completes.
    collector.emitAll(vod.years(filter));
}
