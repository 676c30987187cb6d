package com.welvezo.tvplayer.desktop

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.welvezo.tvplayer.feature.search.SearchTab
import com.welvezo.tvplayer.feature.search.SearchViewModel
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.stringResource

/** A search-tab chip's click: makes [tab] the active one. */
internal class SelectTabAction(
    private val viewModel: SearchViewModel,
    private val tab: SearchTab,
) : () -> Unit {
    override fun invoke() {
        viewModel.tab.value = tab
    }
}

/** A search-tab chip's single-line label. */
internal fun ChipLabelContent(label: StringResource): @Composable () -> Unit = { Text(stringResource(label), maxLines = 1) }
