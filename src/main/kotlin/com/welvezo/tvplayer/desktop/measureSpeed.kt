package com.welvezo.tvplayer.desktop

import com.welvezo.tvplayer.core.data.remote.SpeedResult
import com.welvezo.tvplayer.core.data.remote.SpeedStage
import com.welvezo.tvplayer.core.runtime.AppContainer

/** Runs the speed test for a channel, reporting each stage through onStage,
 *  and returns the final result. */
suspend fun measureSpeed(
    container: AppContainer,
    channelId: Long?,
    onStage: (SpeedStage, SpeedResult) -> Unit,
) = container.runSpeedTest(channelId, onStage)
