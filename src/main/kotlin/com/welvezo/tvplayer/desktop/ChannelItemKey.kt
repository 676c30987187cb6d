/*
 * Maps a row index to a key by handing the index and its channel to key.
 */
package com.welvezo.tvplayer.desktop

import com.welvezo.tvplayer.core.database.LiveChannelEntity

class ChannelItemKey(private val key: (Int, Any) -> Any, private val items: List<LiveChannelEntity>) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(index, items[index])
}
