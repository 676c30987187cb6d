package com.welvezo.tvplayer.core.network

/** YouTube video ids from the trailer fields of Xtream and TMDb. */
object YouTube {
    private val ID = Regex("[A-Za-z0-9_-]{11}")
    private val IN_URL = Regex("(?:[?&]v=|youtu\\.be/|/embed/|/shorts/|/v/)([A-Za-z0-9_-]{11})(?![A-Za-z0-9_-])")

    /** The 11-character id from a watch, short, embed or youtu.be URL or a bare id; else null. */
    fun videoId(raw: String?): String? {
        val s = raw?.trim() ?: return null
        return if (ID.matches(s)) s else IN_URL.find(s)?.groupValues?.get(1)
    }
}
