package com.welvezo.tvplayer.core.database

/** How many of a profile's favorites are filed into one group. */
data class GroupCount(
    val groupId: Long,
    val count: Int,
)
