/*
 * Wraps viewModel.toggleTopRated as a () -> Unit callback that calls it once per invocation.
 */
package com.welvezo.tvplayer.desktop

import com.welvezo.tvplayer.feature.vod.VodBrowseViewModel

internal class ToggleTopRatedAction(
    private val viewModel: VodBrowseViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.toggleTopRated()
    }
}
