package com.welvezo.tvplayer.desktop

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationRailItem
import androidx.compose.material3.NavigationRailItemDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.CreationExtras
import com.welvezo.tvplayer.core.data.schedule.ScheduledProgramme
import com.welvezo.tvplayer.core.database.ContentType
import com.welvezo.tvplayer.core.database.LiveChannelEntity
import com.welvezo.tvplayer.core.designsystem.AromaColors
import com.welvezo.tvplayer.core.runtime.AppContainer
import com.welvezo.tvplayer.core.runtime.PlaybackLauncher
import com.welvezo.tvplayer.feature.home.HomeViewModel
import com.welvezo.tvplayer.feature.library.LibraryViewModel
import com.welvezo.tvplayer.feature.live.GuideViewModel
import com.welvezo.tvplayer.feature.live.LiveViewModel
import com.welvezo.tvplayer.feature.live.MultiViewModel
import com.welvezo.tvplayer.feature.search.SearchViewModel
import com.welvezo.tvplayer.feature.vod.VodBrowseViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.stringResource

/** Navigation rail content: the logo on top, then one item per tab shown in the bar. */
@Composable
private fun ColumnScope.railContent(
    selectedTab: Tab,
    brandingState: State<Branding>,
    openedFrom: MutableState<Tab>,
    onTabSelected: (Tab) -> Unit,
) {
    Spacer(Modifier.height(12.dp))
    Logo(brandingOf(brandingState), fontSize = 15.sp)
    Spacer(Modifier.height(16.dp))
    // A tab outside the bar has no rail item to mark; mark the tab it was opened from instead.
    val activeTab = if (selectedTab.inBar) selectedTab else openedFromTab(openedFrom)
    // Rail items follow the declaration order of Tab.entries. Tabs with inBar false never get an
    // item.
    Tab.entries.filter { it.inBar }.forEach { tab ->
        val selected = activeTab == tab
        NavigationRailItem(
            selected = selected,
            onClick = { onTabSelected(tab) },
            icon = { railIconContent(selected, tab) },
            label = { Text(stringResource(tab.label), fontSize = 11.sp, maxLines = 1) },
            colors = NavigationRailItemDefaults.colors(
                selectedIconColor = MaterialTheme.colorScheme.primary,
                selectedTextColor = MaterialTheme.colorScheme.primary,
                indicatorColor = MaterialTheme.colorScheme.primary.copy(alpha = 0.16f),
                unselectedIconColor = AromaColors.textMuted,
                unselectedTextColor = AromaColors.textMuted,
            ),
        )
    }
}

//region per-tab view models

private val homeViewModelInitializer: CreationExtras.(AppContainer) -> HomeViewModel = { container ->
    HomeViewModel(container.catalog, container.library, container.parental)
}

/**
 * Every content type other than Series opens the Movies tab, including any type added later.
 */
private fun onContentTypeSelected(onTabSelected: (Tab) -> Unit, type: ContentType) {
    if (type == ContentType.Series) onTabSelected(Tab.Series) else onTabSelected(Tab.Movies)
}

/**
 * Details screens are opened through openGuarded rather than through navigate directly. Every
 * details entry point in this file does the same, so they all behave alike.
 */
private fun openMovieDetails(
    scope: CoroutineScope,
    container: AppContainer,
    navigate: (Route) -> Unit,
    id: Long,
) = openGuarded(scope, container, navigate, Route.MovieDetails(id))

private fun openSeriesDetails(
    scope: CoroutineScope,
    container: AppContainer,
    navigate: (Route) -> Unit,
    id: Long,
) = openGuarded(scope, container, navigate, Route.SeriesDetails(id))

/**
 * Playback runs in a coroutine on the given scope, so this returns at once. Cancelling the scope
 * cancels the pending playMovie call.
 */
private fun playMovieFromHome(scope: CoroutineScope, playback: PlaybackLauncher, id: Long) {
    scope.launch { playback.playMovie(id) }
}

private val liveViewModelInitializer: CreationExtras.(AppContainer) -> LiveViewModel = { container ->
    LiveViewModel(container.catalog, container.library, container.parental, container.epg)
}

private val liveGuideViewModelInitializer: CreationExtras.(AppContainer) -> GuideViewModel = { container ->
    GuideViewModel(container.catalog, container.library, container.parental, container.epg, container.schedule)
}

/**
 * The player route carries the finished catchup request rather than the channel. That request is
 * built here, before navigating.
 */
private fun navigateToGuideCatchup(
    navigate: (Route) -> Unit,
    playback: PlaybackLauncher,
    channel: LiveChannelEntity,
    start: Long,
    minutes: Int,
    title: String,
) {
    navigate(Route.Player(playback.catchupRequest(channel, start, minutes, title)))
}

/**
 * These dependencies match liveGuideViewModelInitializer exactly. Changing the GuideViewModel
 * constructor means updating both.
 */
