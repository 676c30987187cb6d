/*
 * Holds integer identifiers for the player feature's user-facing strings as compile-time
 * constants, grouped under a nested string object so callers write R.string.name. The values run
 * upward by one with no gaps or repeats. The search feature's identifiers start one past the last
 * value here, so a new entry must take a number unused in either file, or two names would resolve
 * to the same identifier.
 */
package com.welvezo.tvplayer.feature.player

/**
 * Because every member is a const val, each reference is inlined into the caller as a plain Int,
 * so changing a value only takes effect once callers are recompiled.
 */
object R {
    object string {
        const val player_loading = 2130706608
        const val player_reconnecting = 2130706609
        const val player_maintenance_live = 2130706610
        const val player_maintenance_vod = 2130706611
        const val player_maintenance_body = 2130706612
        const val player_maintenance_body_vod = 2130706613
        const val player_maintenance_checking = 2130706614
        const val player_retry = 2130706615
        const val player_back = 2130706616
        const val player_audio = 2130706617
        const val player_subtitles = 2130706618
        const val player_subtitles_off = 2130706619
        const val player_no_tracks = 2130706620
        const val player_next_episode = 2130706621
        const val player_channels = 2130706622
        const val player_live = 2130706623
        const val player_now = 2130706624
        const val player_next = 2130706625
        /**
         * These three resize labels are joined further down by the 16:9 and 4:3 entries.
         */
        const val player_resize_fit = 2130706626
        const val player_resize_fill = 2130706627
        const val player_resize_zoom = 2130706628
        const val player_skip_intro = 2130706629
        const val player_skip_intro_hint = 2130706630
        const val player_mark_intro = 2130706631
        const val player_previous_channel = 2130706632
        const val player_route_improved = 2130706633
        const val player_settings = 2130706634
        const val player_settings_hint = 2130706635
        const val player_quality = 2130706636
        const val player_quality_auto = 2130706637
        const val player_speed = 2130706638
        const val player_resize = 2130706639
        const val player_resize_16_9 = 2130706640
        const val player_resize_4_3 = 2130706641
        const val player_no_subtitles = 2130706642
        const val player_sub_size = 2130706643
        const val player_sub_color = 2130706644
        const val player_sub_background = 2130706645
        /**
         * The subtitle style entries that follow form three choice sets: four sizes, three colours
         * and three backgrounds.
         */
        const val player_sub_small = 2130706646
        const val player_sub_medium = 2130706647
        const val player_sub_large = 2130706648
        const val player_sub_xlarge = 2130706649
        const val player_sub_white = 2130706650
        const val player_sub_yellow = 2130706651
        const val player_sub_cyan = 2130706652
        const val player_sub_bg_none = 2130706653
        const val player_sub_bg_shaded = 2130706654
        const val player_sub_bg_black = 2130706655
        const val player_episodes = 2130706656
        const val player_from_start = 2130706657
        const val player_favorite = 2130706658
        const val player_next_in = 2130706659
        const val player_next_ok = 2130706660
        const val player_sub_delay = 2130706661
        const val player_sub_delay_value = 2130706662
        const val player_episode_code = 2130706663
    }

    /**
     * Declared with no members, so any R.plurals reference fails to compile until entries are
     * added.
     */
    object plurals
}
