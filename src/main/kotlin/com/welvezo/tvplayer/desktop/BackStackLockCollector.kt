/*
 * On each emission, whatever its value, scans the back stack bottom-up for the first movie, series
 * or player route the parental check rejects, then pops that entry and every entry above it.
 */
package com.welvezo.tvplayer.desktop

import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.welvezo.tvplayer.core.database.ContentType
import com.welvezo.tvplayer.core.runtime.AppContainer
import kotlinx.coroutines.flow.FlowCollector

internal class BackStackLockCollector(
    private val container: AppContainer,
    private val backStack: SnapshotStateList<Entry>,
    private val saved: SaveableStateHolder,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        val parental = container.parental
        var removeFrom = -1
        for (i in backStack.indices) {
            val route = backStack[i].route
            val blocked = when (route) {
                is Route.MovieDetails -> !parental.allows(ContentType.Movie, route.streamId)
                is Route.SeriesDetails -> !parental.allows(ContentType.Series, route.seriesId)
                is Route.Player -> {
                    // A player request carrying a series id is checked as that series rather than
                    // as its own item.
                    val seriesId = route.request.seriesId
                    if (seriesId != null) {
                        !parental.allows(ContentType.Series, seriesId)
                    } else {
                        !parental.allows(route.request.type, route.request.itemId)
                    }
                }
                else -> false
            }
            if (blocked) { removeFrom = i; break }
        }
        if (removeFrom >= 0) {
            // Pops until lastIndex drops below removeFrom: with 5 entries and removeFrom 2, three
            // pops leave entries 0 and 1.
            while (backStack.lastIndex >= removeFrom) pop(backStack, saved)
        }
    }
}
