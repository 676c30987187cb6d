package com.welvezo.tvplayer.desktop

import com.welvezo.tvplayer.feature.vod.VodBrowseViewModel

/**
 * Moves the category by [step] positions; does nothing for a category without an id.
 */
internal class MoveCategoryAction(
    private val id: String?,
    private val viewModel: VodBrowseViewModel,
) : (Int) -> Unit {
    override fun invoke(step: Int) {
        // A null id leaves nothing to move, so the view model is never called.
        id?.let { ci -> viewModel.moveCategory(ci, step) }
    }
}
