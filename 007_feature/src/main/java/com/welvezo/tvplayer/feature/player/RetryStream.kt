package com.welvezo.tvplayer.feature.player

import com.welvezo.tvplayer.core.data.playback.PlayRequest

internal suspend fun PlayerViewModel.retryStream(
    retryAfterMs: Long?,
    attempt: Int,
    request: PlayRequest,
    answered: Boolean,
) {
    // Waits the longer of hint and backoff, e.g. hint 500, backoff 2000 waits 2000.
    kotlinx.coroutines.delay(maxOf(retryAfterMs ?: 0L, backoffMs(attempt)))
    // Abandons the retry if another item started meanwhile.
    if (_state.value.request.itemId != request.itemId) return
    if (attempt == 1 && !answered) reroute(request.url)
    restartStream(request)
}
