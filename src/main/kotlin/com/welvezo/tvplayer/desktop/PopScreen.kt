/*
 * Wraps pop over one back stack and saved-state holder as a no-argument function that callers can
 * invoke like a lambda.
 */
package com.welvezo.tvplayer.desktop

import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.snapshots.SnapshotStateList

/** Goes back one screen. */
class PopScreen(private val backStack: SnapshotStateList<Entry>, private val saved: SaveableStateHolder) : () -> Unit {
    override fun invoke() = pop(backStack, saved)
}
