/*
 * Shows a library screen with three sections picked by chips: favourites, watch history and
 * recordings. Favourites come from the view model's group, channel, movie and series flows. They
 * are shown as one chip per group and one horizontal shelf per kind. A secondary click or the menu
 * key on a card records it as `Picked`, which opens a menu to move it to the top, file it into a
 * group or remove it. History rows are labelled with the day they were watched and the percentage
 * watched. Clearing the history needs a confirmation first. Recordings are passed in by the caller
 * and drawn by LibraryRecordingItem.
 */
package com.welvezo.tvplayer.desktop

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.PointerMatcher
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.onClick
import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.pointer.PointerButton
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.welvezo.tvplayer.core.data.schedule.ScheduledProgramme
import com.welvezo.tvplayer.core.database.ContentType
import com.welvezo.tvplayer.core.database.LiveChannelEntity
import com.welvezo.tvplayer.core.database.WatchHistoryEntity
import com.welvezo.tvplayer.core.designsystem.AromaColors
import com.welvezo.tvplayer.core.designsystem.component.TextInputDialog
import com.welvezo.tvplayer.desktop.res.Res
import com.welvezo.tvplayer.desktop.res.library_all_groups
import com.welvezo.tvplayer.desktop.res.library_cancel
import com.welvezo.tvplayer.desktop.res.library_channels
import com.welvezo.tvplayer.desktop.res.library_clear_history
import com.welvezo.tvplayer.desktop.res.library_clear_history_confirm
import com.welvezo.tvplayer.desktop.res.library_delete_group
import com.welvezo.tvplayer.desktop.res.library_favorites
import com.welvezo.tvplayer.desktop.res.library_favorites_empty
import com.welvezo.tvplayer.desktop.res.library_group_empty
import com.welvezo.tvplayer.desktop.res.library_history
import com.welvezo.tvplayer.desktop.res.library_history_empty
import com.welvezo.tvplayer.desktop.res.library_long_press_hint
import com.welvezo.tvplayer.desktop.res.library_move_top
import com.welvezo.tvplayer.desktop.res.library_movies
import com.welvezo.tvplayer.desktop.res.library_new_group
import com.welvezo.tvplayer.desktop.res.library_no_group
import com.welvezo.tvplayer.desktop.res.library_put_in_group
import com.welvezo.tvplayer.desktop.res.library_recordings
import com.welvezo.tvplayer.desktop.res.library_recordings_empty
import com.welvezo.tvplayer.desktop.res.library_remove_favorite
import com.welvezo.tvplayer.desktop.res.library_save
import com.welvezo.tvplayer.desktop.res.library_series
import com.welvezo.tvplayer.desktop.res.library_today
import com.welvezo.tvplayer.desktop.res.library_yesterday
import com.welvezo.tvplayer.desktop.res.nav_favorites
import com.welvezo.tvplayer.feature.library.LibraryViewModel
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.stringResource

/** A favourite the item menu is open for. */
private data class Picked(val type: ContentType, val id: Long, val title: String)

/**
 * Favourite channels, films and series by group (add and delete groups; file, move to top or
 * remove a favourite from its menu), the watch history with resume and clear, and recordings.
 */
