/*
 * Adapts push into a function taking a Route, binding the player, back stack and id counter when
 * constructed.
 */
package com.welvezo.tvplayer.desktop

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.welvezo.tvplayer.desktop.player.LivePlayer

/** Pushes a route onto the back stack. */
class RoutePusher(
    private val livePlayer: LivePlayer,
    private val backStack: SnapshotStateList<Entry>,
    private val nextId: MutableState<Int>,
) : (Route) -> Unit {
    /**
     * Passes the counter's state holder, not its current value.
     */
    override fun invoke(route: Route) = push(livePlayer, backStack, nextId, route)
}
