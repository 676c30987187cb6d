package com.welvezo.tvplayer.core.network.xtream

/**
 * One guide entry, time-normalized to timeline epoch seconds.
 */
data class XmltvProgramme(
    /** The provider's XMLTV channel id. */
    val channelId: String,
    val start: Long,
    val end: Long,
    val title: String,
    val description: String?,
)
