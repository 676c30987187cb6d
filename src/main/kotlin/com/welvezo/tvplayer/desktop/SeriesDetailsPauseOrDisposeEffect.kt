package com.welvezo.tvplayer.desktop

import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope

/**
 * The onPauseOrDispose result of the series screen: does nothing on pause or on leaving the screen.
 */
internal class SeriesDetailsPauseOrDisposeEffect(
    private val scope: LifecycleResumePauseEffectScope,
) : LifecyclePauseOrDisposeEffectResult {
    /**
     * Runs both on pause and when the effect leaves composition, so anything added here runs in
     * both cases.
     */
    override fun runPauseOrOnDisposeEffect() {
    }
}
