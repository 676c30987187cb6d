/*
 * Wraps a PlaybackLauncher as a plain function type, so mapping a channel to its PlayRequest can
 * be passed wherever a lambda is expected.
 */
package com.welvezo.tvplayer.desktop

import com.welvezo.tvplayer.core.data.playback.PlayRequest
import com.welvezo.tvplayer.core.database.LiveChannelEntity
import com.welvezo.tvplayer.core.runtime.PlaybackLauncher

@JvmInline
internal value class ChannelRequestFunction(
    val launcher: PlaybackLauncher,
) : (LiveChannelEntity) -> PlayRequest {
    override fun invoke(channel: LiveChannelEntity): PlayRequest = launcher.channelRequest(channel)
}
