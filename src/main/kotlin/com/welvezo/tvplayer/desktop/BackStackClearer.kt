/*
 * When a Compose disposable effect ends, clears the view-model store of every entry still in the
 * back stack.
 */
package com.welvezo.tvplayer.desktop

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.snapshots.SnapshotStateList

internal class BackStackClearer(private val backStack: SnapshotStateList<Entry>) : DisposableEffectResult {
    override fun dispose() = backStack.forEach { e -> e.viewModelStore.clear() }
}
