package com.welvezo.tvplayer.desktop

import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope

/**
 * Результат onPauseOrDispose для экрана сериала: на паузе и при уходе с экрана ничего не делает.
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
