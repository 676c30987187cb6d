package com.welvezo.tvplayer.feature.player

/**
 * Cancelling the caller within the 180,000 ms wait leaves the counter unchanged.
 */
internal suspend fun PlayerViewModel.resetReconnectAttemptsAfterDelay() {
    kotlinx.coroutines.delay(3 * 60 * 1_000L) // after 3 minutes: reset the reconnect counter
    reconnectAttempts = 0
}
