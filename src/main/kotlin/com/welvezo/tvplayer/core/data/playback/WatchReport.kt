package com.welvezo.tvplayer.core.data.playback

/**
 * What the device should say about what it is playing.
 *
 * Carries a title and a kind, never a stream address.
 *
 * `kind` is `"idle"` to go quiet, or one of `live`/`movie`/`episode`/`catchup`.
 */
data class WatchReport(
    val kind: String,
    val title: String,
    val relayId: Long?,
    val problem: Boolean,
) {
    companion object {
        /**
         * Sent to go quiet: empty title, no relay and no problem, so nothing about the last item
         * is reported.
         */
        val Idle = WatchReport(kind = "idle", title = "", relayId = null, problem = false)
    }
}
