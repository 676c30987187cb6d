/*
 * Lists the sort orders, each paired with a string key.
 */
package com.welvezo.tvplayer.feature.vod

enum class VodSort(val key: String) {
  /**
   * The "added" key shares its name with VodItem.added.
   */
  Newest("added"),
  Name("name"),
  Rating("rating"),
}
