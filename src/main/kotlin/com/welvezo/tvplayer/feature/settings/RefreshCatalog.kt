/*
 * Awaits a catalog sync, then reports its outcome and its completion through two Compose states
 * that the caller owns.
 */
package com.welvezo.tvplayer.feature.settings

import androidx.compose.runtime.MutableState

import com.welvezo.tvplayer.core.data.catalog.CatalogRepository

/**
 * Runs a catalog sync, stores its outcome in [resultState] (true = ok, false = failed)
 * and then clears [refreshingState].
 */
internal suspend fun refreshCatalog(
    catalog: CatalogRepository,
    resultState: MutableState<Boolean?>,
    refreshingState: MutableState<Boolean>,
) {
    resultState.value = catalog.sync()
    // Cleared only after the result is stored, and only when sync returns.
    refreshingState.value = false
}
