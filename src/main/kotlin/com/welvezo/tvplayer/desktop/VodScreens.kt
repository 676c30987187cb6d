/*
 * Builds the movies or series browser from VodBrowseViewModel state: the category name shown on
 * each chip, a pill-shaped filter chip, and the screen that puts them together. VodScreen collects
 * the view model's flows, so every change recomposes the screen. User actions go back to the view
 * model through selectCategory, setYear, unlock and the remembered action objects. The PIN target,
 * the move-mode chip and the filter are kept as State holders so that each category chip can read
 * and write them. The screen stacks a category rail, a filter row, a count and a paged poster grid
 * that is swapped for a message when a category is locked or has no results.
 */
package com.welvezo.tvplayer.desktop

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Sort
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.outlined.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.IconButton
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.DropdownMenu
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.itemKey
import com.welvezo.tvplayer.core.database.ContentType
import com.welvezo.tvplayer.core.designsystem.AromaColors
import com.welvezo.tvplayer.core.designsystem.component.PinDialog
import com.welvezo.tvplayer.desktop.player.BackHandler
import com.welvezo.tvplayer.desktop.res.Res
import com.welvezo.tvplayer.desktop.res.badge_new_episode_short
import com.welvezo.tvplayer.desktop.res.move_hint_horizontal
import com.welvezo.tvplayer.desktop.res.vod_all
import com.welvezo.tvplayer.desktop.res.vod_all_qualities
import com.welvezo.tvplayer.desktop.res.vod_all_years
import com.welvezo.tvplayer.desktop.res.vod_continue
import com.welvezo.tvplayer.desktop.res.vod_count
import com.welvezo.tvplayer.desktop.res.vod_locked_hint
import com.welvezo.tvplayer.desktop.res.vod_locked_title
import com.welvezo.tvplayer.desktop.res.vod_movies_empty
import com.welvezo.tvplayer.desktop.res.vod_no_results
import com.welvezo.tvplayer.desktop.res.vod_recent
import com.welvezo.tvplayer.desktop.res.vod_series_empty
import com.welvezo.tvplayer.desktop.res.vod_sort_name
import com.welvezo.tvplayer.desktop.res.vod_sort_newest
import com.welvezo.tvplayer.desktop.res.vod_sort_rating
import com.welvezo.tvplayer.desktop.res.vod_top_list
import com.welvezo.tvplayer.desktop.res.vod_top_rated
import com.welvezo.tvplayer.feature.vod.VirtualCategory
import com.welvezo.tvplayer.feature.vod.VodBrowseViewModel
import com.welvezo.tvplayer.feature.vod.VodCategory
import com.welvezo.tvplayer.feature.vod.VodSort
import java.text.NumberFormat
import java.util.Locale
import org.jetbrains.compose.resources.pluralStringResource
import org.jetbrains.compose.resources.stringResource

/**
 * Virtual categories map to fixed strings, and Uhd uses the literal "4K". A real category shows
 * its own name, or the "all" string when its name is null. It must be composable because
 * stringResource reads the composition.
 */
@Composable
internal fun categoryName(c: VodCategory): String = when (c.virtual) {
    VirtualCategory.Recent -> stringResource(Res.string.vod_recent)
    VirtualCategory.TopRated -> stringResource(Res.string.vod_top_list)
    VirtualCategory.Continue -> stringResource(Res.string.vod_continue)
    VirtualCategory.Uhd -> "4K"
    null -> c.name ?: stringResource(Res.string.vod_all)
}

/** A pill-shaped filter chip with a single-line label. */
@Composable
internal fun Chip(
    text: String,
    selected: Boolean,
    onClick: () -> Unit,
    leading: (@Composable () -> Unit)? = null,
    modifier: Modifier = Modifier,
) {
    // A value of 50 is a percentage of the height, so both ends are fully round. Together with
    // border = null, an unselected chip is a flat surface-coloured pill.
    val shape = RoundedCornerShape(50)
    FilterChip(
        selected = selected,
        onClick = onClick,
        label = { Text(text, maxLines = 1) },
        leadingIcon = leading,
        colors = FilterChipDefaults.filterChipColors(
            containerColor = AromaColors.surface,
            selectedContainerColor = MaterialTheme.colorScheme.primary,
            selectedLabelColor = Color.White,
            selectedLeadingIconColor = Color.White,
        ),
        shape = shape,
        border = null,
        modifier = modifier,
    )
}

/**
 * Movies / series browser: category, sort, rating, year and quality filters
 * over a paged poster grid.
 */
