package com.welvezo.tvplayer.core.network.xtream

/** Which Xtream "action" pair to use for a given section. */
enum class XtreamSection(val categoriesAction: String, val streamsAction: String) {
    Live("get_live_categories", "get_live_streams"),
    Movies("get_vod_categories", "get_vod_streams"),
    /**
     * The streams action for Series is get_series, with no _streams suffix like the other two
     * sections.
     */
    Series("get_series_categories", "get_series");
}
