/*
 * Packages a channel id with a PlaybackLauncher as a suspend block that asks the launcher to play
 * that channel.
 */
package com.welvezo.tvplayer.desktop

import com.welvezo.tvplayer.core.runtime.PlaybackLauncher
import kotlinx.coroutines.CoroutineScope

internal class PlayChannelBlock(
    private val playback: PlaybackLauncher,
    private val channelId: Long,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        playback.playChannel(channelId)
    }
}
