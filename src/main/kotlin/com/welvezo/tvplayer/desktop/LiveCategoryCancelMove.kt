package com.welvezo.tvplayer.desktop

import androidx.compose.runtime.MutableState

@Suppress("ktlint:standard:lambda-expr-parameter-naming", "Suppress")
internal class LiveCategoryCancelMove(private val moving: MutableState<String?>): () -> Unit {
    override fun invoke() {
        // Null means no category is being moved, which ends move mode.
        moving.value = null
    }

}
