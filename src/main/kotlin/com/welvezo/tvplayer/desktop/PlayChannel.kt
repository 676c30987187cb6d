/*
 * Starts playback of a scheduled programme's stream id, opening the player screen through the open
 * callback.
 */
package com.welvezo.tvplayer.desktop

import com.welvezo.tvplayer.core.data.schedule.ScheduledProgramme
import com.welvezo.tvplayer.core.runtime.AppContainer
import com.welvezo.tvplayer.core.runtime.PlaybackLauncher
import com.welvezo.tvplayer.core.runtime.SharedContainer

internal suspend fun playChannel(
    container: AppContainer,
    item: ScheduledProgramme,
    open: (Route) -> Unit,
) {
    // The cast throws ClassCastException unless the container is a SharedContainer.
    PlaybackLauncher(container as SharedContainer) { open(Route.Player(it)) }
        .playChannel(item.streamId)
}
