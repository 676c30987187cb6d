/*
 * Renders one entry of a lazy live-channel list by reading shared Compose state holders and
 * passing derived values to ChannelRow. The object holds the whole channel list and is invoked
 * once per index from a LazyItemScope. Reading the programme, clock, favourite and focus states
 * inside the composable subscribes the row to them, so any change recomposes it.
 */
package com.welvezo.tvplayer.desktop

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester

import com.welvezo.tvplayer.core.data.playback.PlayRequest
import com.welvezo.tvplayer.core.database.EpgProgrammeEntity
import com.welvezo.tvplayer.core.database.LiveChannelEntity
import com.welvezo.tvplayer.desktop.player.LivePlayer
import com.welvezo.tvplayer.feature.live.LiveViewModel
import com.welvezo.tvplayer.feature.player.PlayerUiState
import com.welvezo.tvplayer.feature.player.PlayerViewModel

/**
 * One row of the live-channel list: resolves the channel's now-playing programme
 * from the EPG programmes, works out the favourite/now-playing/focused flags, and builds the
 * click / long-click actions before handing off to [ChannelRow].
 */
class ChannelItemContent(
    private val items: List<LiveChannelEntity>,
    private val playingId: Long?,
    private val viewModel: LiveViewModel,
    private val playing: PlayerViewModel?,
    private val playingState: PlayerUiState?,
    private val player: LivePlayer,
    private val request: (LiveChannelEntity) -> PlayRequest,
    private val previews: Boolean,
    private val playingFocus: FocusRequester,
    private val programmesState: State<Map<String, List<EpgProgrammeEntity>>>,
    private val nowState: MutableLongState,
    private val favoritesState: State<Set<Long>>,
    private val focusedState: State<LiveChannelEntity?>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        with(scope) {
            // The index must fall within items, otherwise the list lookup throws.
            val channel = items[index]
            // A channel without an EPG id, or with no entry in the map, gets a null programme. The
            // end bound is exclusive, so with start 100, end 200 and now 200 nothing matches.
            // Overlapping programmes resolve to the first one in list order.
            val programme = channel.epgChannelId?.let {
                programmesState.value[it]
                    ?.firstOrNull { p -> p.start <= nowState.value && nowState.value < p.end }
            }
            val now = nowState.value
            val fav = favoritesState.value.contains(channel.streamId)
            // A null playingId marks no row as playing, even though streamId itself is never
            // compared against null.
            val isNowPlaying = playingId != null && channel.streamId == playingId
            val isFocused = focusedState.value?.streamId == channel.streamId

            // The handler is rebuilt only when one of these keys changes. Otherwise ChannelRow
            // receives the same instance on every recomposition, so each value LiveChannelOpen
            // captures must appear among the keys.
            val onClick = remember(viewModel, playing, playingId, playingState, player, request, previews, channel) {
                LiveChannelOpen(channel, viewModel, playing, playingId, playingState, player, previews, request)
            }

            // The handler depends only on the view model and the channel, so only those two values
            // are used as keys.
            val channelOnLongClick = remember(viewModel, channel) {
                LiveScreenToggleFavorite(viewModel, channel)
            }

            // Only the row equal to `playingId` gets the focus requester.
            ChannelRow(
                ch = channel,
                programme = programme,
                now = now,
                fav = fav,
                isNowPlaying = isNowPlaying,
                isFocused = isFocused,
                onClick = onClick,
                onLongClick = channelOnLongClick,
                modifier = if (playingId != null && channel.streamId == playingId) Modifier.focusRequester(playingFocus) else Modifier,
            )
        }
    }
}
