package com.welvezo.tvplayer.core.database

/** A category id and how many items it holds. */
public data class CategoryCount(
    public val categoryId: String?,
    public val count: Int,
)
