/*
 * Gives each library screen text key an Int id under R.string, with an empty R.plurals next to it.
 * The 26 values run in declaration order from 2130706532 to 2130706557, between home's last id and
 * live's first. Being const val, they are inlined into callers at compile time.
 */
package com.welvezo.tvplayer.feature.library

public object R {
  public object string {
    public const val library_favorites: Int = 2130706532

    public const val library_history: Int = 2130706533

    public const val library_clear_history: Int = 2130706534

    public const val library_channels: Int = 2130706535

    public const val library_movies: Int = 2130706536

    public const val library_series: Int = 2130706537

    public const val library_favorites_empty: Int = 2130706538

    public const val library_history_empty: Int = 2130706539

    public const val library_recordings: Int = 2130706540

    public const val library_recordings_empty: Int = 2130706541

    public const val library_recording_pending: Int = 2130706542

    /**
     * Keys for managing groups start here, with consecutive ids from 2130706543 to 2130706549.
     */
    public const val library_all_groups: Int = 2130706543

    public const val library_new_group: Int = 2130706544

    public const val library_save: Int = 2130706545

    public const val library_cancel: Int = 2130706546

    public const val library_clear_history_confirm: Int = 2130706547

    public const val library_delete: Int = 2130706548

    public const val library_delete_group: Int = 2130706549

    public const val library_group_empty: Int = 2130706550

    public const val library_long_press_hint: Int = 2130706551

    public const val library_move_top: Int = 2130706552

    public const val library_put_in_group: Int = 2130706553

    public const val library_no_group: Int = 2130706554

    public const val library_remove_favorite: Int = 2130706555

    /**
     * library_today and library_yesterday hold the two highest library ids. The live R starts one
     * above, at 2130706558.
     */
    public const val library_today: Int = 2130706556

    public const val library_yesterday: Int = 2130706557
  }

  /**
   * This object is empty, so the library module declares no plural ids.
   */
  public object plurals
}
