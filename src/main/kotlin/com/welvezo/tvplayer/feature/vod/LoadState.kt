package com.welvezo.tvplayer.feature.vod

/** A details screen's data: still loading, ready, or failed to load. */
sealed interface LoadState<out T> {
    data object Loading : LoadState<Nothing>
    data class Ready<out T>(val value: T) : LoadState<T>
    data object Failed : LoadState<Nothing>
}
