/*
 * Maps the vod feature's string and plural names to fixed Int resource ids, in the nested objects
 * string and plurals, read as R.string.name and R.plurals.name. As const val values, they are
 * copied into each caller at build time.
 */
package com.welvezo.tvplayer.feature.vod

/**
 * Resource ids of this module's strings and plurals.
 */
object R {
    /**
     * String ids mostly run from 2130706802, the value after the settings feature's last id, up to
     * 2130706846 in declaration order.
     */
    object string {
        const val vod_movies: Int = 2130706802
        const val vod_move_hint: Int = 2130706803
        const val vod_series: Int = 2130706804
        const val vod_all: Int = 2130706805
        const val vod_sort_newest: Int = 2130706806
        const val vod_sort_name: Int = 2130706807
        const val vod_sort_rating: Int = 2130706808
        const val vod_top_rated: Int = 2130706809
        const val vod_no_results: Int = 2130706810
        const val vod_movies_empty: Int = 2130706811
        const val vod_series_empty: Int = 2130706812
        /**
         * The details_ names start at 2130706813 and continue the same sequence, one step per
         * entry.
         */
        const val details_loading: Int = 2130706813
        const val details_failed: Int = 2130706814
        const val details_retry: Int = 2130706815
        const val details_play: Int = 2130706816
        const val details_resume: Int = 2130706817
        const val details_from_start: Int = 2130706818
        const val details_trailer: Int = 2130706819
        const val details_favorite_add: Int = 2130706820
        const val details_favorite_remove: Int = 2130706821
        const val details_director: Int = 2130706822
        const val details_minutes: Int = 2130706823
        const val details_season: Int = 2130706824
        const val details_play_episode: Int = 2130706825
        const val details_continue_episode: Int = 2130706826
        const val details_no_episodes: Int = 2130706827
        const val details_in_progress: Int = 2130706828
        /**
         * The vod_locked_ names sit among the details_ ones and still take the next ids,
         * 2130706829 and 2130706830.
         */
        const val vod_locked_title: Int = 2130706829
        const val vod_locked_hint: Int = 2130706830
        const val details_section_movies: Int = 2130706831
        const val details_section_series: Int = 2130706832
        const val details_all_ages: Int = 2130706833
        const val details_audio_auto: Int = 2130706834
        const val details_hours_minutes: Int = 2130706835
        const val details_time_left: Int = 2130706836
        const val details_season_progress: Int = 2130706837
        const val details_episode_code: Int = 2130706838
        const val details_aired: Int = 2130706839
        const val badge_new_episode_details: Int = 2130706840
        const val badge_new_episode_short: Int = 2130706841
        /**
         * badge_new holds 2130706526, which lies outside this object's run, so its value does not
         * follow from its position; the entries around it stay consecutive, 2130706841 then
         * 2130706842.
         */
        const val badge_new: Int = 2130706526
        const val vod_recent: Int = 2130706842
        const val vod_top_list: Int = 2130706843
        const val vod_continue: Int = 2130706844
        const val vod_all_years: Int = 2130706845
        /**
         * Last string id, 2130706846.
         */
        const val vod_all_qualities: Int = 2130706846
    }

    /**
     * Plural ids use their own consecutive values, 2131755009 and 2131755010, apart from the
     * string ids.
     */
    object plurals {
        const val vod_count: Int = 2131755009
        const val details_seasons: Int = 2131755010
    }
}
