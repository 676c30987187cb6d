package com.welvezo.tvplayer.feature.vod

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import com.welvezo.tvplayer.core.data.catalog.CatalogRepository
import com.welvezo.tvplayer.core.data.catalog.VodLibrary
import com.welvezo.tvplayer.core.data.catalog.VodQuery
import com.welvezo.tvplayer.core.data.library.LibraryRepository
import com.welvezo.tvplayer.core.data.parental.CategoryFilter
import com.welvezo.tvplayer.core.data.parental.ParentalRepository
import com.welvezo.tvplayer.core.data.security.PinResult
import com.welvezo.tvplayer.core.database.CatalogDao
import com.welvezo.tvplayer.core.database.ContentType
import com.welvezo.tvplayer.core.database.VodTile
import com.welvezo.tvplayer.core.network.currentTimeMillis
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * Shared view model for the movie and series browse screens; [type] picks the
 * library.
 *
 * The effective per-category access ([CategoryFilter]) is composed into every
 * query, so a hidden category is never queried. [VirtualCategory.Continue] is a
 * grid override: selecting it swaps the paged query for the in-progress list.
 */
@OptIn(ExperimentalCoroutinesApi::class, FlowPreview::class)
class VodBrowseViewModel(
    private val catalog: CatalogRepository,
    private val parental: ParentalRepository,
    val type: ContentType,
    library: LibraryRepository? = null,
) : ViewModel() {

    private val dao: CatalogDao = catalog.catalog
    private val vod = VodLibrary(dao, type)

    /**
     * Edits reach the queries only through the 150 ms debounce in the request flow.
     */
    private val _filter = MutableStateFlow(VodFilter())
    val filter: StateFlow<VodFilter> = _filter

    /** Effective per-category access — always composed into every query. */
    private val access = parental.filter(type)

    /** seriesId -> lastWatched (ms), the newest watch per series; empty for movies. */
    private val lastWatched: Flow<Map<Long, Long>> =
        (library?.history(1000) ?: flowOf(emptyList()))
            .map { history ->
                // Entries without seriesId are dropped; each series keeps its newest watchedAt,
                // e.g. 5 and 9 give 9.
                if (type != ContentType.Series) emptyMap()
                else history.filter { it.seriesId != null }.groupBy { it.seriesId!! }
                    .mapValues { (_, entries) -> entries.maxOf { it.watchedAt } }
            }
            .distinctUntilChanged()

    /** Ordered (most-recent-first) in-progress item ids for "Continue Watching". */
    private val inProgress: Flow<List<Long>> =
        (library?.continueWatching() ?: flowOf(emptyList()))
            .map { history ->
                // For Series, any entry with a series id passes, whatever its own type. Entries
                // with a series id collapse to it, and distinct keeps the first occurrence order:
                // three episodes of one series give one id.
                history.filter { it.type == type || type == ContentType.Series && it.seriesId != null }
                    .map { it.seriesId ?: it.itemId }
                    .distinct()
            }
            .distinctUntilChanged()

    /**
     * In-progress tiles; the access is applied where they are counted and listed, so a
     * locked category keeps its in-progress items out of "Continue Watching".
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    private val continueTiles: Flow<List<VodTile>> = inProgress.flatMapLatest { ids -> vod.byIds(ids) }

    /** Visible categories for the rail, filtered by the same access as the grid. */
    val categories: StateFlow<List<VodCategory>> =
        access
            .flatMapLatest { f -> categoriesWithCounts(f) }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptyList())

    /**
     * "All", the virtual rails and the provider categories with their counts under [filter].
     * combine emits only after all sources have emitted once. Continue is counted in memory from
     * the in-progress tiles that pass the filter; the other virtual rails are counted by [vod].
     */
    private fun categoriesWithCounts(filter: CategoryFilter): Flow<List<VodCategory>> {
        // In VirtualCategory order, which CategoriesCombiner reads by index.
        val virtualCounts = combine(
            vod.count(virtualQuery(VirtualCategory.Recent), filter),
            vod.count(virtualQuery(VirtualCategory.TopRated), filter),
            continueTiles.map { tiles -> tiles.count { filter.allows(it.categoryId) } },
            vod.count(virtualQuery(VirtualCategory.Uhd), filter),
        ) { recent, top, cont, uhd -> listOf(recent, top, cont, uhd) }
        // Rows are rebuilt whenever categories, per-category counts or virtual counts change. Movie
        // uses movie counts; every other type uses series counts.
        val counts = if (type == ContentType.Movie) dao.movieCountsByCategory() else dao.seriesCountsByCategory()
        val combiner = CategoriesCombiner(filter)
        return combine(catalog.orderedCategories(type), counts, virtualCounts) { categories, categoryCounts, virtual ->
            combiner(categories, categoryCounts, virtual)
        }
    }

    val years: StateFlow<List<Int>> = access
        .flatMapLatest { f -> vod.years(f) }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptyList())

    /** QUERY args. Distinct + debounced so typing/toggling doesn't requery. */
    private val request: Flow<Pair<VodFilter, CategoryFilter>> =
        combine(_filter.debounce(150), access) { f, a -> f to a }
            .distinctUntilChanged()

    /**
     * This is in epoch seconds and is computed each time a query is built, so the 14-day window
     * (1,209,600 s) is fixed per request emission rather than sliding.
     */
    private fun recentSince(): Long = currentTimeMillis() / 1000 - RECENT_SECONDS

    /** Preset query for a virtual (smart) rail. */
    private fun virtualQuery(v: VirtualCategory): VodQuery = when (v) {
        VirtualCategory.Recent -> VodQuery(addedSince = recentSince())
        // Top rated: always rating order, capped.
        VirtualCategory.TopRated -> VodQuery(minRating = 4.0f, sort = VodSort.Rating.key, limit = TOP_LIMIT)
        VirtualCategory.Uhd -> VodQuery(quality = "4K")
        // The grid and the count handle Continue before queryFor, so this empty query is never
        // used for Continue there.
        VirtualCategory.Continue -> VodQuery()
    }

    /**
     * The query for [f] under access [a], or null when nothing may be shown: a
     * hidden real category, or a quality pick that conflicts with the rail's
     * fixed quality.
     */
    private fun queryFor(f: VodFilter, a: CategoryFilter): VodQuery? {
        // Virtual ids are checked before real ones, so an id matching a virtual rail always takes
        // the preset path and skips the access check below.
        val virtual = VirtualCategory.entries.firstOrNull { it.id == f.categoryId }
        val base = if (virtual != null) {
            virtualQuery(virtual)
        } else {
            // A hidden real category returns null before any query is built. A null categoryId
            // means no category filter and is still narrowed by access in browse and count.
            if (f.categoryId != null && !a.allows(f.categoryId)) return null
            VodQuery(categoryId = f.categoryId)
        }
        // A quality pick that differs from the rail's fixed quality yields no query and an empty
        // grid, rather than silently overriding it; for example, the 4K rail with "HD" selected
        // shows nothing.
        if (base.quality != null && f.quality != null && f.quality != base.quality) return null
        return base.copy(
            minRating = listOfNotNull(base.minRating, f.minRating).maxOrNull(),
            year = f.year,
            quality = base.quality ?: f.quality,
            sort = if (virtual == VirtualCategory.TopRated) base.sort else f.sort.key,
        )
    }

    /**
     * In-progress tiles for the "Continue Watching" rail, narrowed by the
     * filter's minRating/year/quality and by access.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    private fun continueList(vodFilter: VodFilter, a: CategoryFilter): Flow<List<VodTile>> =
        continueTiles.map { tiles ->
            tiles.filter { t ->
                a.allows(t.categoryId) &&
                    (vodFilter.minRating == null || (t.rating ?: 0f) >= vodFilter.minRating) &&
                    (vodFilter.year == null || t.year == vodFilter.year) &&
                    (vodFilter.quality == null || t.quality == vodFilter.quality)
            }
        }

    /**
     * Live grid over (filter, access). Any change re-runs the query via
     * `flatMapLatest`, so a category relock evicts its tiles.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val items: Flow<PagingData<VodItem>> =
        request.flatMapLatest { (f, a) ->
            if (f.categoryId == VirtualCategory.Continue.id) {
                // The whole in-progress list is emitted as one static page with no paging source,
                // so it is rebuilt on every progress or access change.
                continueList(f, a).map { tiles -> PagingData.from(tiles.map { it.toItem() }) }
            } else {
                val query = queryFor(f, a)
                // A null query becomes an empty page, and no database query runs.
                if (query == null) flowOf(PagingData.empty()) else vod.tiles(query, a).map { page -> page.map { it.toItem() } }
            }
        }.cachedIn(viewModelScope)

    /** itemId -> lastWatchedEpoch for "Last watched <date>" on series tiles. */
    val lastWatchedBySeries: StateFlow<Map<Long, Long>> = lastWatched
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptyMap())

    /**
     * Displayed item count for the active (category + filter + access); null
     * until the first count. Re-derived on any input change.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val itemCount: StateFlow<Int?> =
        request.flatMapLatest { (f, a) ->
            if (f.categoryId == VirtualCategory.Continue.id) {
                // Follows the same branch as the grid, so the count matches the listed items.
                continueList(f, a).map { it.size }
            } else {
                // A blocked or conflicting query reports 0 and matches the empty grid.
                queryFor(f, a)?.let { vod.count(it, a) } ?: flowOf(0)
            }
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), null)

    private fun VodTile.toItem(): VodItem = VodItem(id, name, image, rating, added, year, quality)

    fun setYear(year: Int?) { _filter.value = _filter.value.copy(year = year) }

    fun cycleQuality() {
        val cycle = listOf(null, "4K", "FHD", "HD")
        // A null quality has index 0, so the cycle runs null, 4K, FHD, HD and then back to null,
        // since (3 + 1) % 4 = 0. A value not in the list gives index -1 and resets to null.
        val next = cycle[(cycle.indexOf(_filter.value.quality) + 1) % cycle.size]
        _filter.value = _filter.value.copy(quality = next)
    }

    fun selectCategory(id: String?) { _filter.value = _filter.value.copy(categoryId = id) }

    /** Swap [id] with its neighbor (`step=-1` up / `+1` down). Real rails only. */
    fun moveCategory(id: String, step: Int) {
        // Only real rails are reordered, so the null-id entry and virtual rails never count as
        // neighbours.
        val real = categories.value.filter { it.id != null && it.virtual == null }
        val idx = real.indexOfFirst { it.id == id }
        if (idx < 0) return
        // A step past either end finds no neighbour, and the move is dropped.
        val neighbor = real.getOrNull(idx + step)?.id ?: return
        viewModelScope.launch { catalog.moveCategory(type, id, neighbor, step) }
    }

    fun cycleSort() {
        val entries = VodSort.entries
        // The sort order wraps from the last entry back to the first.
        _filter.value = _filter.value.copy(sort = entries[(_filter.value.sort.ordinal + 1) % entries.size])
    }

    /**
     * Any non-null minimum clears to null. When it is set, queryFor keeps the larger of this and
     * the rail's own minimum.
     */
    fun toggleTopRated() {
        _filter.value = _filter.value.copy(
            minRating = if (_filter.value.minRating == null) 4.0f else null
        )
    }

    /**
     * Restore parental access for this session (PIN-gated). The request
     * combiner re-evaluates on the unlock emission, so a hidden category's
     * items reappear in the grid on success.
     */
    suspend fun unlock(pin: String): PinResult = parental.unlock(pin)

    private companion object {
        /** Recency window for "Recent": 14 days. */
        const val RECENT_SECONDS: Long = 14L * 24 * 60 * 60

        /** Row cap for the top-rated rail. */
        const val TOP_LIMIT = 500
    }
}
