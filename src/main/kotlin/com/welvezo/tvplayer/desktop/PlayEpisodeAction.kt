/*
 * Click action for an episode row: it starts playback only if the episode was not current when the
 * action was built, and it always resets the sheet to None.
 */
package com.welvezo.tvplayer.desktop

import androidx.compose.runtime.MutableState
import com.welvezo.tvplayer.core.data.playback.PlayRequest
import com.welvezo.tvplayer.feature.player.PlayerViewModel

internal class PlayEpisodeAction(
    private val current: Boolean,
    private val viewModel: PlayerViewModel,
    private val episode: PlayRequest,
    private val sheet: MutableState<Sheet>,
) : () -> Unit {
    override fun invoke() {
        if (!current) viewModel.start(episode)
        sheet.value = Sheet.None
    }
}
