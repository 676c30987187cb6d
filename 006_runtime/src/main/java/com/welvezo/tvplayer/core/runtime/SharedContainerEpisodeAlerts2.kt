package com.welvezo.tvplayer.core.runtime

import com.welvezo.tvplayer.core.data.library.EpisodeAlerts

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.drop

// Watches profile switches (skipping the current value) and reloads the episode alerts on each one.
internal class SharedContainerEpisodeAlerts2(
    private val container: SharedContainer,
    private val alerts: EpisodeAlerts,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // drop(1) skips the first id, so no reload at start; collect suspends until completion or
        // cancellation.
        container.profiles.currentId.drop(1).collect(SharedContainerEpisodeAlerts1(alerts))
    }
}
