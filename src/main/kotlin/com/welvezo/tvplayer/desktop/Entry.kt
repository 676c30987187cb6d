package com.welvezo.tvplayer.desktop

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * A navigation entry: a [Route] plus its own [viewModelStore].
 */
class Entry(
    val id: Int,
    val route: Route,
) : ViewModelStoreOwner {
    /**
     * Each entry gets a fresh store, so view models are never shared between entries.
     */
    override val viewModelStore = ViewModelStore()
}
