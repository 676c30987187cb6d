package com.welvezo.tvplayer.core.runtime

import com.welvezo.tvplayer.core.branding.Branding
import com.welvezo.tvplayer.core.data.remote.RemoteConfig

import kotlinx.coroutines.flow.FlowCollector

// Maps each remote config to its branding, falling back to the base branding when there is none.
internal class SharedContainerSpecialMap2(
    private val downstream: FlowCollector<Branding>,
    private val container: SharedContainer,
) : FlowCollector<RemoteConfig?> {
    override suspend fun emit(value: RemoteConfig?) {
        // A null config emits baseBranding, so every upstream value, null included, yields one
        // downstream emission, in order.
        downstream.emit(value?.let { container.withRemote(it) } ?: container.baseBranding)
    }
}
