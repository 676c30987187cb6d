/*
 * Renders a film's details page from a MovieDetailsViewModel, drawing a loading, failed or ready
 * view depending on the load state it collects. In the ready view, the film's fields are turned
 * into one line of facts, and a row of actions is added: play or resume, favourite, trailer, and a
 * button that cycles the preferred audio language. The play buttons ask the view model for a
 * PlayRequest and pass any result to onPlay. The view model is asked again for the resume position
 * each time the screen resumes, so the buttons match the newest saved position. The smaller
 * composables below are internal so other details pages can share them.
 */
package com.welvezo.tvplayer.desktop

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil3.compose.AsyncImage
import com.welvezo.tvplayer.core.data.catalog.Person
import com.welvezo.tvplayer.core.data.playback.PlayRequest
import com.welvezo.tvplayer.core.designsystem.AromaColors
import com.welvezo.tvplayer.core.designsystem.BrandButton
import com.welvezo.tvplayer.core.designsystem.ButtonVariant
import com.welvezo.tvplayer.desktop.res.Res
import com.welvezo.tvplayer.desktop.res.details_all_ages
import com.welvezo.tvplayer.desktop.res.details_audio_auto
import com.welvezo.tvplayer.desktop.res.details_director
import com.welvezo.tvplayer.desktop.res.details_failed
import com.welvezo.tvplayer.desktop.res.details_favorite_add
import com.welvezo.tvplayer.desktop.res.details_favorite_remove
import com.welvezo.tvplayer.desktop.res.details_from_start
import com.welvezo.tvplayer.desktop.res.details_hours_minutes
import com.welvezo.tvplayer.desktop.res.details_loading
import com.welvezo.tvplayer.desktop.res.details_minutes
import com.welvezo.tvplayer.desktop.res.details_play
import com.welvezo.tvplayer.desktop.res.details_resume
import com.welvezo.tvplayer.desktop.res.details_retry
import com.welvezo.tvplayer.desktop.res.details_trailer
import com.welvezo.tvplayer.desktop.res.player_audio
import com.welvezo.tvplayer.feature.settings.langs
import com.welvezo.tvplayer.feature.vod.LoadState
import com.welvezo.tvplayer.feature.vod.MovieDetailsViewModel
import java.util.Locale
import org.jetbrains.compose.resources.stringResource

/** A film's page: details from the provider and TMDb, play or resume, favourite, trailer and audio. */
@Composable
fun MovieDetailsScreen(
    viewModel: MovieDetailsViewModel,
    onPlay: (PlayRequest) -> Unit,
    onBack: () -> Unit,
    preferredAudioLanguage: String?,
    onPreferredAudioLanguageChange: (String?) -> Unit,
) {
    // The movie load state, resume position and favourite flag are each collected only while the
    // lifecycle is at least started.
    val state by viewModel.movie.collectAsStateWithLifecycle()
    val resumeMs by viewModel.resumeMs.collectAsStateWithLifecycle()
    val favorite by viewModel.isFavorite.collectAsStateWithLifecycle()
    // Back from the player the saved position has moved on.
    LifecycleResumeEffect(viewModel) {
        viewModel.refreshResume()
        // LifecycleResumeEffect requires its block to end with onPauseOrDispose; there is nothing
        // to undo on pause, so it is empty.
        onPauseOrDispose { }
    }
    // playRequest may return null, and then nothing is played; the elvis to Unit keeps the
    // lambda's result Unit on both paths. fromStart true starts at the beginning, and false
    // resumes.
    val play = { fromStart: Boolean -> viewModel.playRequest(fromStart)?.let(onPlay) ?: Unit }

    Column(Modifier.fillMaxSize()) {
        // The title stays blank until the film is Ready.
        TopBar(title = (state as? LoadState.Ready)?.value?.title.orEmpty(), onBack = onBack)
        when (val s = state) {
            LoadState.Loading -> Empty(stringResource(Res.string.details_loading))
            // Retry simply calls load again; the state flow then moves back through Loading.
            LoadState.Failed -> DetailsFailed(viewModel::load)
            is LoadState.Ready -> DetailsPage(s.value.backdrop ?: s.value.poster) {
                val m = s.value
                Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).navEntry().padding(24.dp)) {
                    // Facts drop every null entry. For example, year "2019", 105 minutes, rating
                    // 7.84 and minAge 16 give "2019", "1 h 45 min", "★ 7.8", "16+". A rating of 0
                    // or less is left out, and minAge 0 shows the all-ages text. Locale.ROOT keeps
                    // the decimal point a dot whatever the system locale. Genres equal to the
                    // category are filtered out, so it is not listed twice.
                    DetailsHeader(
                        poster = m.poster,
                        title = m.title,
                        facts = listOfNotNull(
                            m.year,
                            m.durationMinutes?.let { runtime(it) },
                            m.rating?.takeIf { it > 0f }?.let { String.format(Locale.ROOT, "★ %.1f", it) },
                            m.quality,
                            m.minAge?.let { if (it == 0) stringResource(Res.string.details_all_ages) else "$it+" },
                            m.category,
                        ) + m.genres.filter { it != m.category },
                        plot = m.plot,
                        director = m.director,
                        cast = m.cast,
                    ) {
                        // A position worth resuming offers both resume and start over.
                        if ((resumeMs ?: 0L) > 0L) {
                            // Resume passes fromStart false and takes first focus; start over is
                            // the plain ghost button beside it. A null resumeMs counts as 0, which
                            // shows only Play.
                            BrandButton(stringResource(Res.string.details_resume), { play(false) }, Modifier.focusFirst())
                            BrandButton(stringResource(Res.string.details_from_start), { play(true) }, variant = ButtonVariant.Ghost)
                        } else {
                            BrandButton(stringResource(Res.string.details_play), { play(true) }, Modifier.focusFirst())
                        }
                        FavoriteAndTrailer(favorite, viewModel::toggleFavorite, m.trailerYoutubeKey)
                        // Cycles the language the player picks first; Auto leaves it to the stream.
                        val language = preferredAudioLanguage?.let { Locale(it).displayLanguage }
                            ?: stringResource(Res.string.details_audio_auto)
                        // The label reads "Audio: " plus the language name, shown in the default
                        // locale's wording, or the Auto text when no language is set.
                        BrandButton(
                            "${stringResource(Res.string.player_audio)}: $language",
                            {
                                // indexOf gives -1 for a language not in langs, and coercing it to
                                // 0 makes the next press pick langs[1].
                                val i = langs.indexOf(preferredAudioLanguage).coerceAtLeast(0)
                                // The modulo wraps at the end of the list. With four entries,
                                // index 3 moves to (3 + 1) % 4 = 0.
                                onPreferredAudioLanguageChange(langs[(i + 1) % langs.size])
                            },
                            variant = ButtonVariant.Ghost,
                        )
                    }
                }
            }
        }
    }
}

