/*
 * Holds compile-time integer identifiers for the search feature's strings under R.string, plus an
 * empty plurals object. Values continue the player feature's numbering without gaps.
 */
package com.welvezo.tvplayer.feature.search

object R {
    object string {
        const val search_hint = 2130706664
        const val search_space = 2130706665
        const val search_clear = 2130706666
        const val search_start = 2130706667
        const val search_none = 2130706668
        const val search_channels = 2130706669
        const val search_movies = 2130706670
        const val search_series = 2130706671
        const val search_voice = 2130706672
        const val search_recent = 2130706673
        /**
         * The five tab entries are numbered consecutively between search_recent and
         * search_programmes.
         */
        const val search_tab_all = 2130706674
        const val search_tab_channels = 2130706675
        const val search_tab_programmes = 2130706676
        const val search_tab_movies = 2130706677
        const val search_tab_series = 2130706678
        const val search_programmes = 2130706679
        const val search_live = 2130706680
    }

    object plurals
}
