/*
 * Builds the home screen as one vertically scrolling lazy list from HomeViewModel state plus
 * values and callbacks passed in by the caller. The first item is a hero pager whose slides come
 * from remote banners, or from latest movies when no banner has an image; autoAdvancePages moves
 * it along, and a top bar with profile, search and inbox sits over it. Below that, each content
 * section is added only when its list is non-empty, with an empty-state message once loading ends
 * with nothing to show. Every navigation leaves through the callbacks. Slide taps and the Play
 * button share the local open() routing.
 */
package com.welvezo.tvplayer.desktop

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil3.compose.AsyncImage
import com.welvezo.tvplayer.core.branding.Branding
import com.welvezo.tvplayer.core.data.remote.RemoteBanner
import com.welvezo.tvplayer.core.database.ContentType
import com.welvezo.tvplayer.core.database.MovieEntity
import com.welvezo.tvplayer.core.database.WatchHistoryEntity
import com.welvezo.tvplayer.core.designsystem.AromaColors
import com.welvezo.tvplayer.core.designsystem.component.ltr
import com.welvezo.tvplayer.core.designsystem.formatMonth
import com.welvezo.tvplayer.desktop.res.Res
import com.welvezo.tvplayer.desktop.res.home_continue
import com.welvezo.tvplayer.desktop.res.home_empty
import com.welvezo.tvplayer.desktop.res.home_expires
import com.welvezo.tvplayer.desktop.res.home_hero_featured
import com.welvezo.tvplayer.desktop.res.home_hero_label
import com.welvezo.tvplayer.desktop.res.home_latest_movies
import com.welvezo.tvplayer.desktop.res.home_latest_series
import com.welvezo.tvplayer.desktop.res.home_recents
import com.welvezo.tvplayer.desktop.res.home_see_all
import com.welvezo.tvplayer.desktop.res.home_unlimited
import com.welvezo.tvplayer.desktop.res.success_play
import com.welvezo.tvplayer.feature.home.HomeViewModel
import kotlinx.coroutines.delay
import org.jetbrains.compose.resources.stringResource

/** Home feed: a featured slider with the top bar overlaid, followed by continue-watching,
 *  recent channels, latest movies and latest series rows. */
