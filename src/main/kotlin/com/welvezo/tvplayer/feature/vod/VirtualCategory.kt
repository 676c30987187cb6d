package com.welvezo.tvplayer.feature.vod

/** Synthetic categories, each with a reserved id. */
enum class VirtualCategory(val id: String) {
    /**
     * Ids must stay unique and distinct from real category ids.
     */
    Recent("__recent"),
    TopRated("__top"),
    Continue("__continue"),
    Uhd("__4k"),
}
