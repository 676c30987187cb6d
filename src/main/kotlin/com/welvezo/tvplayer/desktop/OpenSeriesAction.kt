/*
 * Zero-argument action that calls remember on the view model first, then hands the series'
 * seriesId to onOpenSeries, in that order.
 */
package com.welvezo.tvplayer.desktop

import com.welvezo.tvplayer.core.database.SeriesEntity
import com.welvezo.tvplayer.feature.search.SearchViewModel

internal class OpenSeriesAction(
    private val viewModel: SearchViewModel,
    private val onOpenSeries: (Long) -> Unit,
    private val series: SeriesEntity,
) : () -> Unit {
    override fun invoke() {
        viewModel.remember()
        onOpenSeries(series.seriesId)
    }
}
