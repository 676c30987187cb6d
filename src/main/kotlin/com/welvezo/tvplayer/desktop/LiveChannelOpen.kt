/*
 * Click handler for a live channel row that, when invoked, passes the channel and the state it was
 * built with to openChannel. Every value is fixed at construction, so a handler kept after
 * recomposition still passes the playing view model, id, state and previews flag it captured, not
 * newer ones.
 */
package com.welvezo.tvplayer.desktop

import com.welvezo.tvplayer.core.data.playback.PlayRequest
import com.welvezo.tvplayer.core.database.LiveChannelEntity
import com.welvezo.tvplayer.desktop.player.LivePlayer
import com.welvezo.tvplayer.feature.live.LiveViewModel
import com.welvezo.tvplayer.feature.player.PlayerUiState
import com.welvezo.tvplayer.feature.player.PlayerViewModel

internal class LiveChannelOpen(private val channel: LiveChannelEntity, private val viewModel: LiveViewModel, private val playing: PlayerViewModel?, private val playingId: Long?, private val playingState: PlayerUiState?, private val player: LivePlayer, private val previews: Boolean, private val request: (LiveChannelEntity) -> PlayRequest): () -> Unit {
    override fun invoke() {
        openChannel(viewModel, playing, playingId, playingState, player, previews, request, channel)
    }

}
