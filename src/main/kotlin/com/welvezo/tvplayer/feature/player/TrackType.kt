/*
 * Integer constants for the audio, video and text track categories.
 */
package com.welvezo.tvplayer.feature.player

object TrackType {
    const val AUDIO = 1
    const val VIDEO = 2
    const val TEXT = 3
}
