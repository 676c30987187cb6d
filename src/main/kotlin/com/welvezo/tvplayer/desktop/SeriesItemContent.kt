/*
 * Renders one episode row of a lazy list. It takes the episode at the given index and asks the
 * view model for its watched, new and minutes-left state. It derives a progress fraction from the
 * history map and hands two remembered play callbacks to EpisodeRow.
 */
package com.welvezo.tvplayer.desktop

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import com.welvezo.tvplayer.core.data.catalog.EpisodeDetails
import com.welvezo.tvplayer.core.data.playback.PlayRequest
import com.welvezo.tvplayer.core.database.WatchHistoryEntity
import com.welvezo.tvplayer.feature.vod.SeriesDetailsViewModel

@Composable
internal fun LazyItemScope.SeriesItemContent(
    index: Int,
    items: List<EpisodeDetails>,
    viewModel: SeriesDetailsViewModel,
    onPlay: (PlayRequest) -> Unit,
    history: State<Map<Long, WatchHistoryEntity>>,
) {
    // Throws if index is outside items, so the list must supply indices from this same list.
    val episode = items[index]
    val watched = viewModel.isWatched(episode)
    val isNew = viewModel.isNew(episode)
    // Progress is only shown when the stored duration is known
    val fraction = history.value[episode.id]
        ?.let { if (it.durationMs > 0) it.positionMs.toFloat() / it.durationMs else null }
    // Example for the fraction above: positionMs 30000 with durationMs 120000 gives 0.25.
    val minutesLeft = viewModel.minutesLeft(episode)
    // Keyed on view model, episode and handler so the lambda stays the same across recompositions.
    // When playRequest returns null, nothing is played.
    val onPlayEpisode = remember(viewModel, episode, onPlay) {
        {
            val request = viewModel.playRequest(episode)
            if (request != null) onPlay(request)
        }
    }
    // Same as the play action, but passes true as the second argument to playRequest.
    val onRestartEpisode = remember(viewModel, episode, onPlay) {
        {
            val request = viewModel.playRequest(episode, true)
            if (request != null) onPlay(request)
        }
    }

    EpisodeRow(
        episode,
        watched,
        isNew,
        fraction,
        minutesLeft,
        onPlayEpisode,
        onRestartEpisode,
    )
}
