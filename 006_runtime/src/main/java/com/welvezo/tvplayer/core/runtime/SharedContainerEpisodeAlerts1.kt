package com.welvezo.tvplayer.core.runtime

import com.welvezo.tvplayer.core.data.library.EpisodeAlerts

import kotlinx.coroutines.flow.FlowCollector

// Reloads the episode alerts whenever a new profile id is emitted.
internal class SharedContainerEpisodeAlerts1(
    private val alerts: EpisodeAlerts,
) : FlowCollector<Long> {
    override suspend fun emit(value: Long) {
        // The emitted id is ignored; every emission triggers one full reload.
        alerts.reload()
    }
}
