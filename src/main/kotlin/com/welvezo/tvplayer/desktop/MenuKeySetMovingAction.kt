package com.welvezo.tvplayer.desktop

import androidx.compose.runtime.MutableState

/**
 * The menu key starts moving the category: sets [id] as the moving category.
 */
internal class MenuKeySetMovingAction(
    private val id: String?,
    private val moving: MutableState<String?>,
) : () -> Unit {
    override fun invoke() {
        // Only one category moves at a time, so this replaces any earlier one.
        moving.value = id
    }
}
