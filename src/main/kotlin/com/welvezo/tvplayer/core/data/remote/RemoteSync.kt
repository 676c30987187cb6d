package com.welvezo.tvplayer.core.data.remote

import kotlinx.serialization.Serializable

/**
 * Cadencias de sincronización recibidas de forma remota. Cada campo ausente toma su valor por
 * defecto.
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
