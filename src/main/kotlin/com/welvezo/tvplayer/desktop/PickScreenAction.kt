/*
 * Binds a screen index into a no-argument callback that writes it into shared state, replacing any
 * earlier value.
 */
package com.welvezo.tvplayer.desktop

import androidx.compose.runtime.MutableState

/** Stores the index of the screen being picked in the `picking` state. */
internal class PickScreenAction(
    private val screenIndex: Int,
    private val picking: MutableState<Int?>,
) : () -> Unit {
    override fun invoke() {
        // Compose readers of `picking` recompose after this write.
        picking.value = screenIndex
    }
}
