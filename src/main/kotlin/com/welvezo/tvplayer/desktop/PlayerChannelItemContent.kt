/*
 * Draws one channel row in the player's side list. It looks up the channel's now entry by streamId
 * and flags the row when the channel matches the current request; PlayerChannelAction supplies the
 * click behaviour.
 */
package com.welvezo.tvplayer.desktop

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import com.welvezo.tvplayer.core.database.LiveChannelEntity
import com.welvezo.tvplayer.feature.player.PlayerUiState
import com.welvezo.tvplayer.feature.player.PlayerViewModel

class PlayerChannelItemContent(
    private val items: List<LiveChannelEntity>,
    private val state: State<PlayerUiState>,
    private val viewModel: PlayerViewModel,
    private val sheet: MutableState<Sheet>,
) {
    @Composable operator fun invoke(scope: LazyItemScope, index: Int) {
        val channel = items[index]
        // Reading state.value subscribes this row to state, so a change to channelNow or to the
        // request recomposes it.
        val uiState = state.value
        // now is null when channelNow has no entry for this streamId.
        val now = uiState.channelNow[channel.streamId]
        val playing = channel.streamId == uiState.request.itemId
        // PlayerChannelAction reads state when clicked, so its playing and error check is current
        // even though the remember keys don't change.
        val playChannel = remember(channel, state, viewModel) { PlayerChannelAction(channel, viewModel, state, sheet) }
        ChannelItem(channel, now, playing, playChannel)
    }
}
