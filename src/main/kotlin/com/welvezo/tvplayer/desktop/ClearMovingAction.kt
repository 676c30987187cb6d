package com.welvezo.tvplayer.desktop

import androidx.compose.runtime.MutableState

/**
 * Reorder ended: clear the moving chip.
 */
internal class ClearMovingAction(
    private val moving: MutableState<String?>,
) : () -> Unit {
    override fun invoke() {
        // Null matches no chip's id, so every chip leaves move mode.
        moving.value = null
    }
}
