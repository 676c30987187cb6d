/*
 * Suspend lambda object that runs container.refreshRemote(), discarding its result and never using
 * the passed scope.
 */
package com.welvezo.tvplayer.desktop

import com.welvezo.tvplayer.core.runtime.AppContainer
import kotlinx.coroutines.CoroutineScope

internal class RefreshRemoteAction(private val container: AppContainer) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        container.refreshRemote()
    }
}
