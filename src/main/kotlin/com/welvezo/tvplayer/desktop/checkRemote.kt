package com.welvezo.tvplayer.desktop

import androidx.compose.runtime.MutableState
import com.welvezo.tvplayer.core.runtime.AppContainer
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Checks the remote config. Without a cached config we give the fetch a moment
 * to respond; with one we use the cache and refresh it quietly in the background.
 */
suspend fun checkRemote(
    container: AppContainer,
    remoteChecked: MutableState<Boolean>,
) {
    val cached = container.remote?.config?.value
    if (cached != null) {
        // Not awaited; this call returns at once and the refresh continues in appScope.
        container.appScope.launch(block = RefreshRemoteAction(container))
    } else {
        // Waits at most 7,000 ms; a timed-out fetch is cancelled.
        withTimeoutOrNull(7_000, RefreshRemoteResultAction(container))
    }
    remoteChecked.value = true
}
