/*
 * Collects shared pieces of the desktop shell: the Route and Sheet navigation types, time helpers,
 * dialog and sheet wrappers that put keyboard navigation inside, and the tiles, rows and headers
 * used across screens. Colours come mostly from AromaColors, with accents from MaterialTheme's
 * primary. The dialog and sheet wrappers register a BackHandler before opening their window, so
 * Escape dismisses them ahead of the screens behind. The time helpers work in unix seconds:
 * nowSeconds feeds rememberNowSeconds, a 30-second loop keeps that current, and clock turns such a
 * value into a local HH:mm string.
 */
package com.welvezo.tvplayer.desktop

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ArrowBack
import androidx.compose.material.icons.automirrored.outlined.KeyboardArrowLeft
import androidx.compose.material.icons.automirrored.outlined.KeyboardArrowRight
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.outlined.DragIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import coil3.compose.AsyncImage
import com.welvezo.tvplayer.core.branding.Branding
import com.welvezo.tvplayer.core.data.playback.PlayRequest
import com.welvezo.tvplayer.core.database.ProfileEntity
import com.welvezo.tvplayer.core.designsystem.AromaColors
import com.welvezo.tvplayer.core.designsystem.component.SelectableItem
import com.welvezo.tvplayer.core.designsystem.parseHexColor
import com.welvezo.tvplayer.desktop.player.BackHandler
import com.welvezo.tvplayer.feature.settings.ProfilePalette
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.awt.Desktop
import java.net.URI
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The screens of the back stack. */
sealed interface Route {
    /**
     * Splash through Main are data objects: each is a single instance with a readable toString and
     * no arguments.
     */
    data object Splash : Route
    data object Login : Route
    data object Sync : Route
    data object Profiles : Route
    data object Main : Route
    /**
     * Data-class routes compare by value, so two MovieDetails routes with the same streamId are
     * equal, whichever instance was created.
     */
    data class MovieDetails(val streamId: Long) : Route
    data class SeriesDetails(val seriesId: Long) : Route
    /**
     * Equality of Player routes depends on the equals of PlayRequest.
     */
    data class Player(val request: PlayRequest) : Route
}

/** The side panel open over the player. */
enum class Sheet { None, Channels, Episodes, Tracks, Subtitles, Settings }

/** Shell colours that are read outside the Material theme. */
object ShellColors {
    val panel = AromaColors.sidebar
    val onSurfaceVariant = AromaColors.textMuted
}

/** The profile colour for a stored colour index; any index wraps into the palette. */
fun profileColor(index: Int): Color = ProfilePalette[index.mod(ProfilePalette.size)]

/** Now, in unix seconds. */
fun nowSeconds(): Long = System.currentTimeMillis() / 1000

/** [nowSeconds] as state, moved on every 30 seconds while in composition. */
@Composable
fun rememberNowSeconds(): MutableLongState {
    // remember keeps one state across recompositions. Starting from nowSeconds() means the first
    // frame already shows the current time instead of waiting 30 seconds.
    val now = remember { mutableLongStateOf(nowSeconds()) }
    // Keyed on Unit, the loop starts once when the caller enters composition and is cancelled when
    // it leaves, which is what ends the endless loop. The value can lag the real clock by up to 30
    // seconds.
    LaunchedEffect(Unit) {
        while (true) {
            delay(30_000)
            now.longValue = nowSeconds()
        }
    }
    // This is a MutableLongState, so a caller could also set it, but the loop overwrites that
    // value at its next tick.
    return now
}

/** The local time of day of a unix-seconds timestamp, e.g. "20:45". */
fun clock(epochSec: Long): String = SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date(epochSec * 1000))

/** Opens [url] in the system browser (or the app registered for its scheme). */
@Suppress("UNUSED_PARAMETER")
fun openUrl(context: Context, url: String) {
    // runCatching discards any failure, such as a malformed URI or a platform without browse
    // support, so the call returns quietly whether or not a browser opened. When the desktop is
    // unsupported, nothing happens.
    runCatching {
        if (Desktop.isDesktopSupported()) Desktop.getDesktop().browse(URI(url))
    }
}

/** The same constant shadow as the left menu. */
fun Modifier.menuShadow(shape: Shape): Modifier = shadow(8.dp, shape, clip = false)

