/*
 * Stops the live player when the disposable effect returning this result is disposed.
 */
package com.welvezo.tvplayer.desktop

import androidx.compose.runtime.DisposableEffectResult
import com.welvezo.tvplayer.desktop.player.LivePlayer

internal class PlayerDisposer(private val livePlayer: LivePlayer) : DisposableEffectResult {
    override fun dispose() {
        livePlayer.stop()
    }
}
