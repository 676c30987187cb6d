/*
 * An episode content-type function that ignores the episode and always returns null.
 */
package com.welvezo.tvplayer.desktop

import com.welvezo.tvplayer.core.data.catalog.EpisodeDetails

object SeriesItemsNullContentType : Function1<EpisodeDetails, Nothing?> {
    override fun invoke(episode: EpisodeDetails): Nothing? = null
}