@Composable
fun LibraryScreen(
    viewModel: LibraryViewModel,
    onPlayChannel: (LiveChannelEntity) -> Unit,
    onOpenMovie: (Long) -> Unit,
    onOpenSeries: (Long) -> Unit,
    onOpenRecent: (WatchHistoryEntity) -> Unit,
    recordings: List<ScheduledProgramme>,
    onPlayRecording: (ScheduledProgramme) -> Unit,
    onRemoveRecording: (ScheduledProgramme) -> Unit,
    onBack: () -> Unit,
) {
    /**
     * The section index survives recreation. 0 is favourites, 1 is history, and any other value is
     * recordings.
     */
    var section by rememberSaveable { mutableStateOf(0) }
    Column(Modifier.fillMaxSize()) {
        TopBar(stringResource(Res.string.nav_favorites), onBack)
        ArrowRow(contentPadding = PaddingValues(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            val names = listOf(Res.string.library_favorites, Res.string.library_history, Res.string.library_recordings)
            // A chip's index is the section number it selects, so the order of `names` must match
            // the `when` below.
            items(names.size) { i -> Chip(stringResource(names[i]), section == i, { section = i }) }
        }
        when (section) {
            0 -> Favorites(viewModel, onPlayChannel, onOpenMovie, onOpenSeries)
            1 -> History(viewModel, onOpenRecent)
            else -> if (recordings.isEmpty()) Empty(stringResource(Res.string.library_recordings_empty)) else {
                // The clock is read with nowSeconds() only when the recordings list changes. The
                // items use that one moment until then, and the date format uses the default
                // locale and time zone.
                val item = remember(recordings) {
                    LibraryRecordingItem(recordings, nowSeconds(), onPlayRecording, onRemoveRecording, SimpleDateFormat("d MMM HH:mm"))
                }
                // Each index is handed to the remembered item renderer.
                LazyColumn(Modifier.fillMaxSize().navEntry()) { items(recordings.size) { with(item) { invoke(it) } } }
            }
        }
    }
}

/**
 * The favourites section: group chips, then the shelves of channels, films and series in the
 * selected group.
 */
@Composable
private fun Favorites(
    viewModel: LibraryViewModel,
    onPlayChannel: (LiveChannelEntity) -> Unit,
    onOpenMovie: (Long) -> Unit,
    onOpenSeries: (Long) -> Unit,
) {
    val groups by viewModel.groups.collectAsStateWithLifecycle()
    val selected by viewModel.selectedGroup.collectAsStateWithLifecycle()
    val channels by viewModel.channels.collectAsStateWithLifecycle()
    val movies by viewModel.movies.collectAsStateWithLifecycle()
    val series by viewModel.series.collectAsStateWithLifecycle()
    // True while the new-group name dialog is shown.
    var adding by remember { mutableStateOf(false) }
    // The favourite whose menu is open. Null closes the menu.
    var picked by remember { mutableStateOf<Picked?>(null) }

    if (adding) {
        // Group names are limited to 30 characters. Saving closes the dialog and then adds the
        // group with the entered text.
        TextInputDialog(
            title = stringResource(Res.string.library_new_group),
            initial = "",
            maxLength = 30,
            saveLabel = stringResource(Res.string.library_save),
            cancelLabel = stringResource(Res.string.library_cancel),
            onDone = { adding = false; viewModel.addGroup(it) },
            onDismiss = { adding = false },
        )
    }
    // The menu gets each group as an id and name pair. The count is dropped, and closing the menu
    // clears `picked`.
    picked?.let { FavoriteMenu(viewModel, it, groups.map { (g, _) -> g.id to g.name }) { picked = null } }

    ArrowRow(contentPadding = PaddingValues(16.dp, 8.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // -1L stands for "all groups", both in the selection and in the chip's selected check.
        item { Chip(stringResource(Res.string.library_all_groups), selected == -1L, { viewModel.selectGroup(-1L) }) }
        // Each group chip is keyed by its id and shows its name followed by its count.
        items(groups, key = { it.first.id }) { (g, count) ->
            Chip("${g.name}  $count", selected == g.id, { viewModel.selectGroup(g.id) })
        }
        item {
            Chip(
                stringResource(Res.string.library_new_group), false, { adding = true },
                leading = { Icon(Icons.Outlined.Add, contentDescription = null, modifier = Modifier.size(16.dp)) },
            )
        }
        // The delete action appears only when a real group is selected, and it deletes that
        // selected id.
        if (selected != -1L) {
            item {
                TextButton(onClick = { viewModel.deleteGroup(selected) }) {
                    Text(stringResource(Res.string.library_delete_group), color = AromaColors.textMuted)
                }
            }
        }
    }
    // When all three kinds are empty, the message depends on whether "all" or a single group is
    // selected. The early return skips the hint and the list.
    if (channels.isEmpty() && movies.isEmpty() && series.isEmpty()) {
        Empty(stringResource(if (selected == -1L) Res.string.library_favorites_empty else Res.string.library_group_empty))
        return
    }
    Text(
        stringResource(Res.string.library_long_press_hint),
        Modifier.padding(horizontal = 20.dp),
        color = AromaColors.textFaint,
        fontSize = 12.sp,
    )
    // Each shelf adds at most one lazy item, so empty kinds take up no space.
    LazyColumn(Modifier.fillMaxSize().navEntry(), contentPadding = PaddingValues(vertical = 8.dp)) {
        // A channel card plays on a click. A secondary click or the menu key opens its menu, keyed
        // by the Live type and the channel's streamId.
        shelf(Res.string.library_channels, channels) { ch ->
            Column(
                Modifier.width(130.dp).clip(RoundedCornerShape(10.dp)).clickable { onPlayChannel(ch) }
                    .itemMenu { picked = Picked(ContentType.Live, ch.streamId, ch.name) },
            ) {
                ChannelLogo(ch.icon, Modifier.width(130.dp).padding(bottom = 6.dp).size(130.dp, 80.dp))
                Text(ch.name, color = AromaColors.text, fontSize = 13.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
            }
        }
        // Films are identified by streamId and series by seriesId, both for opening and in the
        // menu.
        shelf(Res.string.library_movies, movies) { m ->
            MediaCard(m.name, m.icon, { onOpenMovie(m.streamId) }, modifier = Modifier.itemMenu { picked = Picked(ContentType.Movie, m.streamId, m.name) })
        }
        shelf(Res.string.library_series, series) { s ->
            MediaCard(s.name, s.cover, { onOpenSeries(s.seriesId) }, modifier = Modifier.itemMenu { picked = Picked(ContentType.Series, s.seriesId, s.name) })
        }
    }
}

/** A titled row of favourites of one kind; nothing when [list] is empty. */
private fun <T> LazyListScope.shelf(
    title: StringResource,
    list: List<T>,
    card: @Composable (T) -> Unit,
) {
    // An empty list adds no item, so its header is skipped as well.
    if (list.isEmpty()) return
    // The header and its horizontal row share one lazy item, so they always scroll together.
    item {
        SectionHeader(stringResource(title), Modifier.padding(top = 8.dp))
        ArrowRow(contentPadding = PaddingValues(16.dp, 8.dp), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            items(list.size) { card(list[it]) }
        }
    }
}

/** The secondary click or the menu key opens a favourite's menu. */
@OptIn(ExperimentalFoundationApi::class)
private fun Modifier.itemMenu(open: () -> Unit): Modifier =
    onClick(matcher = PointerMatcher.mouse(PointerButton.Secondary), onClick = open).menuKey(open)

/** A favourite's menu: move to top, file into a group (or none), remove. */
@Composable
private fun FavoriteMenu(viewModel: LibraryViewModel, item: Picked, groups: List<Pair<Long, String>>, onClose: () -> Unit) {
    // The current group is loaded asynchronously for the picked item. Until that load returns,
    // `current` is null, which is also the value that marks the "no group" row.
    val current by produceState<Long?>(null, item) { value = viewModel.groupOf(item.type, item.id) }
    // When true, the menu body switches to the group list. That list starts with a null "no group"
    // entry, and picking any entry calls setGroup with that id and closes the menu.
    var filing by remember { mutableStateOf(false) }
    NavDialog(onDismiss = onClose) {
        Column(Modifier.width(320.dp).background(AromaColors.surface, RoundedCornerShape(14.dp)).padding(12.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Text(item.title, Modifier.padding(8.dp), color = AromaColors.text, fontSize = 16.sp, maxLines = 1)
            if (!filing) {
                // Each action runs its view-model call and then closes the menu.
                PanelRow(stringResource(Res.string.library_move_top), false) { viewModel.moveToTop(item.type, item.id); onClose() }
                PanelRow(stringResource(Res.string.library_put_in_group), false) { filing = true }
                // Removing calls removeFavorite for the picked item and then closes the menu.
                PanelRow(stringResource(Res.string.library_remove_favorite), false) { viewModel.removeFavorite(item.type, item.id); onClose() }
            } else {
                (listOf<Pair<Long?, String>>(null to stringResource(Res.string.library_no_group)) + groups).forEach { (id, name) ->
                    PanelRow(name, id == current) { viewModel.setGroup(item.type, item.id, id); onClose() }
                }
            }
        }
    }
}

/**
 * The history section: a list of watched entries, each labelled with when it was watched and how
 * far it got.
 */
@Composable
private fun History(viewModel: LibraryViewModel, onOpenRecent: (WatchHistoryEntity) -> Unit) {
    val history by viewModel.history.collectAsStateWithLifecycle()
    // True while the clear-history confirmation is shown.
    var confirm by remember { mutableStateOf(false) }
    if (confirm) {
        // Confirming closes the dialog and clears the history. Cancel and dismiss only close it.
        NavAlertDialog(
            onDismiss = { confirm = false },
            confirmButton = {
                TextButton(onClick = { confirm = false; viewModel.clearHistory() }) { Text(stringResource(Res.string.library_clear_history)) }
            },
            dismissButton = { TextButton(onClick = { confirm = false }) { Text(stringResource(Res.string.library_cancel)) } },
            text = { Text(stringResource(Res.string.library_clear_history_confirm)) },
        )
    }
    // An empty history shows only the message. The early return also skips the clear action.
    if (history.isEmpty()) {
        Empty(stringResource(Res.string.library_history_empty))
        return
    }
    SectionHeader(
        stringResource(Res.string.library_history),
        action = stringResource(Res.string.library_clear_history),
        onAction = { confirm = true },
    )
    // Today's date is taken in the system time zone, the same zone used below to convert each
    // entry.
    val today = LocalDate.now()
    // Remembered once, so every entry uses the same formatter with the default locale.
    val format = remember { SimpleDateFormat("d MMM") }
    LazyColumn(Modifier.fillMaxSize().navEntry(), contentPadding = PaddingValues(16.dp, 8.dp)) {
        // Rows are keyed by content type and item id, so each item appears at most once.
        items(history, key = { "${it.type}:${it.itemId}" }) { entry ->
            val day = Instant.ofEpochMilli(entry.watchedAt).atZone(ZoneId.systemDefault()).toLocalDate()
            // An entry watched earlier today shows "today". One watched at 23:30 the day before
            // shows "yesterday". Older entries show their day and month.
            val whenText = when (day) {
                today -> stringResource(Res.string.library_today)
                today.minusDays(1) -> stringResource(Res.string.library_yesterday)
                else -> format.format(entry.watchedAt)
            }
            // The percentage comes from integer division. For example, 1,800,000 of 5,400,000 ms
            // gives 33. A duration of zero or less adds no suffix, which also avoids dividing by
            // zero.
            val progress = if (entry.durationMs > 0) " · ${(entry.positionMs * 100 / entry.durationMs)}%" else ""
            // A click hands the whole history entry to the caller so it can resume.
            ListRow(selected = false, onClick = { onOpenRecent(entry) }) {
                Text(entry.title, Modifier.weight(1f), maxLines = 1, overflow = TextOverflow.Ellipsis)
                Text("$whenText$progress", Modifier.padding(horizontal = 8.dp), color = AromaColors.textMuted, fontSize = 12.sp)
            }
        }
    }
}
