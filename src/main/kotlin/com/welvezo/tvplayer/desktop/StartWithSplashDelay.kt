package com.welvezo.tvplayer.desktop

import kotlinx.coroutines.delay
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/** Runs onStart while keeping the splash up for at least 800 ms. */
internal suspend fun startWithSplashDelay(onStart: suspend () -> Unit) = coroutineScope {
    // coroutineScope waits for this child too, so the call lasts at least 800 ms.
    launch { delay(800L) }
    onStart()
}
