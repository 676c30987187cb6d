/*
 * Holds one listed title with its id, optional image and rating, an added value, year, quality and
 * a new-episodes flag.
 */
package com.welvezo.tvplayer.feature.vod

data class VodItem(
  val id: Long,
  val title: String,
  val image: String?,
  val rating: Float?,
  val added: Long,
  val year: Int? = null,
  val quality: String? = null,
  val newEpisodes: Boolean = false,
)