/** A dialog whose content keeps the keyboard navigation of the main window. */
@Composable
fun NavDialog(
    onDismiss: () -> Unit,
    properties: DialogProperties = DialogProperties(),
    content: @Composable () -> Unit,
) {
    // Back (Escape) reaches the dialog before the handler of any screen behind it.
    BackHandler { if (properties.dismissOnBackPress) onDismiss() }
    // The window's own dismiss request and the BackHandler above both go to the same onDismiss.
    // The content is placed inside KeyboardNavHost within the dialog window.
    Dialog(onDismissRequest = onDismiss, properties = properties) {
        KeyboardNavHost { content() }
    }
}

/** An alert dialog (title, text, buttons at the end) over [NavDialog]. */
@Composable
fun NavAlertDialog(
    onDismiss: () -> Unit,
    confirmButton: @Composable () -> Unit,
    dismissButton: (@Composable () -> Unit)? = null,
    containerColor: Color = AromaColors.surface,
    title: (@Composable () -> Unit)? = null,
    text: (@Composable () -> Unit)? = null,
    properties: DialogProperties = DialogProperties(),
) {
    // properties is passed through, so dismissOnBackPress governs both the BackHandler and the
    // dialog window.
    NavDialog(onDismiss, properties) {
        // The width stays between 280 and 560 dp, and 16 dp of spacing separates the title, the
        // text and the button row. The background comes before the padding, so the 24 dp padding
        // lies inside the rounded container.
        Column(
            modifier = Modifier
                .widthIn(min = 280.dp, max = 560.dp)
                .background(containerColor, RoundedCornerShape(20.dp))
                .padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // Sets the default content colour for all three slots, so their text uses
            // AromaColors.text unless it sets its own colour.
            CompositionLocalProvider(LocalContentColor provides AromaColors.text) {
                // A null title or text is skipped entirely, so the column gets no empty slot and
                // no extra 16 dp gap for it.
                title?.let { ProvideTextStyle(MaterialTheme.typography.headlineSmall, it) }
                text?.let { ProvideTextStyle(MaterialTheme.typography.bodyMedium, it) }
                Row(
                    modifier = Modifier.align(Alignment.End),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    // Dismiss comes before confirm, so the confirm button sits at the far end of
                    // the row.
                    dismissButton?.invoke()
                    confirmButton()
                }
            }
        }
    }
}

