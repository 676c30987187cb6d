package com.welvezo.tvplayer.core.database

import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

/**
 * Extracts release year and resolution out of a provider title name.
 */
object TitleInfo {

    /** Last 4-digit 1920..current-year+1 token — catches trailing years like "2024 - FHD". */
    fun yearOf(name: String): Int? {
        // Out-of-range years are dropped before lastOrNull, so "Story 1999 1910" gives 1999. The
        // upper bound follows the system clock and zone.
        return YEAR.findAll(name)
            .map { it.groupValues[1].toInt() }
            .lastOrNull { it in 1920..Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()).year + 1 }
    }

    fun qualityOf(name: String): String? {
        val u = name.uppercase()
        // Tiers are checked from highest down, so "4K HD" yields "4K". "FHD" never trips HD
        // because F-H has no word boundary.
        return when {
            UHD.containsMatchIn(u) -> "4K"
            FHD.containsMatchIn(u) -> "FHD"
            HD.containsMatchIn(u) -> "HD"
            SD.containsMatchIn(u) -> "SD"
            else -> null
        }
    }

    private val UHD = Regex("\\b(4K|UHD|2160P?)\\b")
    private val FHD = Regex("\\b(FHD|1080P?)\\b")
    private val HD = Regex("\\bHD\\b|\\bHD\\d|\\b720P?\\b")
    private val SD = Regex("\\bSD\\b")
    // Deliberately NOT `\b`-delimited: `\b` treats letters/`_` as word characters, so a
    // "USA2023"/"Movie_2023" prefix would hide the year from `\b(\d{4})\b` entirely.
    // Bounding by non-digits instead only rejects an adjacent *digit* — "USA2023" still
    // yields 2023, while a 5+-digit run like "12023456" yields nothing.
    private val YEAR = Regex("(?<![0-9])((?:19|20)[0-9]{2})(?![0-9])")
}