@Composable
fun VodScreen(
    viewModel: VodBrowseViewModel,
    title: String,
    onOpen: (Long) -> Unit,
    onSearch: () -> Unit,
) {
    val categories by viewModel.categories.collectAsStateWithLifecycle()
    // The filter is kept as a State object as well as delegated, so VodCategoryItem can read the
    // current filter whenever it needs it instead of a value copied at composition.
    val filterState = viewModel.filter.collectAsStateWithLifecycle()
    val filter by filterState
    val years by viewModel.years.collectAsStateWithLifecycle()
    val count by viewModel.itemCount.collectAsStateWithLifecycle()
    val watched by viewModel.lastWatchedBySeries.collectAsStateWithLifecycle()
    // Reading an index from these paging items is what triggers loading of further pages.
    val pages = viewModel.items.collectAsLazyPagingItems()

    val isMovies = viewModel.type == ContentType.Movie
    // The State object itself is passed to each category item, which can set it to ask for a PIN,
    // while the screen reads and writes it through the delegate below.
    val pinFor = remember { mutableStateOf<VodCategory?>(null) }
    var askPinFor by pinFor
    var yearMenu by remember { mutableStateOf(false) }
    // If no category matches the filter's id (for example before categories arrive), current is
    // null and the screen treats the selection as unlocked.
    val current = categories.firstOrNull { it.id == filter.categoryId }
    val locked = current?.locked == true

    // The dialog stays up while a category is pending. Only after unlock succeeds is that category
    // actually selected. Dismissing just clears the request and keeps the old selection.
    askPinFor?.let { cat ->
        PinDialog(
            title = stringResource(Res.string.vod_locked_title),
            onDismiss = { askPinFor = null },
            verify = viewModel::unlock,
            onUnlocked = {
                askPinFor = null
                viewModel.selectCategory(cat.id)
            },
        )
    }

    Column(Modifier.fillMaxSize()) {
        TopBar(
            title = title,
            actions = {
                IconButton(onClick = onSearch) {
                    Icon(Icons.Outlined.Search, contentDescription = null, tint = AromaColors.text)
                }
            },
        )

        // With no categories at all, only the type-specific empty message is shown below the top
        // bar.
        if (categories.isEmpty()) {
            Empty(stringResource(if (isMovies) Res.string.vod_movies_empty else Res.string.vod_series_empty))
        } else {
            // Category chips row — tapping a locked one asks for the PIN first.
            // Keep the selected chip scrolled into view.
            val chipRail = rememberLazyListState()
            // This reruns when the selection changes or the list length changes. If the selected
            // id is not in the list, indexOfFirst gives -1 and the rail does not scroll.
            LaunchedEffect(filter.categoryId, categories.size) {
                val i = categories.indexOfFirst { it.id == filter.categoryId }
                if (i >= 0) chipRail.animateScrollToItem(i)
            }

            // Move mode: the id of the lifted chip, if any.
            val movingState = remember { mutableStateOf<String?>(null) }
            // When this is non-null, the rail is in move mode; movingState is handed to the chips
            // so the lifted chip can set or clear it.
            var moving by movingState
            val inMove = moving != null
            // Back is intercepted only in move mode, where it drops the lifted chip instead of
            // leaving the screen.
            BackHandler(inMove) { moving = null }
            // Focus the lifted chip once a frame has passed.
            val moveFocus = remember { FocusRequester() }
            LaunchedEffect(moving) {
                if (moving != null) {
                    // Waiting one frame lets the lifted chip compose and attach moveFocus before
                    // focus is requested.
                    withFrameNanos { }
                    // requestFocus throws if no node is attached yet, and runCatching discards
                    // that failure.
                    runCatching { moveFocus.requestFocus() }
                }
            }
            // The layout direction is passed to every category chip along with the shared state.
            val rtl = LocalLayoutDirection.current == LayoutDirection.Rtl

            if (inMove) {
                Text(
                    stringResource(Res.string.move_hint_horizontal),
                    color = MaterialTheme.colorScheme.primary,
                    fontSize = 11.sp,
                    modifier = Modifier.padding(horizontal = 20.dp, vertical = 2.dp),
                )
            }

            ArrowRow(
                state = chipRail,
                contentPadding = PaddingValues(horizontal = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // A category with a null id is keyed as "__all", so the unfiltered entry still
                // gets a non-null key.
                items(
                    categories.size,
                    key = VodCategoryKey({ (it as VodCategory).id ?: "__all" }, categories),
                    contentType = VodCategoryContentType(VodCategoryNullContentType, categories),
                ) { VodCategoryItem(categories, viewModel, moveFocus, rtl, movingState, filterState, pinFor)(this, it) }
            }

            // Sort / min-rating / year / quality filters.
            ArrowRow(
                contentPadding = PaddingValues(horizontal = 16.dp, vertical = 6.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // The sort chip is never shown as selected, and its label names the current sort.
                // The cycle action is remembered per view model, so clicks reuse one object across
                // recompositions.
                item {
                    Chip(
                        selected = false,
                        onClick = remember(viewModel) { CycleSortAction(viewModel) },
                        text = stringResource(
                            when (filter.sort) {
                                VodSort.Newest -> Res.string.vod_sort_newest
                                VodSort.Name -> Res.string.vod_sort_name
                                VodSort.Rating -> Res.string.vod_sort_rating
                            }
                        ),
                        leading = {
                            Icon(Icons.AutoMirrored.Filled.Sort, contentDescription = null, modifier = Modifier.size(16.dp))
                        },
                    )
                }
                // The chip counts as active whenever any minimum rating is set, whatever its
                // value.
                item {
                    Chip(
                        selected = filter.minRating != null,
                        onClick = remember(viewModel) { ToggleTopRatedAction(viewModel) },
                        text = stringResource(Res.string.vod_top_rated),
                        leading = {
                            Icon(Icons.Filled.Star, contentDescription = null, modifier = Modifier.size(16.dp))
                        },
                    )
                }
                // Clicking only opens the menu. The label shows the chosen year or the "all years"
                // text.
                item {
                    Chip(
                        selected = filter.year != null,
                        onClick = { yearMenu = true },
                        text = filter.year?.toString() ?: stringResource(Res.string.vod_all_years),
                    )
                    // The first entry clears the year filter. Every entry closes the menu after
                    // setting the year.
                    DropdownMenu(expanded = yearMenu, onDismissRequest = { yearMenu = false }) {
                        DropdownMenuItem(
                            text = { Text(stringResource(Res.string.vod_all_years)) },
                            onClick = { viewModel.setYear(null); yearMenu = false },
                        )
                        // One entry is shown per year in the order the view model emits them.
                        years.forEach { year ->
                            DropdownMenuItem(
                                text = { Text(year.toString()) },
                                onClick = { viewModel.setYear(year); yearMenu = false },
                            )
                        }
                    }
                }
                // The label is the quality string itself when one is set, otherwise the "all
                // qualities" text.
                item {
                    Chip(
                        selected = filter.quality != null,
                        onClick = remember(viewModel) { CycleQualityAction(viewModel) },
                        text = filter.quality ?: stringResource(Res.string.vod_all_qualities),
                    )
                }
            }

            // Item count; hidden while unknown.
            count?.let { n ->
                Text(
                    pluralStringResource(Res.plurals.vod_count, n, NumberFormat.getIntegerInstance(Locale.US).format(n)),
                    color = AromaColors.textFaint,
                    fontSize = 12.sp,
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 2.dp),
                )
            }

            // A locked category shows the hint even if pages already hold items. The no-results
            // message needs both zero loaded items and a known total of exactly 0. While the total
            // is still null, an empty grid is shown instead.
            if (locked) {
                Empty(stringResource(Res.string.vod_locked_hint))
            } else if (pages.itemCount == 0 && count == 0) {
                Empty(stringResource(Res.string.vod_no_results))
            } else {
                // The grid fits as many columns of at least 160dp as the width allows and
                // stretches them to fill the row.
                LazyVerticalGrid(
                    columns = GridCells.Adaptive(160.dp),
                    modifier = Modifier.navEntry(),
                    contentPadding = PaddingValues(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 24.dp),
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                    verticalArrangement = Arrangement.spacedBy(6.dp),
                ) {
                    // Keying by item id keeps tile identity stable as pages load or shift.
                    items(
                        count = pages.itemCount,
                        key = pages.itemKey { it.id },
                    ) { index ->
                        val item = pages[index] ?: return@items
                        // The added value is scaled by 1000 before it is compared with the
                        // last-watched value. For example, added = 5 and watched = 4000 gives 5000
                        // > 4000, so the item is unseen. A series with no watched entry is never
                        // marked unseen.
                        val unseen = watched[item.id]?.let { item.added * 1000 > it } ?: false
                        // The new-episode badge wins over the 4K badge; any other item gets no
                        // badge.
                        val badge = when {
                                unseen -> stringResource(Res.string.badge_new_episode_short)
                                item.quality == "4K" -> "4K"
                                else -> null
                            }
                        // The tile reports only the item id, and opening it is left to the caller
                        // through onOpen.
                        PosterTile(
                            title = item.title,
                            imageUrl = item.image,
                            rating = item.rating,
                            onClick = { onOpen(item.id) },
                            badge = badge,
                        )
                    }
                }
            }
        }
    }
}
