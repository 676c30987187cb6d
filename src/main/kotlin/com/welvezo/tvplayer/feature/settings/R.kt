/*
 * Maps each string name of the settings feature to a fixed Int resource id, grouped in the nested
 * objects string and plurals so that callers write R.string.name. Every value is a const val, so a
 * use such as a SettingsSection label copies the number itself at build time, and a changed value
 * only takes effect where callers are rebuilt. The string ids form one unbroken run, and the vod
 * feature's ids continue it directly.
 */
package com.welvezo.tvplayer.feature.settings

/**
 * Resource ids of this module's strings and plurals.
 */
object R {
    /**
     * Holds 121 entries whose values run without gaps from 2130706681 to 2130706801 in declaration
     * order, so each name maps to a distinct id. A new entry appended here would take 2130706802,
     * which vod's vod_movies already uses.
     */
    object string {
        /**
         * First id of the run, and each following line adds one: settings_account is 2130706681 +
         * 1 = 2130706682.
         */
        const val settings_title: Int = 2130706681
        /**
         * This id and the next four (2130706682 to 2130706686) label the Account, Player,
         * Interface, Data and About sections of SettingsSection.
         */
        const val settings_account: Int = 2130706682
        const val settings_player: Int = 2130706683
        const val settings_interface: Int = 2130706684
        const val settings_data: Int = 2130706685
        const val settings_about: Int = 2130706686
        const val settings_username: Int = 2130706687
        const val settings_expires: Int = 2130706688
        const val settings_unlimited: Int = 2130706689
        const val settings_connections: Int = 2130706690
        const val settings_logout: Int = 2130706691
        const val settings_logout_confirm: Int = 2130706692
        const val settings_live_format: Int = 2130706693
        const val settings_autoplay: Int = 2130706694
        const val settings_resize: Int = 2130706695
        const val settings_resize_fit: Int = 2130706696
        const val settings_resize_fill: Int = 2130706697
        const val settings_resize_zoom: Int = 2130706698
        const val settings_on: Int = 2130706699
        const val settings_off: Int = 2130706700
        const val settings_language: Int = 2130706701
        const val settings_refresh: Int = 2130706702
        const val settings_refreshing: Int = 2130706703
        const val settings_refreshed: Int = 2130706704
        const val settings_refresh_failed: Int = 2130706705
        const val settings_recently_updated: Int = 2130706706
        const val settings_clear_history: Int = 2130706707
        const val settings_version: Int = 2130706708
        const val settings_support: Int = 2130706709
        const val settings_tmdb_notice: Int = 2130706710
        /**
         * settings_profiles, settings_guide and settings_parental (2130706711 to 2130706713) are
         * the titles SettingsSection gives to Profiles, Guide and Parental.
         */
        const val settings_profiles: Int = 2130706711
        const val settings_guide: Int = 2130706712
        const val settings_parental: Int = 2130706713
        /**
         * Profile strings take 2130706714 to 2130706734, which is 21 ids, with no gap after the
         * settings block above.
         */
        const val profiles_who: Int = 2130706714
        const val profiles_pin_for: Int = 2130706715
        const val profiles_kids_badge: Int = 2130706716
        const val profiles_locked_badge: Int = 2130706717
        const val profiles_current: Int = 2130706718
        const val profiles_switch: Int = 2130706719
        const val profiles_add: Int = 2130706720
        const val profiles_name: Int = 2130706721
        const val profiles_type: Int = 2130706722
        const val profiles_type_kids: Int = 2130706723
        const val profiles_type_normal: Int = 2130706724
        const val profiles_pin: Int = 2130706725
        const val profiles_pin_set: Int = 2130706726
        const val profiles_pin_change: Int = 2130706727
        const val profiles_pin_remove: Int = 2130706728
        const val profiles_delete: Int = 2130706729
        const val profiles_delete_confirm: Int = 2130706730
        const val profiles_back: Int = 2130706731
        const val profiles_save: Int = 2130706732
        const val profiles_cancel: Int = 2130706733
        const val profiles_tip_pin: Int = 2130706734
        /**
         * Parental strings take the next 17 ids, 2130706735 to 2130706751.
         */
        const val parental_gate: Int = 2130706735
        const val parental_enter_pin: Int = 2130706736
        const val parental_pin_title: Int = 2130706737
        const val parental_pin: Int = 2130706738
        const val parental_pin_set: Int = 2130706739
        const val parental_pin_change: Int = 2130706740
        const val parental_pin_remove: Int = 2130706741
        const val parental_pin_remove_confirm: Int = 2130706742
        const val parental_hide_adult: Int = 2130706743
        const val parental_relock: Int = 2130706744
        const val parental_categories: Int = 2130706745
        const val parental_type_live: Int = 2130706746
        const val parental_type_movies: Int = 2130706747
        const val parental_type_series: Int = 2130706748
        const val parental_state_open: Int = 2130706749
        const val parental_state_locked: Int = 2130706750
        const val parental_state_adult: Int = 2130706751
        /**
         * Guide strings follow at 2130706752 to 2130706760.
         */
        const val guide_refresh: Int = 2130706752
        const val guide_refreshing: Int = 2130706753
        const val guide_last_update: Int = 2130706754
        const val guide_never: Int = 2130706755
        const val guide_programmes: Int = 2130706756
        const val guide_offset: Int = 2130706757
        const val guide_minutes: Int = 2130706758
        const val guide_offset_reset: Int = 2130706759
        const val guide_offset_hint: Int = 2130706760
        /**
         * Ids follow declaration order, not the name prefix. The settings_ names resume here at
         * 2130706761 after the guide block, and settings_smart_route is the title of the
         * SmartRoute section.
         */
        const val settings_smart_route: Int = 2130706761
        const val settings_smart_auto: Int = 2130706762
        const val settings_smart_direct: Int = 2130706763
        const val settings_resize_16_9: Int = 2130706764
        const val settings_resize_4_3: Int = 2130706765
        /**
         * A profiles_ name placed among settings_ names still takes the next number in sequence,
         * 2130706766.
         */
        const val profiles_manage: Int = 2130706766
        /**
         * Title of the SubtitlesAudio section in SettingsSection.
         */
        const val settings_subtitles_audio: Int = 2130706767
        const val settings_default_player: Int = 2130706768
        const val settings_decoder: Int = 2130706769
        const val settings_channel_preview: Int = 2130706770
        const val settings_background_trailers: Int = 2130706771
        /**
         * settings_clear_confirm and settings_cleared (2130706772 and 2130706773) sit apart from
         * settings_clear_history at 2130706707, because position, not name, sets the id.
         */
        const val settings_clear_confirm: Int = 2130706772
        const val settings_cleared: Int = 2130706773
        const val settings_decoder_hw: Int = 2130706774
        const val settings_decoder_sw: Int = 2130706775
        const val settings_buffer: Int = 2130706776
        const val settings_buffer_small: Int = 2130706777
        const val settings_buffer_medium: Int = 2130706778
        const val settings_buffer_large: Int = 2130706779
        const val settings_afr: Int = 2130706780
        const val settings_reconnect: Int = 2130706781
        const val settings_user_agent: Int = 2130706782
        const val settings_player_note: Int = 2130706783
        const val settings_lang_auto: Int = 2130706784
        const val settings_audio_lang: Int = 2130706785
        const val settings_sub_lang: Int = 2130706786
        const val settings_sub_off: Int = 2130706787
        /**
         * Subtitle options keep the same step of one: settings_sub_size is 2130706788, and its
         * four size choices follow at 2130706789 to 2130706792.
         */
        const val settings_sub_size: Int = 2130706788
        const val settings_sub_small: Int = 2130706789
        const val settings_sub_medium: Int = 2130706790
        const val settings_sub_large: Int = 2130706791
        const val settings_sub_xlarge: Int = 2130706792
        const val settings_sub_color: Int = 2130706793
        const val settings_sub_white: Int = 2130706794
        const val settings_sub_yellow: Int = 2130706795
        const val settings_sub_cyan: Int = 2130706796
        const val settings_sub_background: Int = 2130706797
        const val settings_sub_bg_none: Int = 2130706798
        const val settings_sub_bg_shaded: Int = 2130706799
        const val settings_sub_bg_black: Int = 2130706800
        /**
         * Last string id, 2130706801; vod's string ids start at the next value.
         */
        const val settings_smart_route_note: Int = 2130706801
        /**
         * Added after the whole shared run, which ends with vod at 2130706846, so it takes the
         * next free id.
         */
        const val settings_switch: Int = 2130706847
    }

    /**
     * Declares no ids, so R.plurals in this package has no members to reference.
     */
    object plurals
}
