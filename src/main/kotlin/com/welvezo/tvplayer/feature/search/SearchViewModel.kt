package com.welvezo.tvplayer.feature.search

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welvezo.tvplayer.core.data.catalog.CatalogRepository
import com.welvezo.tvplayer.core.data.epg.EpgRepository
import com.welvezo.tvplayer.core.data.library.RecentSearches
import com.welvezo.tvplayer.core.data.parental.CategoryFilter
import com.welvezo.tvplayer.core.data.parental.ParentalRepository
import com.welvezo.tvplayer.core.data.schedule.ScheduleKind
import com.welvezo.tvplayer.core.data.schedule.ScheduleRepository
import com.welvezo.tvplayer.core.data.schedule.ScheduledProgramme
import com.welvezo.tvplayer.core.database.ContentType
import com.welvezo.tvplayer.core.network.SearchText
import com.welvezo.tvplayer.core.network.currentTimeMillis
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn

/**
 * Searches every category at once, honouring the parental filters of each.
 */
class SearchViewModel(
    private val catalog: CatalogRepository,
    private val parental: ParentalRepository,
    private val epg: EpgRepository? = null,
    private val recent: RecentSearches? = null,
    private val schedule: ScheduleRepository? = null,
) : ViewModel() {

    private val _query = MutableStateFlow("")
    val query: StateFlow<String> = _query

    /** Stream id and start of each saved reminder, so the UI can mark rows in O(1). */
    val reminders: StateFlow<Set<Pair<Long, Long>>> = (schedule?.items ?: MutableStateFlow(emptyList()))
        .map { list -> list.filter { it.kind == ScheduleKind.Reminder }.map { it.streamId to it.start }.toSet() }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptySet())

    /** The active search tab. */
    val tab = MutableStateFlow(SearchTab.All)

    /** Recent searches; empty when there is no history. */
    val recentSearches: StateFlow<List<String>> = recent?.items ?: MutableStateFlow(emptyList())

    /** Matches across channels, movies, series and programmes; null until the query yields a search pattern. */
    val results: StateFlow<SearchResults?> = combine(
        _query.debounce(300),
        parental.filter(ContentType.Live),
        parental.filter(ContentType.Movie),
        parental.filter(ContentType.Series),
    ) { q, live, movies, series -> Query(q, live, movies, series) }
        .mapLatest { (q, live, movies, series) ->
            val pattern = SearchText.likePattern(q) ?: return@mapLatest null
            // The three catalog searches run one after another. mapLatest cancels them if the
            // query or a filter changes first.
            SearchResults(
                channels = catalog.catalog.searchChannels(pattern, LIMIT, live.blocked, live.restricted, live.allowed),
                movies = catalog.catalog.searchMovies(pattern, LIMIT, movies.blocked, movies.restricted, movies.allowed),
                series = catalog.catalog.searchSeries(pattern, LIMIT, series.blocked, series.restricted, series.allowed),
                programmes = programmes(q, live),
            )
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), null)

    /** What is on (or due) anywhere whose title matches, honouring the same
     *  parental rules as the rest of the result. */
    private suspend fun programmes(q: String, live: CategoryFilter): List<ProgrammeHit> {
        val repo = epg ?: return emptyList()
        // Epoch seconds, the same unit the programme start and end times are compared in.
        val now = currentTimeMillis() / 1_000
        val programmes = repo.search(q, now, MAX_LENGTH)
        if (programmes.isEmpty()) return emptyList()
        // Only the first 500 distinct EPG ids are looked up, which bounds the size of the channel
        // query.
        val channels = catalog.catalog.channelsByEpgIds(programmes.map { it.channelId }.distinct().take(500))
            .filter { live.allows(it.categoryId) }
            .groupBy { it.epgChannelId }
        // Programmes whose channel is missing or blocked by the live filter are dropped here, and
        // LIMIT applies after that drop. When several channels share an EPG id, only the first
        // listed is used.
        return programmes.mapNotNull { p ->
            channels[p.channelId]?.firstOrNull()?.let {
                ProgrammeHit(channel = it, title = p.title, start = p.start, end = p.end)
            }
        }.take(LIMIT)
    }

    fun setQuery(text: String) {
        // Pasted or injected text is cut to MAX_LENGTH characters.
        _query.value = text.take(MAX_LENGTH)
    }

    /** Remember what was searched for once the user has gone with something. */
    fun remember() {
        recent?.add(_query.value)
    }

    /**
     * Set or clear a reminder for an upcoming programme. Returns null when there
     * is no schedule or the programme has already started.
     */
    fun toggleReminder(hit: ProgrammeHit): Boolean? {
        val s = schedule ?: return null
        val now = currentTimeMillis() / 1_000
        // A programme starting this very second counts as already started.
        if (hit.start <= now) return null
        return s.toggle(
            ScheduledProgramme(
                kind = ScheduleKind.Reminder,
                streamId = hit.channel.streamId,
                channelName = hit.channel.name,
                title = hit.title,
                start = hit.start,
                end = hit.end,
            ),
        )
    }

    /** Appends typed text while the query is under the length limit. */
    fun type(text: String) {
        // The length is checked before appending, so multi-character text can go past MAX_LENGTH.
        // For example, 59 characters plus "abc" gives 62.
        if (_query.value.length < MAX_LENGTH) _query.value = _query.value + text
    }

    fun backspace() {
        // On an empty query this leaves it empty.
        _query.value = _query.value.dropLast(1)
    }

    fun clear() {
        _query.value = ""
    }

    private companion object {
        const val LIMIT = 30

        // Longest query kept.
        const val MAX_LENGTH = 60
    }
}

/** The query text with the parental filter of each searched type. */
private data class Query(val text: String, val live: CategoryFilter, val movies: CategoryFilter, val series: CategoryFilter)
