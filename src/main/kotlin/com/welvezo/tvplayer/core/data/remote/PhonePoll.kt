package com.welvezo.tvplayer.core.data.remote

/** Outcome of polling a phone pairing. */
sealed interface PhonePoll {
    /**
     * Only Ready carries the credentials; the other outcomes hold no data.
     */
    data class Ready(val username: String, val password: String) : PhonePoll
    data object Pending : PhonePoll
    data object Expired : PhonePoll
    data object Unreachable : PhonePoll
}
