package com.welvezo.tvplayer.core.data.catalog

/** A clear-staged step that does nothing. */
internal suspend fun emptyClearStaged() = Unit
