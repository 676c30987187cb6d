package com.welvezo.tvplayer.feature.live

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welvezo.tvplayer.core.data.catalog.CatalogRepository
import com.welvezo.tvplayer.core.data.epg.EpgRepository
import com.welvezo.tvplayer.core.data.library.LibraryRepository
import com.welvezo.tvplayer.core.data.parental.CategoryFilter
import com.welvezo.tvplayer.core.data.parental.ParentalRepository
import com.welvezo.tvplayer.core.data.security.PinResult
import com.welvezo.tvplayer.core.database.ContentType
import com.welvezo.tvplayer.core.database.LiveChannelEntity
import com.welvezo.tvplayer.core.network.currentTimeMillis
import com.welvezo.tvplayer.core.network.xtream.XtreamEpgEntry
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/** Channels for a category id, including the virtual favorites / all selectors, respecting [filter]. */
fun channelsFor(
    catalog: CatalogRepository,
    library: LibraryRepository,
    categoryId: String,
    filter: CategoryFilter,
): Flow<List<LiveChannelEntity>> = when (categoryId) {
    "__favorites" -> library.favoriteChannels().map { list -> list.filter { filter.allows(it.categoryId) } }
    "__all" -> catalog.catalog.allChannels(filter.blocked, filter.restricted, filter.allowed)
    else -> if (filter.allows(categoryId)) catalog.catalog.channelsIn(categoryId) else flowOf(emptyList())
}

/**
 * Emits nothing until all four sources have emitted once, then rebuilds the whole list on any
 * change.
 */
fun liveCategories(
    catalog: CatalogRepository,
    library: LibraryRepository,
    filter: Flow<CategoryFilter>,
): Flow<List<LiveCategory>> = combine(
    catalog.orderedCategories(ContentType.Live),
    catalog.catalog.channelCountsByCategory(),
    library.favoriteChannels(),
    filter,
) { categories, countRows, favorites, f ->
        val counts = countRows.associate { it.categoryId to it.count }
        // The two virtual entries always come first and stay even at a zero count; the count
        // filter below only drops real categories.
        val out = ArrayList<LiveCategory>()
        // Favorites only counts channels whose category is permitted (favorites in a restricted
        // category must stay hidden too).
        out += LiveCategory("__favorites", null, favorites.count { f.allows(it.categoryId) })
        // Like the favorites count, this sums only rows whose category the filter allows: 3
        // channels in an allowed and 5 in a disallowed category give 3.
        out += LiveCategory("__all", null, countRows.filter { f.allows(it.categoryId) }.sumOf { it.count })
        // Real categories are only listed when they contain channels.
        categories
            .filterNot { f.isHidden(it.id) }
            .map { LiveCategory(it.id, it.name, counts[it.id] ?: 0, locked = f.isLocked(it.id)) }
            .filterTo(out) { it.count > 0 }
        out
}

class LiveViewModel(
    private val catalog: CatalogRepository,
    private val library: LibraryRepository,
    private val parental: ParentalRepository,
    private val epg: EpgRepository,
) : ViewModel() {

    private val _selectedCategory = MutableStateFlow(ALL)
    val selectedCategory: StateFlow<String> = _selectedCategory

    private val _focusedChannel = MutableStateFlow<LiveChannelEntity?>(null)
    val focusedChannel: StateFlow<LiveChannelEntity?> = _focusedChannel

    private val filter = parental.filter(ContentType.Live)

    /**
     * Upstream stays active for 5 seconds after the last collector leaves, so a brief resubscribe
     * reuses the same query.
     */
    val categories: StateFlow<List<LiveCategory>> = liveCategories(catalog, library, filter)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptyList())

    /**
     * A new category or parental filter cancels the previous channel query, so results for the old
     * selection stop arriving.
     */
    val channels: StateFlow<List<LiveChannelEntity>> =
        combine(_selectedCategory, filter, ::Pair)
            .flatMapLatest { (category, filter) -> channelsFor(catalog, library, category, filter) }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptyList())

    /**
     * Duplicate stream ids collapse into one set entry.
     */
    val favoriteIds: StateFlow<Set<Long>> = library.favoriteChannels()
        .map { rows -> rows.map { it.streamId }.toSet() }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptySet())

    /**
     * The guide for the focused channel, together with the id it belongs to so the
     * screen can tell whether it is current.
     *
     * `debounce` discards the channels passed *through*, so only the one the viewer
     * stops on is ever fetched.
     *
     * `mapLatest` cancels the fetch for a channel the moment focus moves again, so a
     * late result can never bring back a guide for a channel nobody is looking at.
     */
    @OptIn(FlowPreview::class)
    val epgEntries: StateFlow<Pair<Long, List<XtreamEpgEntry>>?> = _focusedChannel
        .filterNotNull()
        .debounce(EPG_SETTLE_MS)
        .mapLatest { it.streamId to guideFor(it) }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), null)

    /** Local provider feeds first, the network as the fallback. */
    private suspend fun guideFor(channel: LiveChannelEntity): List<XtreamEpgEntry> {
        // Epoch seconds, matching the programme bounds. Local programmes are read from 3 hours
        // back to 12 hours ahead: now = 1_000_000 gives 989_200 to 1_043_200.
        val now = currentTimeMillis() / 1_000
        val local = channel.epgChannelId
            ?.let { epg.programmesFor(it, now - 3 * 3_600, now + 12 * 3_600) }
            ?.map { XtreamEpgEntry(it.title, it.description, it.start, it.end) }
            .orEmpty()

        // Stop at *now*, not merely at what has started: begin one programme before
        // the first one that has not ended yet.
        val focus = local.indexOfFirst { now < it.end }
        // Keeps one programme before the first unfinished one so the guide opens just behind now.
        // With ended, ended, running, the index is 2 and drop(1) keeps one ended programme; an
        // index of 0 drops nothing.
        if (focus >= 0) return local.drop((focus - 1).coerceAtLeast(0))
        // Reached when no local programme is still running, including channels with no
        // epgChannelId.
        return catalog.shortEpg(channel.streamId)
    }

    fun selectCategory(id: String) {
        _selectedCategory.value = id
    }

    fun moveCategory(id: String, step: Int) {
        // The all and favourites entries are fixed and never reordered, so neighbours are counted
        // among the other categories only.
        val manageable = categories.value.filter { it.id != FAVORITES && it.id != ALL }
        val index = manageable.indexOfFirst { it.id == id }
        if (index < 0) return
        // A step past either end does nothing.
        val neighbor = manageable.getOrNull(index + step) ?: return
        viewModelScope.launch { catalog.moveCategory(ContentType.Live, id, neighbor.id, step) }
    }

    fun focusChannel(channel: LiveChannelEntity) {
        _focusedChannel.value = channel
    }

    fun toggleFavorite(channel: LiveChannelEntity) {
        viewModelScope.launch { library.toggleFavorite(ContentType.Live, channel.streamId) }
    }

    fun recordWatched(channel: LiveChannelEntity) {
        viewModelScope.launch {
            library.record(ContentType.Live, channel.streamId, channel.name, channel.icon)
        }
    }

    suspend fun unlock(pin: String): PinResult = parental.unlock(pin)

    companion object {
        const val ALL = "__all"
        const val FAVORITES = "__favorites"

        /** How long focus must rest on a channel before its guide is fetched. */
        private const val EPG_SETTLE_MS = 700L
    }
}
