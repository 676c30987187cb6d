/*
 * Builds the favorites library screen's state from LibraryRepository, filtered through
 * ParentalRepository, and passes user edits back to the repository. selectedGroup drives the three
 * favorite lists, and the groups and history flows are independent of it. Edits run in
 * viewModelScope and are not applied to any list by hand. Every flow starts as an empty list and
 * stops upstream work five seconds after its last subscriber leaves.
 */
package com.welvezo.tvplayer.feature.library

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welvezo.tvplayer.core.data.library.LibraryRepository
import com.welvezo.tvplayer.core.data.parental.ParentalRepository
import com.welvezo.tvplayer.core.database.ContentType
import com.welvezo.tvplayer.core.database.FavoriteGroupEntity
import com.welvezo.tvplayer.core.database.LiveChannelEntity
import com.welvezo.tvplayer.core.database.MovieEntity
import com.welvezo.tvplayer.core.database.SeriesEntity
import com.welvezo.tvplayer.core.database.WatchHistoryEntity
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/** Favorites grouped by named folder, plus recent history. */
class LibraryViewModel(
    private val library: LibraryRepository,
    parental: ParentalRepository,
) : ViewModel() {

    /** Selected favorite group; -1 when no group is selected. */
    val selectedGroup: MutableStateFlow<Long> = MutableStateFlow(-1L)

    /**
     * flatMapLatest cancels the previous group's query whenever selectedGroup changes, and combine
     * re-runs the filter whenever either the favorites or the Live parental filter emits, dropping
     * channels whose categoryId it rejects.
     */
    val channels: StateFlow<List<LiveChannelEntity>> = selectedGroup.flatMapLatest { selectedId ->
        combine(library.favoriteChannels(selectedId), parental.filter(ContentType.Live)) { channels, filter ->
            channels.filter { filter.allows(it.categoryId) }
        }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    /**
     * Same pattern as channels, using the Movie parental filter.
     */
    val movies: StateFlow<List<MovieEntity>> = selectedGroup.flatMapLatest { selectedId ->
        combine(library.favoriteMovies(selectedId), parental.filter(ContentType.Movie)) { movies, filter ->
            movies.filter { filter.allows(it.categoryId) }
        }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    /**
     * Same pattern again, using the Series parental filter.
     */
    val series: StateFlow<List<SeriesEntity>> = selectedGroup.flatMapLatest { selectedId ->
        combine(library.favoriteSeries(selectedId), parental.filter(ContentType.Series)) { series, filter ->
            series.filter { filter.allows(it.categoryId) }
        }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    /** Favorite groups paired with their item counts (0 when a group has no count). */
    val groups: StateFlow<List<Pair<FavoriteGroupEntity, Int>>> =
        combine(library.favoriteGroups(), library.favoriteGroupCounts()) { groups, counts ->
            val countMap = counts.associate { it.groupId to it.count }
            // For example, if counts hold only group 3 with 7 items, group 3 pairs with 7 and
            // group 5 with 0, and counts for ids not in groups are ignored.
            groups.map { group -> group to (countMap[group.id] ?: 0) }
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    /**
     * History is not filtered per category here but passed whole through parental.visible.
     */
    val history: StateFlow<List<WatchHistoryEntity>> = library.history()
        .let { parental.visible(it) }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    fun selectGroup(id: Long) { selectedGroup.value = id }

    fun addGroup(name: String) {
        viewModelScope.launch {
            // The id returned for the new group becomes the selection, so the lists switch to it.
            selectedGroup.value = library.addGroup(name)
        }
    }

    fun deleteGroup(id: Long) {
        viewModelScope.launch {
            library.deleteGroup(id)
            // Runs after the delete completes and resets to -1 only if the deleted group was
            // selected.
            if (selectedGroup.value == id) selectedGroup.value = -1
        }
    }

    /** Group assigned to a favorite, if any. */
    suspend fun groupOf(type: ContentType, id: Long): Long? = library.favoriteGroup(type, id)

    fun setGroup(type: ContentType, id: Long, groupId: Long?) {
        viewModelScope.launch {
            library.setFavoriteGroup(type, id, groupId)
        }
    }

    fun moveToTop(type: ContentType, id: Long) {
        viewModelScope.launch {
            library.moveFavoriteToTop(type, id)
        }
    }

    fun removeFavorite(type: ContentType, id: Long) {
        viewModelScope.launch {
            // Goes through toggleFavorite, so this removes only an item that is currently a
            // favorite.
            library.toggleFavorite(type, id)
        }
    }

    fun clearHistory() {
        viewModelScope.launch { library.clearHistory() }
    }
}
