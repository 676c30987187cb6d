/*
 * Key extractor giving CategoryFilter each channel's nullable categoryId.
 */
package com.welvezo.tvplayer.core.database

internal object ChannelCategoryId : Function1<LiveChannelEntity, String?> {
    override fun invoke(c: LiveChannelEntity): String? = c.categoryId
}
