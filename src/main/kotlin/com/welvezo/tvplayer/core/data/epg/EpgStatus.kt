package com.welvezo.tvplayer.core.data.epg

// State of an EPG refresh; Running and Done carry a programme count.
sealed interface EpgStatus {
    data object Idle : EpgStatus
    data class Running(val programmes: Int) : EpgStatus
    data class Done(val programmes: Int) : EpgStatus
    /**
     * Carries no count, so a failure reports no partial programme total.
     */
    data object Failed : EpgStatus
}
