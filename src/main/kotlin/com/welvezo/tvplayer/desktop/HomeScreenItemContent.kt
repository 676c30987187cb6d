package com.welvezo.tvplayer.desktop

import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.welvezo.tvplayer.core.database.SeriesEntity
import com.welvezo.tvplayer.feature.home.HomeState
import com.welvezo.tvplayer.desktop.res.Res
import com.welvezo.tvplayer.desktop.res.badge_new
import com.welvezo.tvplayer.desktop.res.badge_new_episode

import org.jetbrains.compose.resources.stringResource

internal class HomeScreenItemContent(
    private val items: List<SeriesEntity>,
    private val onOpenSeries: (SeriesEntity) -> Unit,
    private val homeState: State<HomeState>,
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        // index must lie within items, or this throws IndexOutOfBoundsException.
        val s = items[index]
        // The click lambda is remembered per onOpenSeries and series, so it stays stable across
        // recompositions. Reading homeState.value recomposes this tile when HomeState changes.
        // Tiles whose seriesId is in seriesWithNewEpisodes get the new-episode badge, others the
        // plain one.
        PosterTile(
            title = s.name,
            imageUrl = s.cover,
            rating = s.rating,
            onClick = remember(onOpenSeries, s) { { onOpenSeries(s) } },
            modifier = Modifier.width(160.dp),
            badge = stringResource(
                if (homeState.value.seriesWithNewEpisodes.contains(s.seriesId))
                    Res.string.badge_new_episode
                else
                    Res.string.badge_new
            ),
        )
    }
}
