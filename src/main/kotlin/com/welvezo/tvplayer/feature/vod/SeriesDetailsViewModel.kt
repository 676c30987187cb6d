/*
 * Backs a series detail screen. On construction it loads the series details and then that series'
 * episode watch history, and picks a starting season. Screens observe the series, season, history
 * and favorite flows. The helper functions read the loaded series and the history map, so they
 * return null or false until loading succeeds. An episode counts as finished once its position
 * reaches 95% of a positive duration, a rule repeated in continueEpisode, isWatched and
 * playRequest.
 */
package com.welvezo.tvplayer.feature.vod

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.welvezo.tvplayer.core.data.catalog.CatalogRepository
import com.welvezo.tvplayer.core.data.catalog.DetailsRepository
import com.welvezo.tvplayer.core.data.catalog.EpisodeDetails
import com.welvezo.tvplayer.core.data.catalog.SeriesDetails
import com.welvezo.tvplayer.core.data.library.LibraryRepository
import com.welvezo.tvplayer.core.data.playback.PlayRequest
import com.welvezo.tvplayer.core.database.ContentType
import com.welvezo.tvplayer.core.database.WatchHistoryEntity
import com.welvezo.tvplayer.core.network.xtream.XtreamClient

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/** Series detail: seasons/episodes, per-episode watch state, and series favorite. */
class SeriesDetailsViewModel(
    private val seriesId: Long,
    private val language: String,
    private val details: DetailsRepository,
    private val catalog: CatalogRepository,
    private val library: LibraryRepository,
) : ViewModel() {

    private val _series = MutableStateFlow<LoadState<SeriesDetails>>(LoadState.Loading)
    val series: StateFlow<LoadState<SeriesDetails>> = _series

    /** Currently shown season number. */
    private val _season = MutableStateFlow<Int?>(null)
    val season: StateFlow<Int?> = _season

    /** Episode id → history row, for watched checks and resume. */
    private val _history = MutableStateFlow<Map<Long, WatchHistoryEntity>>(emptyMap())
    val history: StateFlow<Map<Long, WatchHistoryEntity>> = _history

    /**
     * Starts as false until the repository emits, and keeps its upstream collection for 5 seconds
     * after the last subscriber leaves.
     */
    val isFavorite: StateFlow<Boolean> =
        library.isFavorite(ContentType.Series, seriesId)
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), false)

    init {
        load()
    }

    fun load() {
        _series.value = LoadState.Loading
        viewModelScope.launch {
            val result = details.series(seriesId, language)
            _series.value = if (result != null) LoadState.Ready(result) else LoadState.Failed
            // History is fetched even when the series failed to load, so watch state is still
            // current when load is retried.
            val rows = library.episodeHistory(seriesId)
            _history.value = rows.associateBy { it.itemId }
            // Runs only after both flows are updated, because continueEpisode reads them. It only
            // sets the season while none is chosen, so a reload keeps the user's season; with no
            // history it falls back to the first key of seasons.
            if (result != null && _season.value == null) {
                _season.value = continueEpisode()?.season ?: result.seasons.keys.firstOrNull()
            }
        }
    }

    /** Reloads the per-episode watch history. */
    fun refreshHistory() {
        viewModelScope.launch {
            _history.value = library.episodeHistory(seriesId).associateBy { it.itemId }
        }
    }

    fun selectSeason(season: Int) {
        _season.value = season
    }

    fun toggleFavorite() {
        viewModelScope.launch { library.toggleFavorite(ContentType.Series, seriesId) }
    }

    /** The episode to continue: the most recently watched one, or its successor once it is finished. */
    fun continueEpisode(): EpisodeDetails? {
        val data = (_series.value as? LoadState.Ready)?.value ?: return null
        // The anchor is the single history row with the latest watchedAt, whichever season it
        // belongs to.
        val last = _history.value.values.maxByOrNull { it.watchedAt } ?: return null
        // Episode order follows the iteration order of the seasons map and each season's list.
        val ordered = data.seasons.values.flatten()
        val index = ordered.indexOfFirst { it.id == last.itemId }
        if (index < 0) return null
        // With a duration of 2,400,000 ms, the episode counts as finished from 2,280,000 ms
        // onward.
        val finished = last.durationMs > 0 && last.positionMs >= last.durationMs * 0.95
        return when {
            // A finished final episode has no successor, so that same episode is returned again.
            !finished -> ordered[index]
            else -> ordered.getOrNull(index + 1) ?: ordered[index]
        }
    }

    /** True when the episode was added after the user's most recent watch. */
    fun isNew(episode: EpisodeDetails): Boolean {
        val lastWatched = _history.value.values.maxOfOrNull { it.watchedAt } ?: return false
        val added = episode.added ?: return false
        // added is multiplied by 1000 to match the scale of watchedAt. For example, 1,700,000,000
        // becomes 1,700,000,000,000 before the comparison.
        return added * 1000 > lastWatched
    }

    fun isWatched(episode: EpisodeDetails): Boolean {
        val row = _history.value[episode.id] ?: return false
        return row.durationMs > 0 && row.positionMs >= row.durationMs * 0.95
    }

    /** Minutes remaining for a partially-watched episode, else null. */
    fun minutesLeft(episode: EpisodeDetails): Long? {
        val row = _history.value[episode.id] ?: return null
        // Returns null for an unknown duration, a finished episode, or one never started.
        if (row.durationMs <= 0 || isWatched(episode) || row.positionMs <= 0) return null
        // Integer division truncates: 50,000 ms remaining gives 0 minutes, which is raised to 1.
        return ((row.durationMs - row.positionMs) / 60_000).coerceAtLeast(1)
    }

    /** First episode of the first season. */
    fun firstEpisode(): EpisodeDetails? {
        val data = (_series.value as? LoadState.Ready)?.value ?: return null
        return data.seasons.values.flatten().firstOrNull()
    }

    /** Play request for an episode, resuming unless [fromStart]. */
    fun playRequest(episode: EpisodeDetails, fromStart: Boolean = false): PlayRequest? {
        val data = (_series.value as? LoadState.Ready)?.value ?: return null
        val credentials = catalog.credentials() ?: return null
        val row = _history.value[episode.id]
        // Resumes only for an unfinished row. Finished episodes, or a request with fromStart,
        // start at 0.
        val resume = if (row != null && !fromStart && row.durationMs > 0 &&
            row.positionMs < row.durationMs * 0.95
        ) {
            row.positionMs
        } else {
            0L
        }
        // Produces, for example, "Show · S2E5 Pilot".
        val title = "${data.title} · ${episodeCode(episode.season, episode.episode)} ${episode.title}"
        return PlayRequest(
            type = ContentType.Series,
            itemId = episode.id,
            title = title,
            url = XtreamClient.episodeUrl(credentials, episode.id, episode.extension),
            image = episode.image ?: data.poster,
            seriesId = seriesId,
            startPositionMs = resume,
        )
    }

    /**
     * Only the exact language code "ar" uses the alternate form; every other language gets
     * S{season}E{episode}.
     */
    private fun episodeCode(season: Int, episode: Int): String =
        if (language == "ar") "م$season ح$episode" else "S${season}E${episode}"
}
