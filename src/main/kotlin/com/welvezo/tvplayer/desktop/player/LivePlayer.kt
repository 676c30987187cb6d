package com.welvezo.tvplayer.desktop.player

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.welvezo.tvplayer.core.data.playback.PlayRequest
import com.welvezo.tvplayer.core.database.LiveChannelEntity
import com.welvezo.tvplayer.feature.player.PlayerViewModel

/**
 * Owns the single live-TV [PlayerViewModel]. A `ViewModelStore` scopes the model to
 * this holder — not to whichever composable initialised it first.
 */
class LivePlayer(private val create: (PlayRequest) -> PlayerViewModel) {
    /**
     * Non-null exactly while viewModel is non-null; play sets both and stop clears both.
     */
    private var store: ViewModelStore? = null

    var viewModel: PlayerViewModel? by mutableStateOf(null)
            private set

    var fullscreen by mutableStateOf(false)

    /** Play [channel], creating the view model on first use. */
    fun play(
        channel: LiveChannelEntity,
        request: () -> PlayRequest,
    ) {
        // When the same live channel is already playing without error, this call does nothing.
        val live = viewModel
        if (live == null) {
            val newStore = ViewModelStore()
            val factory =
                viewModelFactory {
                    // request() is evaluated only here, when the model is first created; later
                    // calls retune with the channel alone.
                    initializer<PlayerViewModel> { create(request()) }
                }
            store = newStore
            viewModel = ViewModelProvider.create(newStore, factory)[PlayerViewModel::class]
        } else if (
            live.state.value.request.itemId != channel.streamId ||
            live.state.value.request.isCatchup ||
            live.state.value.error
        ) {
            // Retune when another channel is picked, catch-up is playing, or playback failed.
            live.playChannel(channel)
        }
    }

    /** Item id of the current request, or null when nothing plays. */
    val playingId: Long? get() = viewModel?.state?.value?.request?.itemId

    fun stop() {
        // Reset so the next play after stop starts out of fullscreen.
        fullscreen = false
        viewModel = null
        // Clearing the store clears the view model.
        store?.clear()
        store = null
    }
}
