/*
 * Zero-argument handler that toggles favorite status of the captured channel through the view
 * model on each call.
 */
package com.welvezo.tvplayer.desktop

import com.welvezo.tvplayer.core.database.LiveChannelEntity
import com.welvezo.tvplayer.feature.live.LiveViewModel

internal class LiveScreenToggleFavorite(
    private val viewModel: LiveViewModel,
    private val channel: LiveChannelEntity,
) : () -> Unit {
    override fun invoke() {
        viewModel.toggleFavorite(channel)
    }
}
