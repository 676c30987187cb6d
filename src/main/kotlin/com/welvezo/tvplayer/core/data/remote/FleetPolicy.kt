package com.welvezo.tvplayer.core.data.remote

object FleetPolicy {
    /**
     * Volatile so other threads see each new assignment; every assigned value is stored clamped,
     * e.g. heartbeat 30 becomes 60.
     */
    @Volatile
    var current: RemoteSync = RemoteSync()
        set(value) { field = value.copy(
            // heartbeat: 0 or negative = no heartbeat; otherwise clamped to 60..3600 seconds.
            heartbeatSeconds = if (value.heartbeatSeconds <= 0) 0 else value.heartbeatSeconds.coerceIn(60, 3600),
            // the hours and the maximum start delay are clamped to their allowed ranges.
            catalogHours = value.catalogHours.coerceIn(1, 336), epgHours = value.epgHours.coerceIn(1, 336),
            maxStartDelayMinutes = value.maxStartDelayMinutes.coerceIn(3, 1440),
        ) }
}
