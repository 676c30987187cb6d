package com.welvezo.tvplayer.feature.live

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.welvezo.tvplayer.core.data.catalog.CatalogRepository
import com.welvezo.tvplayer.core.data.library.LibraryRepository
import com.welvezo.tvplayer.core.data.parental.CategoryFilter
import com.welvezo.tvplayer.core.data.parental.ParentalRepository
import com.welvezo.tvplayer.core.database.ContentType
import com.welvezo.tvplayer.core.database.LiveChannelEntity

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn

/**
 * State for the multi-screen ("mosaic") viewer: a layout, four screen slots holding live channels,
 * and which screen is focused. The channel list is the parental-filtered live set of the selected
 * category.
 */
class MultiViewModel(
    private val catalog: CatalogRepository,
    private val library: LibraryRepository,
    parental: ParentalRepository,
) : ViewModel() {

    val filter: Flow<CategoryFilter> = parental.filter(ContentType.Live)

    /**
     * Stays active for 5 seconds after the last collector leaves, so a brief resubscribe skips
     * reloading. Reads as empty until the first load emits.
     */
    val categories: StateFlow<List<LiveCategory>> = liveCategories(catalog, library, filter)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptyList())

    /**
     * Writing a new id here restarts the channel query below.
     */
    val category = MutableStateFlow("__all")

    /**
     * Switching category cancels the previous query, and a filter change re-queries the current
     * category, so stale channel lists are never emitted.
     */
    val channels: StateFlow<List<LiveChannelEntity>> =
        category.flatMapLatest { id -> filter.flatMapLatest { f -> channelsFor(catalog, library, id, f) } }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptyList())

    /**
     * focusedScreen indexes screens, so it must stay within 0 to 3.
     */
    var layout by mutableStateOf(MultiLayout.Grid)
    /** One slot per screen; null means "empty slot" on the mosaic. */
    val screens: SnapshotStateList<LiveChannelEntity?> = mutableStateListOf<LiveChannelEntity?>(null, null, null, null)
    /** Index of the focused screen. */
    var focusedScreen by mutableIntStateOf(0)
}
