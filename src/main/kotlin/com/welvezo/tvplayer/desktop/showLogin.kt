package com.welvezo.tvplayer.desktop

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.welvezo.tvplayer.desktop.player.LivePlayer

/**
 * Return to the login screen, replacing the whole back stack.
 */
fun showLogin(
    livePlayer: LivePlayer,
    backStack: SnapshotStateList<Entry>,
    saved: SaveableStateHolder,
    nextId: MutableState<Int>,
) {
    // Replacing rather than pushing leaves no earlier screen for back to return to.
    replaceAll(livePlayer, backStack, saved, nextId, Route.Login)
}
