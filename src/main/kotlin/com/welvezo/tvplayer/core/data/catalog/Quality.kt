package com.welvezo.tvplayer.core.data.catalog

import com.welvezo.tvplayer.core.database.TitleInfo

/**
 * Quality/year tagging for titles; delegates to [TitleInfo].
 */
object Quality {
    /** The year found in a title, or null (TitleInfo.yearOf). */
    fun yearOf(name: String): Int? = TitleInfo.yearOf(name)

    /**
     * The resolution tag of a title, or null when the title carries no resolution marker; the
     * inference itself is [TitleInfo.qualityOf].
     */
    fun of(name: String): String? = TitleInfo.qualityOf(name)
}
