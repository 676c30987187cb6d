/*
 * Click action for a channel row: it plays the channel when it differs from the playing request or
 * playback is in error, and then it closes the sheet.
 */
package com.welvezo.tvplayer.desktop

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.welvezo.tvplayer.core.database.LiveChannelEntity
import com.welvezo.tvplayer.feature.player.PlayerUiState
import com.welvezo.tvplayer.feature.player.PlayerViewModel

internal class PlayerChannelAction(
    private val channel: LiveChannelEntity,
    private val viewModel: PlayerViewModel,
    private val state: State<PlayerUiState>,
    private val sheet: MutableState<Sheet>,
) : () -> Unit {
    override fun invoke() {
        // Reads state when clicked, and the error check lets the same channel restart.
        if (channel.streamId != state.value.request.itemId || state.value.error) viewModel.playChannel(channel)
        sheet.value = Sheet.None
    }
}
