/*
 * Runs search against SearchViewModel: the field writes the query, the chips set the tab, and the
 * list shows either recent searches or results filtered by that tab. A blank query always shows
 * recent searches or a start message, even when results exist. Results come in fixed sections
 * (channels, programmes, movies, series), built with section and HitRow. Each row click goes
 * through a small action object made from the view model and the caller's callback. A programme
 * that has started plays its channel; one still to come toggles a reminder, shown by
 * ProgrammeRowContent.
 */
package com.welvezo.tvplayer.desktop

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material.icons.outlined.History
import androidx.compose.material.icons.outlined.NotificationsNone
import androidx.compose.material.icons.outlined.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.welvezo.tvplayer.core.database.LiveChannelEntity
import com.welvezo.tvplayer.core.designsystem.AromaColors
import com.welvezo.tvplayer.desktop.res.Res
import com.welvezo.tvplayer.desktop.res.nav_search
import com.welvezo.tvplayer.desktop.res.search_channels
import com.welvezo.tvplayer.desktop.res.search_clear
import com.welvezo.tvplayer.desktop.res.search_hint
import com.welvezo.tvplayer.desktop.res.search_live
import com.welvezo.tvplayer.desktop.res.search_movies
import com.welvezo.tvplayer.desktop.res.search_none
import com.welvezo.tvplayer.desktop.res.search_programmes
import com.welvezo.tvplayer.desktop.res.search_recent
import com.welvezo.tvplayer.desktop.res.search_series
import com.welvezo.tvplayer.desktop.res.search_start
import com.welvezo.tvplayer.desktop.res.search_tab_all
import com.welvezo.tvplayer.desktop.res.search_tab_channels
import com.welvezo.tvplayer.desktop.res.search_tab_movies
import com.welvezo.tvplayer.desktop.res.search_tab_programmes
import com.welvezo.tvplayer.desktop.res.search_tab_series
import com.welvezo.tvplayer.feature.search.ProgrammeHit
import com.welvezo.tvplayer.feature.search.SearchTab
import com.welvezo.tvplayer.feature.search.SearchViewModel
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.stringResource

/** The tab chips, in the order of [SearchTab]. */
private val SearchTabs = listOf(
    SearchTab.All to Res.string.search_tab_all,
    SearchTab.Channels to Res.string.search_tab_channels,
    SearchTab.Programmes to Res.string.search_tab_programmes,
    SearchTab.Movies to Res.string.search_tab_movies,
    SearchTab.Series to Res.string.search_tab_series,
)

/**
 * Search over channels, programmes, films and series, narrowed by a tab; with an empty query the
 * recent searches are offered.
 */