private val scheduleGuideViewModelInitializer: CreationExtras.(AppContainer) -> GuideViewModel = { container ->
    GuideViewModel(container.catalog, container.library, container.parental, container.epg, container.schedule)
}

private fun navigateToChannelFromGuide(
    navigate: (Route) -> Unit,
    playback: PlaybackLauncher,
    channel: LiveChannelEntity,
) {
    // The request is built at once from the channel, and the player receives only that request.
    navigate(Route.Player(playback.channelRequest(channel)))
}

private fun navigateToLiveCatchup(
    navigate: (Route) -> Unit,
    playback: PlaybackLauncher,
    channel: LiveChannelEntity,
    start: Long,
    minutes: Int,
    title: String,
) {
    navigate(Route.Player(playback.catchupRequest(channel, start, minutes, title)))
}

private val multiViewModelInitializer: CreationExtras.(AppContainer) -> MultiViewModel = { container ->
    MultiViewModel(container.catalog, container.library, container.parental)
}

/** Stream URL of a tile's channel. */
private fun channelUrl(playback: PlaybackLauncher, channel: LiveChannelEntity) =
    playback.channelRequest(channel).url

private fun navigateToChannelFromMulti(
    navigate: (Route) -> Unit,
    playback: PlaybackLauncher,
    channel: LiveChannelEntity,
) {
    navigate(Route.Player(playback.channelRequest(channel)))
}

/**
 * One view model class serves both the Movies and Series tabs; only the fixed ContentType differs.
 * Here library comes after the content type, unlike in the other constructors.
 */
private val vodMovieViewModelInitializer: CreationExtras.(AppContainer) -> VodBrowseViewModel = { container ->
    VodBrowseViewModel(container.catalog, container.parental, ContentType.Movie, container.library)
}

private fun openMovieDetailsFromVod(
    scope: CoroutineScope,
    container: AppContainer,
    navigate: (Route) -> Unit,
    id: Long,
) = openGuarded(scope, container, navigate, Route.MovieDetails(id))

private val vodSeriesViewModelInitializer: CreationExtras.(AppContainer) -> VodBrowseViewModel = { container ->
    VodBrowseViewModel(container.catalog, container.parental, ContentType.Series, container.library)
}

private fun openSeriesDetailsFromVod(
    scope: CoroutineScope,
    container: AppContainer,
    navigate: (Route) -> Unit,
    id: Long,
) = openGuarded(scope, container, navigate, Route.SeriesDetails(id))

/**
 * Because this runs on every creation of the view model, recent searches are reloaded each time,
 * not once per container. apply returns container.recentSearches itself, so the shared instance is
 * passed in.
 */
private val searchViewModelInitializer: CreationExtras.(AppContainer) -> SearchViewModel = { container ->
    SearchViewModel(
        container.catalog,
        container.parental,
        container.epg,
        // Reload recent searches before handing them to the view model.
        container.recentSearches.apply { reload() },
        container.schedule,
    )
}

private fun navigateToChannelFromSearch(
    navigate: (Route) -> Unit,
    playback: PlaybackLauncher,
    channel: LiveChannelEntity,
) {
    navigate(Route.Player(playback.channelRequest(channel)))
}

private fun openMovieDetailsFromSearch(
    scope: CoroutineScope,
    container: AppContainer,
    navigate: (Route) -> Unit,
    id: Long,
) = openGuarded(scope, container, navigate, Route.MovieDetails(id))

private fun openSeriesDetailsFromSearch(
    scope: CoroutineScope,
    container: AppContainer,
    navigate: (Route) -> Unit,
    id: Long,
) = openGuarded(scope, container, navigate, Route.SeriesDetails(id))

private val libraryViewModelInitializer: CreationExtras.(AppContainer) -> LibraryViewModel = { container ->
    LibraryViewModel(container.library, container.parental)
}

private fun navigateToChannelFromLibrary(
    navigate: (Route) -> Unit,
    playback: PlaybackLauncher,
    channel: LiveChannelEntity,
) {
    navigate(Route.Player(playback.channelRequest(channel)))
}

private fun openMovieDetailsFromLibrary(
    scope: CoroutineScope,
    container: AppContainer,
    navigate: (Route) -> Unit,
    id: Long,
) = openGuarded(scope, container, navigate, Route.MovieDetails(id))

private fun openSeriesDetailsFromLibrary(
    scope: CoroutineScope,
    container: AppContainer,
    navigate: (Route) -> Unit,
    id: Long,
) = openGuarded(scope, container, navigate, Route.SeriesDetails(id))

//endregion

private fun playScheduledFromGuide(
    scope: CoroutineScope,
    playback: PlaybackLauncher,
    item: ScheduledProgramme,
) {
    // This works like playMovieFromHome: it returns at once, and cancelling the scope cancels
    // playScheduled.
    scope.launch { playback.playScheduled(item) }
}

/**
 * The toggle runs on the caller's thread, with no coroutine launched.
 */
private fun toggleScheduledItem(container: AppContainer, item: ScheduledProgramme) {
    container.schedule.toggle(item)
}
