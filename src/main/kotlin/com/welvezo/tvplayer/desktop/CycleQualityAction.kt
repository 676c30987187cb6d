/*
 * Wraps viewModel.cycleQuality as a () -> Unit callback that calls it once per invocation.
 */
package com.welvezo.tvplayer.desktop

import com.welvezo.tvplayer.feature.vod.VodBrowseViewModel

internal class CycleQualityAction(
    private val viewModel: VodBrowseViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.cycleQuality()
    }
}
