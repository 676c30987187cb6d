/*
 * Describes one series episode; every field after title is nullable, and added defaults to null.
 */
package com.welvezo.tvplayer.core.network.xtream

data class XtreamEpisode(
    val id: Long,
    val season: Int,
    val episode: Int,
    val title: String,
    val plot: String?,
    val image: String?,
    val durationSeconds: Long?,
    val releaseDate: String?,
    val extension: String?,
    val added: Long? = null,
)
