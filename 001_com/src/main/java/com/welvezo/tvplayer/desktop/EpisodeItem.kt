package com.welvezo.tvplayer.desktop

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.welvezo.tvplayer.desktop.res.Res
import com.welvezo.tvplayer.desktop.res.inbox_new_episodes

import org.jetbrains.compose.resources.pluralStringResource

private class EpisodeItem(
    private val items: List<Any?>,
    private val onOpenSeries: (Long) -> Unit,
) {
    @Composable
    operator fun invoke(thisItems: LazyItemScope, it: Int) {
        // Throws ClassCastException when the item at this index is not an EpisodeAlert.
        val e = items.get(it) as com.welvezo.tvplayer.core.data.library.EpisodeAlert
        // newEpisodes picks the plural form and is also the first format argument, ahead of the
        // name.
        InboxRow(
            title = pluralStringResource(
                Res.plurals.inbox_new_episodes,
                e.newEpisodes,
                e.newEpisodes,
                e.name
            ),
            subtitle = relativeDay(e.at),
            unread = true,
            evergreen = true,
            onActivate = remember(onOpenSeries, e) {
                OpenSeriesAction(onOpenSeries, e)
            },
        )
    }
}
