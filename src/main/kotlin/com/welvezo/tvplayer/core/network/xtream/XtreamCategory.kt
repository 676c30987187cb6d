package com.welvezo.tvplayer.core.network.xtream

/** A category from an Xtream `get_*_categories` listing; the name defaults to the id. */
data class XtreamCategory(val id: String, val name: String)
