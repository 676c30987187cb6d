package com.welvezo.tvplayer.desktop

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.welvezo.tvplayer.core.data.account.SavedAccount
import com.welvezo.tvplayer.core.runtime.AppContainer
import com.welvezo.tvplayer.desktop.player.LivePlayer

/**
 * Decide the start screen from the account and the catalog: without a catalog
 * the app goes to Sync.
 */
suspend fun resolveStartRoute(
    container: AppContainer,
    account: SavedAccount,
    livePlayer: LivePlayer,
    backStack: SnapshotStateList<Entry>,
    saved: SaveableStateHolder,
    nextId: MutableState<Int>,
) {
    // Checked first, so afterSignIn only runs once a catalog exists.
    val hasCatalog = container.catalog.hasCatalog()
    if (!hasCatalog) {
        replaceAll(livePlayer, backStack, saved, nextId, Route.Sync)
        // Without this return, the Sync route would be replaced by the signed-in route.
        return
    }
    replaceAll(livePlayer, backStack, saved, nextId, afterSignIn(container, account))
}
