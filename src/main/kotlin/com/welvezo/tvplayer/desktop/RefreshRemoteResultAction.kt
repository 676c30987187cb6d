/*
 * Suspend lambda object that runs container.refreshRemote() and returns its RefreshResult, which
 * may be null; the scope argument goes unused.
 */
package com.welvezo.tvplayer.desktop

import com.welvezo.tvplayer.core.data.remote.RefreshResult
import com.welvezo.tvplayer.core.runtime.AppContainer
import kotlinx.coroutines.CoroutineScope

internal class RefreshRemoteResultAction(private val container: AppContainer) : suspend (CoroutineScope) -> RefreshResult? {
    override suspend fun invoke(scope: CoroutineScope): RefreshResult? = container.refreshRemote()
}
