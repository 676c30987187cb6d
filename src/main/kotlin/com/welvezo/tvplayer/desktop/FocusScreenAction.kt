/*
 * Binds a fixed screen index into a no-argument callback that forwards it to the view model.
 */
package com.welvezo.tvplayer.desktop

import com.welvezo.tvplayer.feature.live.MultiViewModel

/** Focuses the given screen of the multi view. */
internal class FocusScreenAction(
    private val viewModel: MultiViewModel,
    private val screenIndex: Int,
) : () -> Unit {
    override fun invoke() {
        viewModel.focusedScreen = screenIndex
    }
}
