package com.welvezo.tvplayer.feature.player

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class AllowedCollector(
    private val viewModel: PlayerViewModel,
) : FlowCollector<Boolean> {
    /**
     * The emitted value is ignored. The current request is rechecked, and a refusal stops playback
     * and marks it unplayable.
     */
    override suspend fun emit(value: Boolean) {
        val request = viewModel._state.value.request
        val allowed = viewModel.allowedNow(request)
        if (!allowed) {
            viewModel.player.stop()
            viewModel._state.update { it.copy(unplayable = true) }
        }
    }
}
