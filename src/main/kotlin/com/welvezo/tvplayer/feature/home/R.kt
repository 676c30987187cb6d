/*
 * Gives each home screen text key an Int id. The 13 consecutive values run from 2130706519 to
 * 2130706531, right after the auth range and just before library's 2130706532.
 */
package com.welvezo.tvplayer.feature.home

public object R {
  public object string {
    public const val home_continue_watching: Int = 2130706519

    public const val home_latest_series: Int = 2130706520

    public const val home_latest_movies: Int = 2130706521

    public const val home_recent_channels: Int = 2130706522

    public const val home_watch_now: Int = 2130706523

    public const val home_unlimited: Int = 2130706524

    public const val home_expires: Int = 2130706525

    public const val badge_new: Int = 2130706526

    public const val badge_new_episode: Int = 2130706527

    public const val home_hero_label: Int = 2130706528

    public const val home_empty: Int = 2130706529

    public const val home_see_all: Int = 2130706530

    public const val home_hero_featured: Int = 2130706531
  }

  /**
   * This object is empty, so home declares no plural ids.
   */
  public object plurals
}
