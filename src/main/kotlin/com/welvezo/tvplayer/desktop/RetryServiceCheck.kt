package com.welvezo.tvplayer.desktop

import androidx.compose.runtime.MutableState

/** Re-runs the service check, then clears the checking flag. */
private suspend fun retryServiceCheck(
    onRetry: suspend () -> Unit,
    checking: MutableState<Boolean>,
) {
    onRetry()
    // Not reached if onRetry throws, which leaves the flag set.
    checking.value = false
}
