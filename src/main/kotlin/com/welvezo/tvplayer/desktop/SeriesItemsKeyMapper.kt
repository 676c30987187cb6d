/*
 * Maps a list index to the non-null key of the episode stored there. An index outside the list
 * throws.
 */
package com.welvezo.tvplayer.desktop

import com.welvezo.tvplayer.core.data.catalog.EpisodeDetails

class SeriesItemsKeyMapper(
    private val key: Function1<EpisodeDetails, Any>,
    private val items: List<EpisodeDetails>,
) : Function1<Int, Any> {
    override fun invoke(index: Int): Any = key(items[index])
}
