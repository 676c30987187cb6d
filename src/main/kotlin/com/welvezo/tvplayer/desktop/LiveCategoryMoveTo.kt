/*
 * Forwards the received Int with c.id to viewModel.moveCategory, the same call the row's -1 and +1
 * arrow buttons make.
 */
package com.welvezo.tvplayer.desktop

import com.welvezo.tvplayer.feature.live.LiveCategory
import com.welvezo.tvplayer.feature.live.LiveViewModel

internal class LiveCategoryMoveTo(private val viewModel: LiveViewModel, private val c: LiveCategory): (Int) -> Unit {
    override fun invoke(it: Int) {
        viewModel.moveCategory(c.id, it)
    }

}
