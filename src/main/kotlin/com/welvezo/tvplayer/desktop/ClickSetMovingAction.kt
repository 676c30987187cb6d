package com.welvezo.tvplayer.desktop

import androidx.compose.runtime.MutableState

/**
 * A secondary (right) click starts moving the category: sets [id] as the moving category.
 */
internal class ClickSetMovingAction(
    private val id: String?,
    private val moving: MutableState<String?>,
) : () -> Unit {
    override fun invoke() {
        // Only one category moves at a time, so this replaces any earlier one.
        moving.value = id
    }
}
