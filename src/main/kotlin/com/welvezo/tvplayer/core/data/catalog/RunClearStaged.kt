package com.welvezo.tvplayer.core.data.catalog

// Runs clearStaged, capturing any failure in the returned Result.
internal suspend fun runClearStaged(clearStaged: suspend () -> Unit) = runCatching { clearStaged() }
