package com.welvezo.tvplayer.desktop

import com.welvezo.tvplayer.core.data.library.EpisodeAlert

/**
 * Click handler bound to one alert; passes on only its series id.
 */
private class OpenSeriesAction(
    private val onOpenSeries: (Long) -> Unit,
    private val e: EpisodeAlert,
) : () -> Unit {
    override fun invoke() = onOpenSeries(e.seriesId)
}