/** "1 h 45 min", or "45 min" under an hour. */
@Composable
internal fun runtime(minutes: Long): String =
    if (minutes >= 60) stringResource(Res.string.details_hours_minutes, (minutes / 60).toInt(), (minutes % 60).toInt())
    else stringResource(Res.string.details_minutes, minutes.toInt())

/** The favourite toggle of a details page and, when there is one, its YouTube trailer. */
@Composable
internal fun FavoriteAndTrailer(favorite: Boolean, onToggleFavorite: () -> Unit, trailerYoutubeKey: String?) {
    // One button for both directions; its text follows the favourite flag, and the click always
    // calls onToggleFavorite.
    BrandButton(
        stringResource(if (favorite) Res.string.details_favorite_remove else Res.string.details_favorite_add),
        onToggleFavorite,
        variant = ButtonVariant.Ghost,
    )
    // No trailer button is drawn when the key is null; otherwise the key is put into a YouTube
    // watch URL.
    trailerYoutubeKey?.let { key ->
        BrandButton(
            stringResource(Res.string.details_trailer),
            { openUrl(Context.app, "https://www.youtube.com/watch?v=$key") },
            variant = ButtonVariant.Ghost,
        )
    }
}

/** The failed state of a details page, with a retry. */
@Composable
internal fun DetailsFailed(onRetry: () -> Unit) {
    // The retry button takes first focus, so the retry is focused as soon as the failure shows.
    Column(Modifier.fillMaxSize().padding(24.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        Text(stringResource(Res.string.details_failed), color = AromaColors.textMuted, fontSize = 15.sp)
        BrandButton(stringResource(Res.string.details_retry), onRetry, Modifier.focusFirst())
    }
}

/** A details page's [content] over its dimmed [backdrop]. */
@Composable
internal fun DetailsPage(backdrop: String?, content: @Composable () -> Unit) {
    // Children are drawn in order: the image, then the fade over it, then the content on top. The
    // content is not pushed down, so it overlaps the 320 dp band.
    Box(Modifier.fillMaxSize()) {
        // The backdrop is cropped to fill the full width at 320 dp high, drawn at 35% opacity.
        AsyncImage(backdrop, null, Modifier.fillMaxWidth().height(320.dp), contentScale = ContentScale.Crop, alpha = 0.35f)
        // A gradient over the same band runs from transparent to the page background, so the image
        // fades into the page with no hard bottom edge.
        Box(
            Modifier.fillMaxWidth().height(320.dp)
                .background(Brush.verticalGradient(listOf(Color.Transparent, AromaColors.background))),
        )
        content()
    }
}

/** The top of a details page: poster, title, facts, the [actions] row, the plot, director and cast. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun DetailsHeader(
    poster: String?,
    title: String,
    facts: List<String>,
    plot: String?,
    director: String?,
    cast: List<Person>,
    actions: @Composable () -> Unit,
) {
    Row(horizontalArrangement = Arrangement.spacedBy(24.dp)) {
        // At 180 dp wide with a 2:3 ratio the poster is 270 dp tall. The raised-surface background
        // shows behind it while it loads, or when poster is null.
        AsyncImage(
            poster, null,
            Modifier.width(180.dp).aspectRatio(2f / 3f).clip(RoundedCornerShape(10.dp)).background(AromaColors.surfaceRaised),
            contentScale = ContentScale.Crop,
        )
        Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
            Text(title, color = AromaColors.text, fontSize = 28.sp, fontWeight = FontWeight.Bold)
            Text(facts.joinToString("  ·  "), color = AromaColors.textMuted, fontSize = 13.sp)
            // FlowRow wraps the action buttons onto a new line when they don't fit the width
            // beside the poster.
            FlowRow(horizontalArrangement = Arrangement.spacedBy(10.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
                actions()
            }
            plot?.let { Text(it, color = AromaColors.text, fontSize = 14.sp) }
            director?.let {
                Text("${stringResource(Res.string.details_director)}: $it", color = AromaColors.textMuted, fontSize = 13.sp)
            }
            if (cast.isNotEmpty()) {
                // Only the first eight cast names are joined; an empty cast draws no line at all.
                Text(cast.take(8).joinToString(", ") { it.name }, color = AromaColors.textMuted, fontSize = 13.sp)
            }
        }
    }
}
