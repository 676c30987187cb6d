package com.welvezo.tvplayer.feature.player

/**
 * A null retryAfterMs makes a reconnect wait only its own backoff.
 */
data class PlayerError(
    val answered: Boolean = false,
    val retryAfterMs: Long? = null,
    val unplayable: Boolean = false,
)
