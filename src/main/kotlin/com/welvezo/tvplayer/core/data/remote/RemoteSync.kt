package com.welvezo.tvplayer.core.data.remote

import kotlinx.serialization.Serializable

/**
 * Sync cadences received from the server. Each missing field takes its default
 * value.
 */
@Serializable
data class RemoteSync(
    val heartbeatSeconds: Int = 300,
    val catalogHours: Int = 24,
    val epgHours: Int = 24,
    val maxStartDelayMinutes: Int = 30,
    val episodeCheck: Boolean = true,
    val previews: Boolean = true,
    val smartRouteProbe: Boolean = true,
)
