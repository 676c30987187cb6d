package com.welvezo.tvplayer.core.runtime

import com.welvezo.tvplayer.core.data.remote.RemoteConfigRepository
import com.welvezo.tvplayer.core.data.remote.SpeedResult

import kotlinx.coroutines.CoroutineScope

// Sends a speed test result through the remote config repository.
internal class SharedContainerRunSpeedTest1(
    private val repository: RemoteConfigRepository,
    private val result: SpeedResult,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The result is fixed at construction, so repeated invokes report it again; errors
        // propagate.
        repository.reportSpeedTest(result)
    }
}
