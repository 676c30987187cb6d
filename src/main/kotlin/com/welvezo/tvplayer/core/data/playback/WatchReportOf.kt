/*
 * Builds a watch report from a play request, picking its kind and cutting the trimmed title to at
 * most 120 characters.
 */
package com.welvezo.tvplayer.core.data.playback

import com.welvezo.tvplayer.core.database.ContentType

/** Builds the watch report for a play request. */
internal fun WatchReport.Companion.of(
    request: PlayRequest,
    relayId: Long?,
    problem: Boolean,
): WatchReport = WatchReport(
    kind = when {
        // Checked before the type, so a Live request played from its archive reports "catchup"
        // rather than "live".
        request.isCatchup -> "catchup"
        request.type == ContentType.Live -> "live"
        request.type == ContentType.Movie -> "movie"
        else -> "episode"
    },
    title = request.title.trim().take(120),
    relayId = relayId,
    problem = problem,
)