@Composable
fun SearchScreen(
    viewModel: SearchViewModel,
    onPlayChannel: (LiveChannelEntity) -> Unit,
    onOpenMovie: (Long) -> Unit,
    onOpenSeries: (Long) -> Unit,
    onBack: () -> Unit,
) {
    val query by viewModel.query.collectAsStateWithLifecycle()
    val results by viewModel.results.collectAsStateWithLifecycle()
    // Kept as a State so each chip's content reads the selected tab itself; tab is this
    // composition's value.
    val tabState = viewModel.tab.collectAsStateWithLifecycle()
    val tab by tabState
    val recent by viewModel.recentSearches.collectAsStateWithLifecycle()
    val reminders by viewModel.reminders.collectAsStateWithLifecycle()

    Column(Modifier.fillMaxSize()) {
        TopBar(stringResource(Res.string.nav_search), onBack)
        // Typing updates the query on every change. The IME Search action only calls
        // viewModel.remember().
        OutlinedTextField(
            value = query,
            onValueChange = viewModel::setQuery,
            placeholder = { Text(stringResource(Res.string.search_hint)) },
            leadingIcon = { Icon(Icons.Outlined.Search, contentDescription = null) },
            trailingIcon = {
                if (query.isNotEmpty()) {
                    // The clear button exists only while there is text.
                    IconButton(onClick = viewModel::clear) {
                        Icon(Icons.Outlined.Close, contentDescription = stringResource(Res.string.search_clear))
                    }
                }
            },
            singleLine = true,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
            keyboardActions = KeyboardActions(onSearch = { viewModel.remember() }),
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp).focusFirst().arrowsLeaveField(),
        )
        LazyRow(
            contentPadding = PaddingValues(16.dp, 8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Chips are keyed by the SearchTab half of each pair, and each chip builds its content
            // object over the shared tab State.
            items(
                SearchTabs.size,
                key = ItemKeyFromList({ (it as Pair<*, *>).first!! }, SearchTabs),
            ) { FilterChipItemContent(SearchTabs, viewModel, tabState)(this, it) }
        }
        // A local copy, because the delegated results property cannot be smart-cast after the null
        // check.
        val r = results
        when {
            // The blank-query cases come first, so results left over from an earlier query never
            // show once the field is cleared.
            query.isBlank() && recent.isEmpty() -> Empty(stringResource(Res.string.search_start))
            query.isBlank() -> LazyColumn(Modifier.fillMaxSize().navEntry()) {
                item { SectionHeader(stringResource(Res.string.search_recent)) }
                // Tapping a recent search puts it back in the field as the query.
                items(recent) { text ->
                    ListRow(selected = false, onClick = { viewModel.setQuery(text) }) {
                        Icon(Icons.Outlined.History, contentDescription = null, modifier = Modifier.size(18.dp))
                        Spacer(Modifier.width(12.dp))
                        Text(text)
                    }
                }
            }
            // Still waiting for the first answer to this query.
            r == null -> Unit
            else -> {
                // The All tab keeps every category; any other tab empties all but its own.
                val channels = if (tab == SearchTab.All || tab == SearchTab.Channels) r.channels else emptyList()
                val programmes = if (tab == SearchTab.All || tab == SearchTab.Programmes) r.programmes else emptyList()
                val movies = if (tab == SearchTab.All || tab == SearchTab.Movies) r.movies else emptyList()
                val series = if (tab == SearchTab.All || tab == SearchTab.Series) r.series else emptyList()
                // Leaves the Column lambda right after drawing the empty message, so no list is
                // built.
                if (channels.isEmpty() && programmes.isEmpty() && movies.isEmpty() && series.isEmpty()) {
                    Empty(stringResource(Res.string.search_none))
                    return@Column
                }
                // Read once, so every programme row compares against the same instant. Only the
                // start is checked, so a programme counts as on air once it has begun.
                val now = nowSeconds()
                LazyColumn(Modifier.fillMaxSize().navEntry(), contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp)) {
                    // Sections appear in this fixed order; an empty one draws nothing.
                    section(Res.string.search_channels, channels) { ch -> HitRow(ch.icon, ch.name, PlayChannelAction(viewModel, onPlayChannel, ch)) }
                    section(Res.string.search_programmes, programmes) { p ->
                        // On now: play its channel; still to come: a reminder.
                        val onAir = p.start <= now
                        ListRow(
                            selected = false,
                            onClick = if (onAir) PlayProgrammeAction(viewModel, onPlayChannel, p) else ToggleReminderAction(viewModel, p),
                        ) {
                            // A reminder is matched by the pair of channel streamId and programme
                            // start.
                            ProgrammeRowContent(p, onAir, (p.channel.streamId to p.start) in reminders)
                        }
                    }
                    section(Res.string.search_movies, movies) { m -> HitRow(m.icon, m.name, OpenMovieAction(viewModel, onOpenMovie, m)) }
                    section(Res.string.search_series, series) { s -> HitRow(s.cover, s.name, OpenSeriesAction(viewModel, onOpenSeries, s)) }
                }
            }
        }
    }
}

/** A titled block of result rows; nothing when [list] is empty. */
private fun <T : Any> LazyListScope.section(
    title: StringResource,
    list: List<T>,
    row: @Composable (T) -> Unit,
) {
    // An empty list adds neither a header nor rows.
    if (list.isEmpty()) return
    item { SectionHeader(stringResource(title), Modifier.padding(top = 12.dp)) }
    // Rows are addressed by position and given a content type derived from the section title's
    // key.
    items(list.size, contentType = ItemContentTypeFromList({ title.key }, list)) { row(list[it]) }
}

/** A channel, film or series hit: its picture and name. */
@Composable
private fun HitRow(image: String?, name: String, onClick: () -> Unit) =
    ListRow(selected = false, onClick = onClick) {
        // The image may be null and is passed to ChannelLogo as is.
        ChannelLogo(image, Modifier.size(32.dp))
        Spacer(Modifier.width(12.dp))
        Text(name, Modifier.weight(1f), maxLines = 1)
    }

/** A programme hit: title, channel and times, then on-air label or reminder bell. */
@Composable
private fun RowScope.ProgrammeRowContent(p: ProgrammeHit, onAir: Boolean, reminded: Boolean) {
    Column(Modifier.weight(1f)) {
        Text(p.title, maxLines = 1)
        // Second line: channel name, then start and end times formatted by clock.
        Text("${p.channel.name} · ${clock(p.start)}–${clock(p.end)}", color = AromaColors.textMuted, fontSize = 12.sp, maxLines = 1)
    }
    // A started programme gets the live label. One still to come gets a bell, filled and tinted
    // primary when a reminder is set.
    if (onAir) {
        Text(stringResource(Res.string.search_live), color = MaterialTheme.colorScheme.primary, fontSize = 12.sp)
    } else {
        Icon(
            if (reminded) Icons.Filled.Notifications else Icons.Outlined.NotificationsNone,
            contentDescription = null,
            tint = if (reminded) MaterialTheme.colorScheme.primary else AromaColors.textMuted,
        )
    }
}
