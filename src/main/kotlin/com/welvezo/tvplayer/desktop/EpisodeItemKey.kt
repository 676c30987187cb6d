/*
 * Maps a row index to a key by handing the index and its episode to key.
 */
package com.welvezo.tvplayer.desktop

import com.welvezo.tvplayer.core.data.playback.PlayRequest

class EpisodeItemKey(private val key: (Int, Any) -> Any, private val items: List<PlayRequest>) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(index, items[index])
}
