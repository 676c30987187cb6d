/*
 * Renders one live category row for a list index, deriving its label, movability and highlight
 * from the shared moving and selected states. Clicks go to LiveCategoryClick and the move grip
 * goes to LiveCategoryMoveTarget. The row in move mode takes the shared FocusRequester and handles
 * up and down keys through reorderKeys.
 */
package com.welvezo.tvplayer.desktop

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.input.key.Key

import com.welvezo.tvplayer.desktop.res.Res
import com.welvezo.tvplayer.desktop.res.live_all
import com.welvezo.tvplayer.desktop.res.live_favorites
import com.welvezo.tvplayer.feature.live.LiveCategory
import com.welvezo.tvplayer.feature.live.LiveViewModel

import org.jetbrains.compose.resources.stringResource

class LiveCategoryRowsItem(
    private val items: List<Any?>,
    private val viewModel: LiveViewModel,
    private val movingFocus: FocusRequester,
    private val moving: MutableState<String?>,
    private val selected: State<String?>,
    private val askPinFor: MutableState<LiveCategory?>,
) {
    @Composable
            operator fun invoke(lazyItemScope: LazyItemScope, index: Int) {
                // The cast assumes every item is a LiveCategory; any other type throws
                // ClassCastException.
                val cat = items[index] as LiveCategory
                val isFavCat = cat.id == LiveViewModel.FAVORITES
                val catName = cat.name
                // A null name falls back to a localized label: favorites for the FAVORITES id,
                // otherwise all.
                val label = if (catName != null) catName else stringResource(if (isFavCat) Res.string.live_favorites else Res.string.live_all)
                // Only the FAVORITES and ALL entries cannot be reordered, so every other category
                // gets a move grip handler.
                val movable = cat.id != LiveViewModel.FAVORITES && cat.id != LiveViewModel.ALL
                val isMoving = cat.id == moving.value
                // A row in move mode is highlighted even when another category is selected.
                val highlighted = cat.id == selected.value || isMoving
                // Keyed on isMoving so that entering or leaving move mode rebuilds the click
                // handler.
                val onRowClick = remember(isMoving, cat, viewModel) { LiveCategoryClick(isMoving, cat, viewModel, moving, askPinFor) }
                val onRowMoveStart = if (movable) remember(cat) { LiveCategoryMoveTarget(cat, moving) } else null
                // The row being moved carries the shared FocusRequester.
                val rowModifier = Modifier
                        .then(if (isMoving) Modifier.focusRequester(movingFocus) else Modifier)
                        .reorderKeys(isMoving, Key.DirectionUp, Key.DirectionDown, remember(viewModel, cat) { LiveCategoryMoveTo(viewModel, cat) }, remember { LiveCategoryCancelMove(moving) })
                ListRow(
                    selected = highlighted,
                    onClick = onRowClick,
                    onMoveGripClick = onRowMoveStart,
                    modifier = rowModifier,
                ) {
                    with(LiveCategoryRowContent(isMoving, cat, label, viewModel)) { invoke() }
                }
            }
}
