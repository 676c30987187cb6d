package com.welvezo.tvplayer.desktop

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.welvezo.tvplayer.core.data.playback.PlayRequest
import com.welvezo.tvplayer.core.data.remote.RemoteConfigRepository
import com.welvezo.tvplayer.core.data.remote.RemoteMessage
import com.welvezo.tvplayer.core.database.ContentType
import com.welvezo.tvplayer.core.database.WatchHistoryEntity
import com.welvezo.tvplayer.core.runtime.AppContainer
import com.welvezo.tvplayer.core.runtime.PlaybackLauncher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Remembers which bar tab was left when a tab outside the bar is opened. */
private fun handleTabSelected(selectedTab: Tab, openedFrom: MutableState<Tab>, onTabSelected: (Tab) -> Unit, tab: Tab) {
    // Only a move from a bar tab to a non-bar tab is recorded, so hopping between non-bar tabs
    // keeps the bar tab first left.
    if (!tab.inBar && selectedTab.inBar) openedFrom.value = selectedTab
    onTabSelected(tab)
}

private fun openPlayer(navigate: (Route) -> Unit, request: PlayRequest) {
    navigate(Route.Player(request))
}

/** Marks the open message as seen, closes it and goes back to the inbox. */
private fun closeMessage(
    remote: RemoteConfigRepository,
    message: RemoteMessage,
    inboxTick: MutableIntState,
    openMessage: MutableState<RemoteMessage?>,
    showInbox: MutableState<Boolean>,
) {
    remote.markMessageSeen(message.id)
    // The tick changes on every close, telling readers of it that seen state moved.
    inboxTick.intValue = inboxTick.intValue + 1
    openMessage.value = null
    showInbox.value = true
}

/** Opens a details route only if parental controls allow that content. */
private fun CoroutineScope.openGuarded(container: AppContainer, navigate: (Route) -> Unit, route: Route) {
    // The parental check suspends, so navigation happens later or, when denied, not at all.
    launch {
        val allowed = when (route) {
            is Route.MovieDetails -> container.parental.allows(ContentType.Movie, route.streamId)
            is Route.SeriesDetails -> container.parental.allows(ContentType.Series, route.seriesId).also {
                // The episode alert is dismissed only when the series is allowed; a blocked series
                // keeps its alert.
                if (it) container.episodeAlerts.dismiss(route.seriesId)
            }
            else -> true
        }
        if (allowed) navigate(route)
    }
}

/** Without a remote repository every message counts as seen. */
private fun isMessageSeen(container: AppContainer, id: Long): Boolean =
    container.remote?.isMessageSeen(id) ?: true

private fun showMessage(openMessage: MutableState<RemoteMessage?>, showInbox: MutableState<Boolean>, message: RemoteMessage) {
    openMessage.value = message
    showInbox.value = false
}

private fun openSeriesFromInbox(
    showInbox: MutableState<Boolean>,
    scope: CoroutineScope,
    container: AppContainer,
    navigate: (Route) -> Unit,
    id: Long,
) {
    // The inbox closes before the check runs, so it stays closed even if the series is blocked.
    showInbox.value = false
    scope.openGuarded(container, navigate, Route.SeriesDetails(id))
}

/** Resumes a Continue Watching row — open the series details for an episode, else resume the content directly. */
fun resumeEntry(
    scope: CoroutineScope,
    container: AppContainer,
    navigate: (Route) -> Unit,
    playback: PlaybackLauncher,
    entry: WatchHistoryEntity,
) {
    val seriesId = entry.seriesId
    when {
        // Only series entries go through the parental check; movies and channels start playback
        // directly.
        seriesId != null -> scope.openGuarded(container, navigate, Route.SeriesDetails(seriesId))
        entry.type == ContentType.Movie -> scope.launch { playback.playMovie(entry.itemId) }
        else -> scope.launch { playback.playChannel(entry.itemId) }
    }
}

@Composable
private fun tabIcon(selected: Boolean, tab: Tab) {
    Icon(if (selected) tab.selectedIcon else tab.icon, contentDescription = null)
}
