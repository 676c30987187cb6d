package com.welvezo.tvplayer.desktop

import androidx.compose.runtime.MutableState
import com.welvezo.tvplayer.feature.vod.VodBrowseViewModel
import com.welvezo.tvplayer.feature.vod.VodCategory

/**
 * Normal: select that category. Moving: a click ends the move. Locked: open the PIN prompt
 * instead.
 */
internal class CategoryClickAction(
    private val isMoving: Boolean,
    private val category: VodCategory,
    private val viewModel: VodBrowseViewModel,
    private val moving: MutableState<String?>,
    private val askPinFor: MutableState<VodCategory?>,
) : () -> Unit {
    override fun invoke() {
        // Order matters: a click on the moving chip ends the move even if the category is locked,
        // and a locked category is never selected without the PIN prompt.
        when {
            isMoving -> moving.value = null
            category.locked -> askPinFor.value = category
            else -> viewModel.selectCategory(category.id)
        }
    }
}
