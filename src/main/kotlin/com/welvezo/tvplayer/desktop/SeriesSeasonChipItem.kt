/*
 * Draws one season's chip, deriving its watched and new-episode flags from that season's episodes
 * and the view model's per-episode checks, and sends clicks to the view model's selectSeason;
 * selection is read from the shared State.
 */
package com.welvezo.tvplayer.desktop

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color

import com.welvezo.tvplayer.core.data.catalog.SeriesDetails
import com.welvezo.tvplayer.core.designsystem.AromaColors
import com.welvezo.tvplayer.feature.vod.SeriesDetailsViewModel

/**
 * One season chip: the label shows whether the season is fully watched and whether it has new
 * episodes. The selected season is filled with the theme's primary colour.
 */
@Composable
internal fun SeriesSeasonChipItem(
    seasons: List<Int>,
    series: SeriesDetails,
    viewModel: SeriesDetailsViewModel,
    selectedSeason: State<Int?>,
    index: Int,
) {
    // Throws if index is outside seasons.
    val season = seasons[index]
    // A season missing from the map gives an empty list.
    val episodes = series.seasons[season].orEmpty()
    // The emptiness check matters: all on an empty list is true, so a season with no episodes
    // would otherwise show as watched.
    val watched = episodes.isNotEmpty() && episodes.all { viewModel.isWatched(it) }
    val hasNew = episodes.any { viewModel.isNew(it) }
    // A null selection matches no chip; the click lambda is remembered per view model and season.
    FilterChip(
        selected = selectedSeason.value == season,
        onClick = remember(viewModel, season) { { viewModel.selectSeason(season) } },
        label = { SeasonChipLabel(season, watched, hasNew) },
        shape = RoundedCornerShape(50),
        colors = FilterChipDefaults.filterChipColors(
            containerColor = AromaColors.surface,
            selectedContainerColor = MaterialTheme.colorScheme.primary,
            selectedLabelColor = Color.White,
        ),
        border = null,
    )
}
