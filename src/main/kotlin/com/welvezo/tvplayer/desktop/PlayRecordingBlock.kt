/*
 * Packages one scheduled programme with a PlaybackLauncher as a suspend block that, when invoked,
 * asks the launcher to play its recording.
 */
package com.welvezo.tvplayer.desktop

import com.welvezo.tvplayer.core.data.schedule.ScheduledProgramme
import com.welvezo.tvplayer.core.runtime.PlaybackLauncher
import kotlinx.coroutines.CoroutineScope

internal class PlayRecordingBlock(
    private val playback: PlaybackLauncher,
    private val item: ScheduledProgramme,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        playback.playRecording(item)
    }
}
