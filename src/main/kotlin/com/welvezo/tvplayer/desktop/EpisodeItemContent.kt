/*
 * Draws one episode row of a lazy list. The row is marked current when its itemId matches the
 * playing request, and PanelRow gets a click action that plays the episode and closes the sheet.
 */
package com.welvezo.tvplayer.desktop

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import com.welvezo.tvplayer.core.data.playback.PlayRequest
import com.welvezo.tvplayer.feature.player.PlayerUiState
import com.welvezo.tvplayer.feature.player.PlayerViewModel

class EpisodeItemContent(
    private val items: List<PlayRequest>,
    private val viewModel: PlayerViewModel,
    private val state: State<PlayerUiState>,
    private val sheet: MutableState<Sheet>,
) {
    @Composable operator fun invoke(scope: LazyItemScope, index: Int) {
        val episode = items[index]
        val current = episode.itemId == state.value.request.itemId
        // Remembered on current, viewModel and episode, so the action is rebuilt whenever the row
        // gains or loses the current flag.
        val playEpisode = remember(current, viewModel, episode) { PlayEpisodeAction(current, viewModel, episode, sheet) }
        PanelRow(episode.title, current, onClick = playEpisode)
    }
}
