package com.welvezo.tvplayer.core.data.remote

import kotlinx.serialization.Serializable

/**
 * What the device reports it is doing: a kind, a title (never a stream address), whether a relay
 * carried it and which one, and whether there was a problem.
 */
@Serializable
internal data class ActivityRequest(
    val provider: String,
    val deviceId: String,
    val kind: String,
    val title: String,
    val relay: Boolean,
    val problem: Boolean,
    val relayId: Long = 0L,
)
