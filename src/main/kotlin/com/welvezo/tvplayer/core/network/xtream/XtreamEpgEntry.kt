/*
 * One programme-guide entry: title, optional description, and start and end times.
 */
package com.welvezo.tvplayer.core.network.xtream

data class XtreamEpgEntry(
    val title: String,
    val description: String?,
    val start: Long,
    val end: Long,
)
