package com.welvezo.tvplayer.core.data.remote

/**
 * Measures the connection and, optionally, a stream's server, and returns the metrics
 * plus a verdict.
 */
interface SpeedTester {
    /** Run the whole test. [onStage] streams progressive updates to the UI. */
    suspend fun run(streamUrl: String?, onStage: (SpeedStage, SpeedResult) -> Unit): SpeedResult

    /** Speed-test thresholds. */
    companion object {
        const val HD_MBPS = 8.0      // below this → internet is too weak
        /**
         * Downloads from 8 up to 25 Mbps give WeakFor4k when no server verdict applies.
         */
        const val UHD_MBPS = 25.0     // below this (download) → a 4K stream may buffer
        /**
         * 60_000 ms is one minute.
         */
        const val COOLDOWN_MS: Long = 60_000 // cooldown in ms
    }
}
