package com.welvezo.tvplayer.desktop

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.welvezo.tvplayer.desktop.player.LivePlayer

/** Replaces the whole back stack with the sign-in route. */
internal suspend fun showLogin(
    livePlayer: LivePlayer,
    backStack: SnapshotStateList<Entry>,
    saved: SaveableStateHolder,
    nextId: MutableState<Int>,
) {
    replaceAll(livePlayer, backStack, saved, nextId, Route.Login)
}
