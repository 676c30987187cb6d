/*
 * Builds the desktop in-app player: the subtitle settings become libVLC arguments and the buffer
 * level becomes a caching value, both handed to a VlcEngine that opens streams through the given
 * StreamProxy and is then driven by a PlayerViewModel. LocalStreamProxy exposes that proxy to
 * composables and fails loudly when no provider sets it.
 */
package com.welvezo.tvplayer.desktop.player

import androidx.compose.runtime.staticCompositionLocalOf
import com.welvezo.tvplayer.core.data.catalog.CatalogRepository
import com.welvezo.tvplayer.core.data.epg.EpgRepository
import com.welvezo.tvplayer.core.data.library.LibraryRepository
import com.welvezo.tvplayer.core.data.parental.ParentalRepository
import com.welvezo.tvplayer.core.data.playback.PlayRequest
import com.welvezo.tvplayer.core.data.playback.WatchReport
import com.welvezo.tvplayer.core.data.remote.SmartRoute
import com.welvezo.tvplayer.core.data.settings.PlayerSettings
import com.welvezo.tvplayer.core.runtime.AppContainer
import com.welvezo.tvplayer.desktop.res.Res
import com.welvezo.tvplayer.desktop.res.player_episode_code
import com.welvezo.tvplayer.feature.player.PlayerViewModel
import kotlinx.coroutines.runBlocking
import org.jetbrains.compose.resources.getString

/** The [StreamProxy] that the players under this composition open their streams through. */
val LocalStreamProxy = staticCompositionLocalOf<StreamProxy> { error("no stream proxy") }

/** libVLC styling from the player settings (size/colour/background levels). */
fun subtitleArgs(settings: PlayerSettings): List<String> {
    // Each setting is an index clamped to its list's range, so out-of-range values take the
    // nearest end: subtitleSize 5 becomes index 3, giving 11.
    val px = listOf(20, 16, 13, 11)[settings.subtitleSize.coerceIn(0, 3)]
    // Colours are 0xRRGGBB ints but interpolate in decimal, so yellow (0xFFFF00) is passed as
    // 16776960.
    val color = listOf(0xFFFFFF, 0xFFFF00, 0x00FFFF)[settings.subtitleColor.coerceIn(0, 2)]
    // Background opacity goes from 0 to 255, with index 1 giving 128.
    val bg = listOf(0, 128, 255)[settings.subtitleBackground.coerceIn(0, 2)]
    return listOf(
        "--freetype-rel-fontsize=$px",
        "--freetype-color=$color",
        "--freetype-background-opacity=$bg",
    )
}

/**
 * The in-app player for the desktop target: the shared [PlayerViewModel] driving
 * [VlcEngine].
 */
fun desktopPlayer(
    container: AppContainer,
    proxy: StreamProxy,
    initial: PlayRequest,
    catalog: CatalogRepository,
    library: LibraryRepository,
    settings: PlayerSettings,
    parental: ParentalRepository,
    epg: EpgRepository,
    smartRoute: SmartRoute? = null,
    reportWatch: ((WatchReport) -> Unit)? = null,
): PlayerViewModel {
    // Only the third value of the chosen buffer triple is used here.
    val buffers = PlayerSettings.BUFFERS[settings.bufferLevel]
    // Clamped to 1000..10000, so 500 becomes 1000 and 15000 becomes 10000.
    val caching = buffers.third.toInt().coerceIn(1000, 10000)
    // getString suspends, so episodeCode blocks the calling thread in runBlocking to return a
    // plain String.
    return PlayerViewModel(
        engine = VlcEngine(proxy, caching, subtitleArgs(settings)),
        episodeCode = { season, episode ->
            runBlocking { getString(Res.string.player_episode_code, season, episode) }
        },
        initial = initial,
        catalog = catalog,
        library = library,
        settings = settings,
        parental = parental,
        epg = epg,
        smartRoute = smartRoute,
        reportWatch = reportWatch,
    )
}
