/*
 * Zero-argument action that calls remember on the view model first, then passes the whole channel
 * entity, not an id, to onPlayChannel.
 */
package com.welvezo.tvplayer.desktop

import com.welvezo.tvplayer.core.database.LiveChannelEntity
import com.welvezo.tvplayer.feature.search.SearchViewModel

internal class PlayChannelAction(
    private val viewModel: SearchViewModel,
    private val onPlayChannel: (LiveChannelEntity) -> Unit,
    private val channel: LiveChannelEntity,
) : () -> Unit {
    override fun invoke() {
        viewModel.remember()
        onPlayChannel(channel)
    }
}
