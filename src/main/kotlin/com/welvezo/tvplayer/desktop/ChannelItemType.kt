/*
 * Gives each channel row a null content type; an out-of-range index still throws.
 */
package com.welvezo.tvplayer.desktop

import com.welvezo.tvplayer.core.database.LiveChannelEntity

class ChannelItemType(private val items: List<LiveChannelEntity>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
