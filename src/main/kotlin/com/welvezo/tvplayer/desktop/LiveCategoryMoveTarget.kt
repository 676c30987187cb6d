/*
 * Puts c.id into the shared moving state; LiveCategoryCancelMove and a click in move mode set it
 * back to null.
 */
package com.welvezo.tvplayer.desktop

import androidx.compose.runtime.MutableState
import com.welvezo.tvplayer.feature.live.LiveCategory

internal class LiveCategoryMoveTarget(private val c: LiveCategory, private val moving: MutableState<String?>): () -> Unit {
    override fun invoke() {
        moving.value = c.id
    }

}