@Composable
internal fun HomeScreen(
    viewModel: HomeViewModel,
    branding: Branding,
    profileName: String,
    profileColor: Color,
    expiresAt: Long?,
    banners: List<RemoteBanner>,
    unreadMessages: Int,
    onInbox: () -> Unit,
    onSearch: () -> Unit,
    onProfile: () -> Unit,
    onSeeAll: (ContentType) -> Unit,
    onOpenMovie: (Long) -> Unit,
    onOpenSeries: (Long) -> Unit,
    onPlayChannel: (Long) -> Unit,
    onResume: (WatchHistoryEntity) -> Unit,
) {
    // Collecting with lifecycle awareness means updates only arrive while the window's lifecycle
    // is at least started, and each new state recomposes everything below.
    val state by viewModel.state.collectAsStateWithLifecycle()
    // Recomputed only when banners or latestMovies change. Banners with a blank imageUrl are
    // dropped. Only when none remain, the fallback is the first five latest movies that have a
    // non-blank icon. Example: three banners with one blank give two banner slides and no movies.
    // Zero usable banners and eight movies, six with icons, give the first five of those six.
    val heroSlides = remember(banners, state.latestMovies) {
        val bannerSlides = banners.filter { it.imageUrl.isNotBlank() }.map { Slide.Banner(it) }
        bannerSlides.ifEmpty { state.latestMovies.filter { !it.icon.isNullOrBlank() }.take(5).map { Slide.Movie(it) } }
    }
    // Shared by the slide tap and the Play button. Movie slides open by streamId. Banner slides
    // need a numeric target after trimming, so " 42 " with type "movie" calls onOpenMovie(42),
    // while "abc" returns early. A targetType other than the three listed also does nothing.
    fun open(slide: Slide) {
        when (slide) {
            is Slide.Movie -> onOpenMovie(slide.movie.streamId)
            is Slide.Banner -> {
                val id = slide.banner.target.trim().toLongOrNull() ?: return
                when (slide.banner.targetType) {
                    "channel" -> onPlayChannel(id)
                    "movie" -> onOpenMovie(id)
                    "series" -> onOpenSeries(id)
                }
            }
        }
    }
    // The latest-series tiles read the state through this holder, so their badges follow it.
    val stateHolder = rememberUpdatedState(state)
    // Each top-level item below is a separate lazy item, so whole sections are created and
    // disposed as they scroll in and out of view.
    LazyColumn(modifier = Modifier.fillMaxSize().navEntry(), contentPadding = PaddingValues(bottom = 24.dp)) {
        // Featured slider with the top bar overlaid onto the slide's dark top.
        item {
            // The Box stacks the top bar over the pager or placeholder, so the bar is drawn last
            // and stays on top.
            Box {
                if (heroSlides.isNotEmpty()) {
                    // The page count is read through a lambda, so the pager picks up a changed
                    // slide count without a new state object.
                    val heroState = rememberPagerState(pageCount = { heroSlides.size })
                    // Keyed on the slide count: when the count changes, the running loop is
                    // cancelled and restarted. When this branch leaves composition, the loop is
                    // cancelled too.
                    LaunchedEffect(heroSlides.size) { autoAdvancePages(heroSlides, heroState) }
                    // containerSize is in pixels, which is why it is converted to dp through the
                    // current density before scaling.
                    val window = LocalWindowInfo.current.containerSize
                    val windowHeightDp = with(LocalDensity.current) {
                        window.height.toDp()
                    }
                    // Forty percent of window height, clamped. Examples: an 800dp window gives
                    // 320dp. A 500dp window gives 200dp, raised to 240dp. A 1000dp window gives
                    // 400dp, capped at 360dp.
                    val heroHeight = (windowHeightDp * 0.4f).coerceIn(240.dp, 360.dp)
                    HorizontalPager(state = heroState, modifier = Modifier.fillMaxWidth().height(heroHeight)) { page ->
                        val slide = heroSlides[page]
                        // The whole slide is clickable, so a tap anywhere routes through open()
                        // even when no Play button is shown.
                        Box(modifier = Modifier.fillMaxSize().clickable { open(slide) }) {
                            AsyncImage(
                                model = when (slide) {
                                    is Slide.Banner -> slide.banner.imageUrl
                                    is Slide.Movie -> slide.movie.icon
                                },
                                contentDescription = null,
                                alignment = Alignment.TopCenter,
                                contentScale = ContentScale.Crop,
                                modifier = Modifier.fillMaxSize(),
                            )
                            // Drawn after the image and before the text column, so the gradient
                            // darkens the artwork but not the labels.
                            Box(modifier = Modifier.fillMaxSize().background(scrimBrush))
                            Column(
                                modifier = Modifier
                                    .align(Alignment.BottomStart)
                                    .widthIn(max = 640.dp)
                                    .padding(horizontal = 28.dp)
                                    .padding(bottom = 28.dp),
                                verticalArrangement = Arrangement.spacedBy(8.dp),
                            ) {
                                // Banner slides get the featured label and movie fallbacks get the
                                // other hero label, so the two sources can be told apart on
                                // screen.
                                Text(
                                    text = stringResource(
                                        if (slide is Slide.Banner) Res.string.home_hero_featured else Res.string.home_hero_label,
                                    ),
                                    color = MaterialTheme.colorScheme.primary,
                                    fontSize = 13.sp,
                                    fontWeight = FontWeight.SemiBold,
                                )
                                Text(
                                    text = when (slide) {
                                        is Slide.Banner -> slide.banner.title
                                        is Slide.Movie -> slide.movie.name
                                    },
                                    fontSize = 24.sp,
                                    fontWeight = FontWeight.Bold,
                                    lineHeight = 30.sp,
                                    maxLines = 2,
                                    overflow = TextOverflow.Ellipsis,
                                )
                                // The || short-circuits, so the cast to Banner is only reached
                                // when the slide is not a Movie. The button shows for every movie,
                                // but for a banner only when its targetType is channel, movie or
                                // series.
                                val actionable = slide is Slide.Movie ||
                                    (slide as Slide.Banner).banner.targetType in setOf("channel", "movie", "series")
                                if (actionable) {
                                    Button(
                                        onClick = { open(slide) },
                                        shape = RoundedCornerShape(10.dp),
                                    ) {
                                        Icon(Icons.Filled.PlayArrow, null, Modifier.size(18.dp))
                                        Spacer(Modifier.width(4.dp))
                                        Text(
                                            stringResource(Res.string.success_play),
                                            fontWeight = FontWeight.Bold,
                                        )
                                    }
                                }
                            }
                        }
                    }
                    // Page dots appear only when there is more than one slide. The current page's
                    // dot is widened from 6dp to 18dp and drawn opaque white; the rest are
                    // translucent.
                    if (heroSlides.size > 1) {
                        Row(
                            modifier = Modifier.align(Alignment.BottomCenter).padding(bottom = 12.dp),
                            horizontalArrangement = Arrangement.spacedBy(5.dp),
                        ) {
                            // The dots read heroState.currentPage, so they recompose as the pager
                            // moves by swipe or by the auto-advance loop.
                            repeat(heroSlides.size) { index ->
                                val on = heroState.currentPage == index
                                Box(
                                    modifier = Modifier
                                        .size(width = if (on) 18.dp else 6.dp, height = 6.dp)
                                        .clip(CircleShape)
                                        .background(if (on) Color.White else Color(0x66FFFFFF)),
                                )
                            }
                        }
                    }
                } else {
                    // With no slides, this fixed 120dp space still gives the Box height, so the
                    // overlaid top bar does not cover the first section below.
                    Spacer(modifier = Modifier.fillMaxWidth().height(120.dp))
                }
                // Top actions, always reachable over any slide.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(
                            Brush.verticalGradient(
                                listOf(Color(0xAA000000), Color.Transparent),
                            ),
                        )
                        .statusBarsPadding()
                        .padding(start = 16.dp, top = 4.dp, end = 4.dp, bottom = 16.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The weight lets the name column take all the free width, pushing the icon
                    // buttons and avatar to the end of the row.
                    Column(modifier = Modifier.weight(1f)) {
                        Text(
                            text = profileName,
                            color = Color.White,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Medium,
                            maxLines = 1,
                        )
                        // A null expiresAt shows the unlimited text. Otherwise formatMonth's
                        // result is wrapped by ltr before being put into the expiry string.
                        Text(
                            text = expiresAt?.let {
                                stringResource(Res.string.home_expires, ltr(formatMonth(it)))
                            } ?: stringResource(Res.string.home_unlimited),
                            color = Color(0xCCFFFFFF),
                            fontSize = 12.sp,
                            maxLines = 1,
                        )
                    }
                    IconButton(onClick = onSearch) { Icon(Icons.Filled.Search, null, tint = Color.White) }
                    IconButton(onClick = onInbox) {
                        // The badge is shown only for a positive count. The number is printed
                        // as-is, with no cap.
                        BadgedBox(badge = {
                            if (unreadMessages > 0) Badge { Text(unreadMessages.toString()) }
                        }) { Icon(Icons.Filled.Notifications, null, tint = Color.White) }
                    }
                    // The avatar tile takes profileColor as its background and is the only way to
                    // reach onProfile from this screen.
                    Box(
                        modifier = Modifier
                            .padding(horizontal = 8.dp)
                            .size(32.dp)
                            .clip(RoundedCornerShape(9.dp))
                            .background(profileColor)
                            .clickable(onClick = onProfile),
                        contentAlignment = Alignment.Center,
                    ) {
                        // Takes the first character of the trimmed name in upper case. For
                        // example, " anna" becomes "A", and a blank name leaves the tile empty.
                        Text(profileName.trim().take(1).uppercase(), color = Color.White, fontWeight = FontWeight.Bold)
                    }
                }
            }
        }
        // The empty state waits for loading to finish and needs all four lists to be empty. While
        // loading, only the hero area shows.
        if (
            !state.loading &&
            state.continueWatching.isEmpty() &&
            state.latestMovies.isEmpty() &&
            state.latestSeries.isEmpty() &&
            state.recentChannels.isEmpty()
        ) {
            item { EmptyState(Icons.Filled.Star, stringResource(Res.string.home_empty), modifier = Modifier.fillMaxWidth().padding(vertical = 88.dp)) }
        }
        // Each section adds a title item and a row item only when its list has entries, so empty
        // sections take no space.
        if (state.continueWatching.isNotEmpty()) {
            item { RowTitle(stringResource(Res.string.home_continue)) }
            item {
                // Content passed to ArrowRow is built with the lazy items() builder. Keys inside
                // each row must therefore be unique within that row.
                ArrowRow(contentPadding = PaddingValues(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                    // The key joins type and itemId, so two entries of different types sharing an
                    // id do not collide. Example: a movie and a series with id 7 give the keys
                    // "movie-7" and "series-7", shown in whatever form the type prints.
                    items(state.continueWatching, key = { "${it.type}-${it.itemId}" }) { entry ->
                        ContinueCard(entry = entry, onClick = { onResume(entry) })
                    }
                }
            }
        }
        if (state.recentChannels.isNotEmpty()) {
            item { RowTitle(stringResource(Res.string.home_recents)) }
            item {
                ArrowRow(contentPadding = PaddingValues(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                    // Keyed by itemId alone, so the recent-channels list is expected to hold each
                    // channel once.
                    items(state.recentChannels, key = { it.itemId }) { channel ->
                        MediaCard(title = channel.title, imageUrl = channel.image, onClick = { onPlayChannel(channel.itemId) })
                    }
                }
            }
        }
        if (state.latestMovies.isNotEmpty()) {
            // The title's action opens the full listing filtered to movies, via
            // onSeeAll(ContentType.Movie).
            item { RowTitle(stringResource(Res.string.home_latest_movies), stringResource(Res.string.home_see_all)) { onSeeAll(ContentType.Movie) } }
            item {
                ArrowRow(contentPadding = PaddingValues(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                    items(state.latestMovies, key = { it.streamId }) { movie ->
                        MediaCard(title = movie.name, imageUrl = movie.icon, onClick = { onOpenMovie(movie.streamId) })
                    }
                }
            }
        }
        if (state.latestSeries.isNotEmpty()) {
            item { RowTitle(stringResource(Res.string.home_latest_series), stringResource(Res.string.home_see_all)) { onSeeAll(ContentType.Series) } }
            item {
                ArrowRow(contentPadding = PaddingValues(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                    // seriesItem is built with the current list, the open callback and
                    // stateHolder. Items are then emitted by index and keyed by seriesId, and each
                    // index is rendered through seriesItem's invoke.
                    val seriesItem = HomeScreenItemContent(state.latestSeries, { onOpenSeries(it.seriesId) }, stateHolder)
                    items(state.latestSeries.size, key = { state.latestSeries[it].seriesId }) { index ->
                        with(seriesItem) { invoke(index) }
                    }
                }
            }
        }
    }
}


/** Section title above a content row, with an optional action. */
@Composable
private fun RowTitle(title: String, action: String? = null, onAction: (() -> Unit)? = null) {
    // Every section title gets the same vertical spacing. Action and onAction are passed through
    // unchanged, so titles without them show no action.
    SectionHeader(title, Modifier.padding(top = 22.dp, bottom = 10.dp), action, onAction)
}

/**
 * Draws a 220dp-wide resume card: a 16:9 thumbnail dimmed by a translucent overlay, a centred play
 * icon, an optional progress bar, and a one-line title.
 */
@Composable
private fun ContinueCard(entry: WatchHistoryEntity, onClick: () -> Unit) {
    Column(modifier = Modifier.width(220.dp).clip(RoundedCornerShape(10.dp)).clickable(onClick = onClick)) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(16f / 9f)
                .clip(RoundedCornerShape(10.dp))
                .background(AromaColors.surfaceRaised),
        ) {
            AsyncImage(model = entry.image, contentDescription = null, contentScale = ContentScale.Crop, modifier = Modifier.fillMaxSize())
            Box(modifier = Modifier.fillMaxSize().background(Color(0x33000000)))
            Icon(imageVector = Icons.Filled.PlayArrow, contentDescription = null, tint = Color.White, modifier = Modifier.align(Alignment.Center).size(40.dp).background(Color(0x88000000), CircleShape).padding(8.dp))
            // Skipping the bar when durationMs is zero or negative avoids dividing by it. An
            // unknown length therefore shows no progress at all.
            if (entry.durationMs > 0) {
                Box(modifier = Modifier.align(Alignment.BottomCenter).fillMaxWidth().height(3.dp).background(Color(0x55FFFFFF))) {
                    // Progress is positionMs divided by durationMs, clamped to 0..1. Example:
                    // 30000 of 120000 fills a quarter of the width, and a position past the end
                    // fills it completely.
                    Box(modifier = Modifier.fillMaxWidth((entry.positionMs.toFloat() / entry.durationMs).coerceIn(0f, 1f)).height(3.dp).background(MaterialTheme.colorScheme.primary))
                }
            }
        }
        Text(
            text = entry.title,
            fontSize = 13.sp,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            modifier = Modifier.padding(start = 2.dp, end = 2.dp, top = 6.dp),
        )
    }
}

/** Darkens the lower part of a hero slide so its labels stay readable over the artwork. */
private val scrimBrush = Brush.verticalGradient(
    0f to Color.Transparent,
    0.45f to Color(0x33000000),
    1f to Color(0xE6000000),
)

/** Moves the hero slider on to the next slide every few seconds, wrapping after the last. */
private suspend fun autoAdvancePages(slides: List<Slide>, pagerState: PagerState) {
    // With fewer than two slides there is nothing to advance to, so the function returns at once
    // and never loops.
    if (slides.size < 2) return
    // The loop ends only through cancellation, which delay honours. The LaunchedEffect cancels it
    // on a key change or when it leaves composition.
    while (true) {
        delay(6_000)
        // currentPage is read fresh after each six-second wait, so a manual swipe sets the next
        // starting point. The modulo wraps around; with three slides, page 2 goes to (2 + 1) % 3 =
        // 0.
        pagerState.animateScrollToPage((pagerState.currentPage + 1) % slides.size)
    }
}
