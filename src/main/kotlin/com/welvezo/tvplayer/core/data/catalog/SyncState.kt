/*
 * A status that is Pending, Running, Failed, or Done; only Done carries a count.
 */
package com.welvezo.tvplayer.core.data.catalog

sealed interface SyncState {
    data object Pending : SyncState
    data object Running : SyncState
    data class Done(val count: Int) : SyncState
    data object Failed : SyncState
}
