package com.welvezo.tvplayer.desktop

import androidx.compose.runtime.State
import com.welvezo.tvplayer.core.database.LiveChannelEntity
import com.welvezo.tvplayer.feature.live.GuideViewModel
import kotlinx.coroutines.flow.FlowCollector

internal class VisibleGuideCollector(private val guide: GuideViewModel, private val channels: State<List<LiveChannelEntity>>): FlowCollector<List<Int>> {
    // Loads guide data for the EPG ids of the channels at the emitted list indices.
    override suspend fun emit(value: List<Int>) {
        // Indices past the current channel list and channels without an EPG id are dropped.
        val ids = value.mapNotNull { channels.value.getOrNull(it)?.epgChannelId }
        // Skips the load when nothing is left.
        if (ids.isNotEmpty()) guide.load(ids, nowSeconds())
    }

}
