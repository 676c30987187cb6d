/*
 * Holds a category's nullable id and name, item count, lock flag and optional virtual category.
 */
package com.welvezo.tvplayer.feature.vod

data class VodCategory(
  val id: String?,
  val name: String?,
  val count: Int,
  val locked: Boolean = false,
  val virtual: VirtualCategory? = null,
)
