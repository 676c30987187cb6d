/*
 * Sets the shared moving state back to null when invoked.
 */
package com.welvezo.tvplayer.desktop

import androidx.compose.runtime.MutableState

internal class LiveCategoryCancelMove(private val moving: MutableState<String?>): () -> Unit {
    override fun invoke() {
        moving.value = null
    }

}