/** A modal sheet from the bottom edge, with keyboard navigation inside. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NavBottomSheet(
    onDismiss: () -> Unit,
    containerColor: Color = AromaColors.sidebar,
    content: @Composable ColumnScope.() -> Unit,
) {
    // As in NavDialog, this is registered before the sheet opens, so Back dismisses the sheet
    // ahead of the screens behind it.
    BackHandler(onBack = onDismiss)
    ModalBottomSheet(onDismissRequest = onDismiss, containerColor = containerColor) {
        // The content is wrapped in a plain Column inside KeyboardNavHost, which gives it the
        // ColumnScope its type asks for.
        KeyboardNavHost { Column(content = content) }
    }
}

/** A screen's top bar: back arrow (when [onBack] is given), title, then [actions]. */
@Composable
fun TopBar(
    title: String,
    onBack: (() -> Unit)? = null,
    actions: @Composable RowScope.() -> Unit = {},
) {
    // The height is fixed at 56 dp. The title's weight(1f) takes all the width left over, which
    // pushes the actions to the end.
    Row(
        modifier = Modifier.fillMaxWidth().height(56.dp).padding(horizontal = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Without onBack, an 8 dp spacer takes the arrow's place so the title does not touch the
        // edge.
        if (onBack != null) {
            IconButton(onClick = onBack) {
                Icon(Icons.AutoMirrored.Outlined.ArrowBack, contentDescription = null, tint = AromaColors.text)
            }
        } else {
            Spacer(Modifier.width(8.dp))
        }
        Text(
            title,
            modifier = Modifier.weight(1f).padding(horizontal = 8.dp),
            color = AromaColors.text,
            fontSize = 20.sp,
            fontWeight = FontWeight.SemiBold,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
        actions()
    }
}

/** The text logo: the primary part in the text colour, the accent part in the brand colour. */
@Composable
fun Logo(branding: Branding, fontSize: TextUnit) {
    // A malformed accentColor falls back to parseHexColor's default colour instead of failing.
    val accent = parseHexColor(branding.accentColor)
    Text(
        buildAnnotatedString {
            append(branding.logoPrimary)
            withStyle(SpanStyle(color = accent)) { append(branding.logoAccent) }
        },
        color = AromaColors.text,
        fontSize = fontSize,
        fontWeight = FontWeight.Bold,
        maxLines = 1,
    )
}

/** A round avatar in the profile's colour with its initial; blank when there is no profile. */
@Composable
fun Avatar(profile: ProfileEntity?, size: Dp) {
    // A null profile uses colour index 0 and an empty initial, which gives a plain circle in the
    // first palette colour.
    Box(
        modifier = Modifier.size(size).background(profileColor(profile?.color ?: 0), CircleShape),
        contentAlignment = Alignment.Center,
    ) {
        // The initial is the first character of the name in upper case. The font is 45% of the
        // circle size, so a 40 dp avatar gets 18 sp.
        Text(
            profile?.name?.take(1)?.uppercase().orEmpty(),
            color = Color.White,
            fontSize = (size.value * 0.45f).sp,
            fontWeight = FontWeight.Bold,
        )
    }
}

/** A channel logo fitted into a dark rounded box. */
@Composable
fun ChannelLogo(url: String?, modifier: Modifier = Modifier) {
    Box(
        modifier = modifier.clip(RoundedCornerShape(6.dp)).background(AromaColors.surfaceRaised),
        contentAlignment = Alignment.Center,
    ) {
        // A null or blank URL skips the image and leaves the empty rounded box. The clip above
        // keeps a loaded image inside the corners.
        if (!url.isNullOrBlank()) {
            AsyncImage(
                model = url,
                contentDescription = null,
                modifier = Modifier.fillMaxSize().padding(4.dp),
                contentScale = ContentScale.Fit,
            )
        }
    }
}

/** A 2:3 poster with an optional corner badge and star rating, and its title below. */
@Composable
fun PosterTile(
    title: String,
    imageUrl: String?,
    rating: Float?,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    badge: String? = null,
) {
    // clip comes before clickable, so the click ripple follows the rounded corners. The bottom
    // padding lies inside the clickable area.
    Column(modifier = modifier.clip(RoundedCornerShape(10.dp)).clickable(onClick = onClick).padding(bottom = 6.dp)) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(2f / 3f)
                .clip(RoundedCornerShape(10.dp))
                .background(AromaColors.surfaceRaised),
        ) {
            // Crop fills the 2:3 box and trims images of any other shape.
            AsyncImage(model = imageUrl, contentDescription = null, contentScale = ContentScale.Crop, modifier = Modifier.fillMaxSize())
            if (badge != null) {
                Text(
                    badge,
                    modifier = Modifier
                        .align(Alignment.TopStart)
                        .padding(6.dp)
                        .background(MaterialTheme.colorScheme.primary, RoundedCornerShape(4.dp))
                        .padding(horizontal = 6.dp, vertical = 2.dp),
                    color = Color.White,
                    fontSize = 10.sp,
                    fontWeight = FontWeight.Bold,
                )
            }
            // The chip shows only for positive ratings, so a zero or negative rating shows no
            // chip.
            if (rating != null && rating > 0f) {
                Row(
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .padding(6.dp)
                        .background(Color(0xB3000000), RoundedCornerShape(4.dp))
                        .padding(horizontal = 5.dp, vertical = 2.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Icon(Icons.Filled.Star, contentDescription = null, tint = AromaColors.star, modifier = Modifier.size(11.dp))
                    Spacer(Modifier.width(3.dp))
                    // Locale.ROOT fixes the decimal point, so 6.78 shows as "6.8" whatever the
                    // user's locale.
                    Text(String.format(Locale.ROOT, "%.1f", rating), color = Color.White, fontSize = 10.sp)
                }
            }
        }
        Text(
            title,
            modifier = Modifier.padding(top = 6.dp, start = 2.dp, end = 2.dp),
            color = AromaColors.text,
            fontSize = 13.sp,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }
}

/** A poster card of a content row: a [PosterTile] of a fixed width, with no rating. */
@Composable
fun MediaCard(title: String, imageUrl: String?, onClick: () -> Unit, modifier: Modifier = Modifier) =
    PosterTile(title, imageUrl, null, onClick, modifier.width(130.dp))

/** A horizontal lazy row with arrow buttons at the edges that page it while it can scroll. */
@Composable
fun ArrowRow(
    modifier: Modifier = Modifier,
    state: LazyListState = rememberLazyListState(),
    contentPadding: PaddingValues = PaddingValues(0.dp),
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    content: LazyListScope.() -> Unit,
) {
    val scope = rememberCoroutineScope()
    // The step is one less than the number of visible items, but at least 1, so each page keeps
    // one item of overlap. For example, with 6 items visible at index 10, a forward page goes to
    // 15 and a backward page goes to 5. Moving back never goes below index 0.
    fun page(direction: Int) {
        val step = (state.layoutInfo.visibleItemsInfo.size - 1).coerceAtLeast(1)
        // Each press launches its own scroll animation in the composable's coroutine scope.
        scope.launch { state.animateScrollToItem((state.firstVisibleItemIndex + direction * step).coerceAtLeast(0)) }
    }
    Box(modifier.fillMaxWidth()) {
        LazyRow(
            state = state,
            contentPadding = contentPadding,
            horizontalArrangement = horizontalArrangement,
            content = content,
        )
        // The arrows are drawn after the LazyRow, so they sit on top of it. They are read from
        // canScrollBackward and canScrollForward on each recomposition, so each one disappears
        // once its edge is reached.
        if (state.canScrollBackward) ArrowButton(Icons.AutoMirrored.Outlined.KeyboardArrowLeft, Modifier.align(Alignment.CenterStart)) { page(-1) }
        if (state.canScrollForward) ArrowButton(Icons.AutoMirrored.Outlined.KeyboardArrowRight, Modifier.align(Alignment.CenterEnd)) { page(1) }
    }
}

@Composable
private fun ArrowButton(icon: ImageVector, modifier: Modifier, onClick: () -> Unit) {
    // A translucent black circle 36 dp across, set 4 dp in from the edge of the row.
    Box(
        modifier = modifier
            .padding(horizontal = 4.dp)
            .size(36.dp)
            .background(Color(0xB3000000), CircleShape)
            .clip(CircleShape)
            // Mouse only: keyboard focus moves through the row's items instead.
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        Icon(icon, contentDescription = null, tint = Color.White)
    }
}

/** A row heading with an optional action link at the end. */
@Composable
fun SectionHeader(
    title: String,
    modifier: Modifier = Modifier,
    action: String? = null,
    onAction: (() -> Unit)? = null,
) {
    Row(
        modifier = modifier.fillMaxWidth().padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the title all the width the action link does not use, and a long title
        // is cut with an ellipsis.
        Text(
            title,
            modifier = Modifier.weight(1f),
            color = AromaColors.text,
            fontSize = 17.sp,
            fontWeight = FontWeight.SemiBold,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
        // The link needs both a label and a callback; either one alone shows nothing.
        if (action != null && onAction != null) {
            TextButton(onClick = onAction) { Text(action, color = MaterialTheme.colorScheme.primary, fontSize = 13.sp) }
        }
    }
}

/** An icon over a muted message, centred in the given space. */
@Composable
fun EmptyState(icon: ImageVector, text: String, modifier: Modifier = Modifier) {
    // Centring works within whatever size the caller's modifier gives. spacedBy with
    // CenterVertically keeps the icon and text together in the middle.
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically),
    ) {
        Icon(icon, contentDescription = null, tint = AromaColors.textFaint, modifier = Modifier.size(40.dp))
        Text(text, color = AromaColors.textMuted, fontSize = 15.sp, textAlign = TextAlign.Center)
    }
}

/** A screen-filling muted message. */
@Composable
fun Empty(text: String) = com.welvezo.tvplayer.core.designsystem.component.EmptyState(message = text)

/** A row of the player's side panels. */
@Composable
fun PanelRow(text: String, selected: Boolean, onClick: () -> Unit) =
    SelectableItem(text, selected, onClick, Modifier.fillMaxWidth())

/**
 * A selectable list row holding [content], with a move grip at the end when [onMoveGripClick]
 * is given.
 */
@Composable
fun ListRow(
    selected: Boolean,
    onClick: () -> Unit,
    onMoveGripClick: (() -> Unit)? = null,
    modifier: Modifier = Modifier,
    content: @Composable RowScope.() -> Unit,
) {
    // height(40.dp) comes after the padding, so the content area is 40 dp tall and the whole row
    // is 48 dp. Only a selected row gets the raised background.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .background(if (selected) AromaColors.surfaceRaised else Color.Transparent)
            .clickable(onClick = onClick)
            .padding(start = 12.dp, end = 4.dp, top = 4.dp, bottom = 4.dp)
            .height(40.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The selection state sets LocalContentColor for both the content and the grip. The grip
        // icon then overrides it with textFaint.
        CompositionLocalProvider(LocalContentColor provides if (selected) AromaColors.text else AromaColors.textMuted) {
            content()
            if (onMoveGripClick != null) {
                // The grip is its own IconButton, so a click on it calls onMoveGripClick and not
                // the row's onClick.
                IconButton(onClick = onMoveGripClick, modifier = Modifier.size(32.dp)) {
                    Icon(Icons.Outlined.DragIndicator, contentDescription = null, tint = AromaColors.textFaint)
                }
            }
        }
    }
}
