/*
 * Evaluates afterSignIn(container, account) first, because Kotlin evaluates arguments before the
 * call. Its result then goes to replaceAll, together with the live player, back stack, saveable
 * state holder and id counter.
 */
package com.welvezo.tvplayer.desktop

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.welvezo.tvplayer.core.data.account.SavedAccount
import com.welvezo.tvplayer.core.runtime.AppContainer
import com.welvezo.tvplayer.desktop.player.LivePlayer

internal suspend fun signInAndReplace(
    account: SavedAccount,
    container: AppContainer,
    livePlayer: LivePlayer,
    backStack: SnapshotStateList<Entry>,
    saved: SaveableStateHolder,
    nextId: MutableState<Int>,
) {
    replaceAll(livePlayer, backStack, saved, nextId, afterSignIn(container, account))
}
