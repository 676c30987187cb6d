/*
 * Renders one filter chip of a lazy search-tab row. The lazy list calls invoke with an index. That
 * index picks a tab and label pair, and the chip is marked selected when the shared tab state
 * equals that tab. A click action is built from the view model and the tab.
 */
package com.welvezo.tvplayer.desktop

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import com.welvezo.tvplayer.core.designsystem.AromaColors
import com.welvezo.tvplayer.feature.search.SearchTab
import com.welvezo.tvplayer.feature.search.SearchViewModel
import org.jetbrains.compose.resources.StringResource

// Search-tab chip row item.
class FilterChipItemContent(
    private val items: List<Pair<SearchTab, StringResource>>,
    private val viewModel: SearchViewModel,
    private val tabState: State<SearchTab>,
) {
    @Composable
    operator fun invoke(
        itemScope: LazyItemScope,
        index: Int,
    ) {
        // The index must lie within items, or the lookup throws IndexOutOfBoundsException.
        val (tab, label) = items[index]
        // Reading tabState.value here makes this item recompose when the selected tab changes.
        val selected = tabState.value == tab
        // Keyed on viewModel and tab, so the click lambda survives recomposition and is rebuilt
        // only when either changes.
        val onClick = remember(viewModel, tab) {
            // Given directly as the chip's onClick, so SelectTabAction must be usable as a
            // no-argument function.
            SelectTabAction(
                viewModel,
                tab,
            )
        }
        // RoundedCornerShape(50) means 50 percent corners, giving pill ends. The border is null,
        // so only the container colour shows selection: the surface colour when unselected, the
        // theme primary with white label when selected.
        FilterChip(
            selected = selected,
            onClick = onClick,
            label = ChipLabelContent(label),
            shape = RoundedCornerShape(50),
            colors = FilterChipDefaults.filterChipColors(
                containerColor = AromaColors.surface,
                selectedContainerColor = MaterialTheme.colorScheme.primary,
                selectedLabelColor = Color.White,
            ),
            border = null,
        )
    }
}
