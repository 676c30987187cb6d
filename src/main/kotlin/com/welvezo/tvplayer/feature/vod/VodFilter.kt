/*
 * Groups a category, a sort order and optional rating, year and quality criteria; sort defaults to
 * Newest.
 */
package com.welvezo.tvplayer.feature.vod

data class VodFilter(
  val categoryId: String? = null,
  val sort: VodSort = VodSort.Newest,
  val minRating: Float? = null,
  val year: Int? = null,
  val quality: String? = null,
)
