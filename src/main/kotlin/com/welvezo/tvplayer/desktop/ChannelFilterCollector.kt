/*
 * Each emitted filter is applied in place to the shared list. Entries that are already null are
 * skipped, and cleared entries are never restored, so a later, looser filter cannot bring a
 * channel back.
 */
package com.welvezo.tvplayer.desktop

import androidx.compose.runtime.snapshots.SnapshotStateList

import com.welvezo.tvplayer.core.data.parental.CategoryFilter
import com.welvezo.tvplayer.core.database.LiveChannelEntity

import kotlinx.coroutines.flow.FlowCollector

/** Nulls out channels the category filter disallows, so the
 * `SnapshotStateList` keeps its original size. */
internal class ChannelFilterCollector(
    private val channels: SnapshotStateList<LiveChannelEntity?>,
) : FlowCollector<CategoryFilter> {
    override suspend fun emit(value: CategoryFilter) {
        for (i in channels.indices) {
            val current = channels[i] ?: continue
            if (!value.allows(current.categoryId)) {
                // Writing null instead of removing keeps every other channel at its index.
                channels[i] = null
            }
        }
    }
}
