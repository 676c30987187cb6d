/*
 * One selectable track: an untyped key, a label, a selection flag and an optional language.
 */
package com.welvezo.tvplayer.feature.player

data class TrackOption(
    val key: Any,
    val label: String,
    val selected: Boolean,
    val language: String?
)
