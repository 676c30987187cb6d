package com.welvezo.tvplayer.core.runtime

import com.welvezo.tvplayer.core.branding.Branding
import com.welvezo.tvplayer.core.data.remote.RemoteConfig

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Flow of branding derived from the upstream remote config flow.
internal class SharedContainerSpecialMap1(
    private val upstream: Flow<RemoteConfig?>,
    private val container: SharedContainer,
) : Flow<Branding> {
    override suspend fun collect(collector: FlowCollector<Branding>) {
        // Each collect starts a fresh upstream collection, so withRemote runs again for every
        // collector.
        upstream.collect(SharedContainerSpecialMap2(collector, container))
    }
}
