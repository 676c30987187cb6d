/*
 * Groups audio, text and video track options with video, audio and frame-rate details, defaulting
 * to empty lists, null strings and zero.
 */
package com.welvezo.tvplayer.feature.player

data class TrackInfo(
    val audio: List<TrackOption> = emptyList(),
    val text: List<TrackOption> = emptyList(),
    val video: List<TrackOption> = emptyList(),
    val videoLabel: String? = null,
    val audioChannels: String? = null,
    val audioLanguage: String? = null,
    val frameRate: Float = 0f
)
