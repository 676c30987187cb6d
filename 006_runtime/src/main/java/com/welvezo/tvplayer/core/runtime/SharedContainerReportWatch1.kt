package com.welvezo.tvplayer.core.runtime

import com.welvezo.tvplayer.core.data.playback.WatchReport
import com.welvezo.tvplayer.core.data.remote.RemoteConfigRepository

import kotlinx.coroutines.CoroutineScope

// Sends a watch report through the remote config repository.
internal class SharedContainerReportWatch1(
    private val repository: RemoteConfigRepository,
    private val report: WatchReport,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends until reportActivity returns; exceptions are not caught here, they reach
        // whoever runs this block.
        repository.reportActivity(report)
    }
}
