/*
 * Handles a category click in one order of checks: in move mode it only clears moving; otherwise a
 * locked category goes to askPinFor, and any other calls viewModel.selectCategory(c.id).
 */
package com.welvezo.tvplayer.desktop

import androidx.compose.runtime.MutableState
import com.welvezo.tvplayer.feature.live.LiveCategory
import com.welvezo.tvplayer.feature.live.LiveViewModel

internal class LiveCategoryClick(private val isMoving: Boolean, private val c: LiveCategory, private val viewModel: LiveViewModel, private val moving: MutableState<String?>, private val askPinFor: MutableState<LiveCategory?>): () -> Unit {
    override fun invoke() {
        if (isMoving) moving.value = null else if (c.locked) askPinFor.value = c else viewModel.selectCategory(c.id)
    }

}
