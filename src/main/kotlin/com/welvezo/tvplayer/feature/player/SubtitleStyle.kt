/*
 * Holds subtitle size, color and background as integer settings with defaults.
 */
package com.welvezo.tvplayer.feature.player

data class SubtitleStyle(
    val size: Int = 1,
    val color: Int = 0,
    val background: Int = 1
)
