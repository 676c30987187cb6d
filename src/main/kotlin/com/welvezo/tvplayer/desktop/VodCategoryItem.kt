package com.welvezo.tvplayer.desktop

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.PointerMatcher
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.onClick
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Sort
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.pointer.PointerButton
import androidx.compose.ui.unit.dp
import com.welvezo.tvplayer.feature.vod.VodBrowseViewModel
import com.welvezo.tvplayer.feature.vod.VodCategory
import com.welvezo.tvplayer.feature.vod.VodFilter

/**
 * Content of one category row: a chip that selects the category and, for a category that can
 * be moved, starts and drives a reorder.
 */
@OptIn(ExperimentalFoundationApi::class)
internal class VodCategoryItem(
    private val items: List<Any?>,
    private val viewModel: VodBrowseViewModel,
    private val movingFocus: FocusRequester,
    private val rtl: Boolean,
    private val moving: MutableState<String?>,
    private val filter: State<VodFilter>,
    private val askPinFor: MutableState<VodCategory?>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Every item in this list must be a VodCategory, or the cast throws.
        val c = items[index] as VodCategory
        // Virtual pseudo-categories can't be reordered.
        val isVirtual = c.virtual != null
        // Moves are addressed by id, so a category without one can't move.
        val movable = c.id != null && !isVirtual
        // The null-id check keeps a category without an id from matching when nothing is moving,
        // since null would equal null.
        val isMoving = c.id != null && c.id == moving.value
        val base = categoryName(c)
        // Name followed by the item count.
        val label = "$base  ${c.count}"
        // The click action is rebuilt when isMoving changes, so the chip always acts on its
        // current mode.
        Chip(
            label,
            // Selected when it is the filtered category, or while it is being moved.
            c.id == filter.value.categoryId || isMoving,
            remember(isMoving, c, viewModel) { CategoryClickAction(isMoving, c, viewModel, moving, askPinFor) },
            // A locked category shows a padlock leading icon.
            when {
                // The sort icon takes precedence, so a locked chip shows it instead of the padlock
                // while moving.
                isMoving -> { { Icon(Icons.AutoMirrored.Filled.Sort, null, Modifier.size(16.dp)) } }
                c.locked -> { { Icon(Icons.Default.Lock, null, Modifier.size(16.dp)) } }
                else -> null
            },
            // The moving chip takes focus.
            Modifier
                .then(if (isMoving) Modifier.focusRequester(movingFocus) else Modifier)
                .then(
                    if (movable) {
                        // Right click or the menu key starts moving the category.
                        Modifier
                            .onClick(
                                matcher = PointerMatcher.mouse(PointerButton.Secondary),
                                onClick = remember(c.id) { ClickSetMovingAction(c.id, moving) },
                            )
                            .menuKey(remember(c.id) { MenuKeySetMovingAction(c.id, moving) })
                    } else {
                        // Chips that can't move get no right-click or menu-key handler, so they
                        // can never start a move.
                        Modifier
                    },
                )
                // While moving, Left/Right move the chip; the keys are swapped for RTL.
                .reorderKeys(
                    isMoving,
                    if (rtl) Key.DirectionRight else Key.DirectionLeft,
                    if (rtl) Key.DirectionLeft else Key.DirectionRight,
                    remember(c.id, viewModel) { MoveCategoryAction(c.id, viewModel) },
                    remember { ClearMovingAction(moving) },
                ),
        )
    }
}
