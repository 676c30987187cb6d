package com.welvezo.tvplayer.feature.live

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welvezo.tvplayer.core.data.catalog.CatalogRepository
import com.welvezo.tvplayer.core.data.epg.EpgRepository
import com.welvezo.tvplayer.core.data.epg.EpgStatus
import com.welvezo.tvplayer.core.data.library.LibraryRepository
import com.welvezo.tvplayer.core.data.parental.ParentalRepository
import com.welvezo.tvplayer.core.data.schedule.ScheduleKind
import com.welvezo.tvplayer.core.data.schedule.ScheduleRepository
import com.welvezo.tvplayer.core.data.schedule.ScheduledProgramme
import com.welvezo.tvplayer.core.data.security.PinResult
import com.welvezo.tvplayer.core.database.ContentType
import com.welvezo.tvplayer.core.database.EpgProgrammeEntity
import com.welvezo.tvplayer.core.database.LiveChannelEntity
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

/** Programme guide over the imported live catalogue, windowed by time. */
@OptIn(ExperimentalCoroutinesApi::class)
class GuideViewModel(
    private val catalog: CatalogRepository,
    library: LibraryRepository,
    private val parental: ParentalRepository,
    private val epg: EpgRepository,
    private val schedule: ScheduleRepository,
) : ViewModel() {

    /** Programmes the user has scheduled. */
    val scheduled: StateFlow<List<ScheduledProgramme>> = schedule.items

    private val _selectedCategory = MutableStateFlow("__all")
    val selectedCategory: StateFlow<String> = _selectedCategory

    private val filter = parental.filter(ContentType.Live)

    /** Live categories, filtered by the parental settings. */
    val categories: StateFlow<List<LiveCategory>> =
        liveCategories(catalog, library, filter)
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptyList())

    // Channels of the selected category; null until the first list arrives.
    val channels: StateFlow<List<LiveChannelEntity>?> =
        combine(_selectedCategory, filter) { id, f -> id to f }
            .transformLatest { (id, f) -> emitAll(channelsFor(catalog, library, id, f)) }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), null)

    /** Guide refresh state. */
    val status: StateFlow<EpgStatus> = epg.status

    /** Programmes fetched so far for the current range, per guide id. */
    private val _programmes = MutableStateFlow<Map<String, List<EpgProgrammeEntity>>>(emptyMap())
    val programmes: StateFlow<Map<String, List<EpgProgrammeEntity>>> = _programmes.asStateFlow()

    // The time range currently held in memory; load() only starts over
    // when the requested window leaves it.
    private var rangeFrom = 0L
    private var rangeTo = 0L
    private val requested = HashSet<String>()
    private var loadJob: Job? = null

    /** The last [load] request, replayed by [reload]. */
    private var lastRequest: Pair<List<String>, Long>? = null

    init {
        // A finished refresh or a changed guide time offset invalidates
        // everything loaded so far.
        epg.status.drop(1) // skip the current value
            .onEach { if (it is EpgStatus.Done) reload() }.launchIn(viewModelScope)
        // drop(1) skips the value current at collection, so only later changes reload.
        epg.offsetMinutes.drop(1).onEach { reload() }.launchIn(viewModelScope)
    }

    fun toggle(kind: ScheduleKind, channel: LiveChannelEntity, programme: EpgProgrammeEntity): Boolean =
        schedule.toggle(ScheduledProgramme(kind, channel.streamId, channel.name, programme.title, programme.start, programme.end))

    /**
     * Keeps the current range. Only the loaded ids and programmes are cleared before the last
     * request is replayed; with no earlier load, nothing is fetched.
     */
    private fun reload() {
        requested.clear()
        _programmes.value = emptyMap()
        lastRequest?.let { load(it.first, it.second) }
    }

    /**
     * Ensures programmes are loaded for these guide ids over the window
     * plus margin. Ids already requested for the current range are skipped;
     * when the window leaves the range, a new range is started and the
     * loaded programmes are dropped. Each load waits for the previous one.
     *
     * @param guideIds guide ids to load programmes for.
     * @param windowStart start of the visible window.
     */
    fun load(guideIds: List<String>, windowStart: Long) {
        lastRequest = guideIds to windowStart
        // Starts a new range when the window is not fully inside the current one. With windowStart
        // = 100000 the range becomes 56800 to 154000, so the window may move 43200 s either way
        // before the next reset. The first call always resets, since both bounds start at 0 and
        // windowStart + 10800 > 0 for any windowStart >= 0.
        if (windowStart < rangeFrom || windowStart + WINDOW_SECONDS > rangeTo) {
            rangeFrom = windowStart - RANGE_BEFORE
            rangeTo = windowStart + WINDOW_SECONDS + RANGE_AFTER
            requested.clear()
            _programmes.value = emptyMap()
        }
        // add() is false for ids already requested, and for repeats within guideIds, so each id is
        // fetched at most once per range. Ids are marked before their fetch completes.
        val missing = guideIds.filter { requested.add(it) }
        if (missing.isEmpty()) return

        // Copied so this job fetches the range as of this call, even if a later call moves it.
        val from = rangeFrom
        val to = rangeTo
        val previous = loadJob
        loadJob = viewModelScope.launch {
            previous?.join() // single-writer to _programmes, oldest first
            val fetched = epg.programmes(missing, from, to)
            // Results are kept only if no later call has started a new range since this load
            // began; otherwise they are dropped.
            if (from == rangeFrom) { // range still current
                // Ids with no programmes map to an empty list, so they still count as loaded.
                _programmes.value = _programmes.value + missing.associateWith { fetched[it] ?: emptyList() }
            }
        }
    }

    fun selectCategory(id: String) { _selectedCategory.value = id }

    suspend fun unlock(pin: String): PinResult = parental.unlock(pin)

    companion object {
        /** Width of the visible window, in seconds. */
        const val WINDOW_SECONDS = 3 * 60 * 60L
        private const val RANGE_BEFORE = 12 * 60 * 60L
        private const val RANGE_AFTER = 12 * 60 * 60L
    }
}
