/*
 * Describes one live channel; its icon, category and EPG id may be absent.
 */
package com.welvezo.tvplayer.core.network.xtream

data class XtreamChannel(
    val streamId: Long,
    val number: Int,
    val name: String,
    val icon: String?,
    val categoryId: String?,
    val epgChannelId: String?,
    val archiveDays: Int,
    val added: Long,
)
