package com.welvezo.tvplayer.feature.player

import com.welvezo.tvplayer.core.data.playback.PlayRequest
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class FavoriteCollector(
    private val viewModel: PlayerViewModel,
    private val request: PlayRequest,
) : FlowCollector<Boolean> {
    override suspend fun emit(fav: Boolean) {
        // Only updates the item still playing. A late emission for an earlier item leaves state
        // untouched.
        viewModel._state.update { current ->
            if (current.request.itemId != request.itemId) current else current.copy(favorite = fav)
        }
    }
}
