/*
 * Effect cleanup that sets fullscreen back to false when the effect is disposed or restarted.
 */
package com.welvezo.tvplayer.desktop

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState

class FullscreenDisposer(private val fullscreen: MutableState<Boolean>) : DisposableEffectResult {
    override fun dispose() { fullscreen.value = false }
}
