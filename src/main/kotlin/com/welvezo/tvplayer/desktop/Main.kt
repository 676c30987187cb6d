/*
 * Starts the desktop player and opens its single Compose window. Before the window, it runs these
 * steps in order: hide stdout when packaged, apply the stored UI language, initialize VLC, build
 * the shared AppContainer, warm up the engine, create one stream proxy and ask for a catalog
 * refresh. Inside application, remembered state holds the fullscreen and minimized flags. These
 * reach screens through LocalFullscreen and LocalMinimized, together with the proxy and a layout
 * direction chosen from the locale. ToastHost draws Toast events above every screen.
 */
package com.welvezo.tvplayer.desktop

import android.app.Activity
import android.content.Context
import android.widget.Toast
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.WindowPlacement
import androidx.compose.ui.window.WindowPosition
import androidx.compose.ui.window.Window
import androidx.compose.ui.window.application
import androidx.compose.ui.window.rememberWindowState
import com.welvezo.tvplayer.core.branding.BrandingRepository
import com.welvezo.tvplayer.core.database.AromaDatabase
import com.welvezo.tvplayer.core.database.create
import com.welvezo.tvplayer.core.designsystem.AppLocale
import com.welvezo.tvplayer.core.designsystem.parseHexColor
import com.welvezo.tvplayer.core.runtime.AppContainer
import com.welvezo.tvplayer.desktop.player.BackDispatcher
import com.welvezo.tvplayer.desktop.player.LocalStreamProxy
import com.welvezo.tvplayer.desktop.player.StreamProxy
import com.welvezo.tvplayer.desktop.player.VlcEngine
import com.welvezo.tvplayer.desktop.player.VlcRuntime
import com.welvezo.tvplayer.desktop.player.subtitleArgs
import java.io.File
import java.io.OutputStream
import java.io.PrintStream
import kotlinx.coroutines.delay

/** Fullscreen toggle of the window. */
val LocalFullscreen: ProvidableCompositionLocal<MutableState<Boolean>> =
    staticCompositionLocalOf { error("no window") }

/** True while the *window* is minimized. */
val LocalMinimized: ProvidableCompositionLocal<State<Boolean>> =
    staticCompositionLocalOf { mutableStateOf(false) }

fun main() {
    // The packaged app silences its own stdout.
    if (System.getProperty("jpackage.app-path") != null) {
        // Only stdout is replaced with a stream that discards every write; stderr is left as it
        // was.
        System.setOut(PrintStream(OutputStream.nullOutputStream()))
    }
    // Commit the stored UI language before Compose reads anything.
    AppLocale.apply()

    VlcRuntime.init()

    // This branding is used only as the container's base; the window reads container.branding as a
    // flow instead.
    val branding = BrandingRepository().load()
    val container = AppContainer(
        device = DesktopPlatform,
        database = AromaDatabase.create(File(AppDirs.data, AromaDatabase.FILE_NAME)),
        baseBranding = branding,
        versionName = BuildConfig.VERSION_NAME,
        versionCode = BuildConfig.VERSION_CODE,
        platform = "windows",
    )
    // Subtitle arguments are taken from the player settings as they stand at this point in
    // startup.
    VlcEngine.warmUp(subtitleArgs(container.playerSettings))
    // One local stream proxy for the whole process.
    val streamProxy = StreamProxy(
        client = { container.playerNetwork.callFactory },
        userAgent = {
            container.playerSettings.userAgentOverride ?: container.userAgent
        },
    )
    // Runs once per process, before any window state exists.
    container.refreshCatalogIfStale()

    application {
        // The first window is 1366 by 820 dp and centered on screen.
        val state = rememberWindowState(
            size = DpSize(1366.dp, 820.dp),
            position = WindowPosition(Alignment.Center),
        )
        // Fullscreen = WindowPlacement.Fullscreen.
        val fullscreen = remember { mutableStateOf(false) }
        // Mirrors the window's minimized state.
        val minimized = remember { mutableStateOf(false) }
        // Keyed on the flag, so this reruns each time a screen flips LocalFullscreen, and the flip
        // becomes a real window placement change.
        LaunchedEffect(fullscreen.value) {
            state.placement = if (fullscreen.value) WindowPlacement.Fullscreen
            else WindowPlacement.Floating
        }
        val locale by AppLocale.current.collectAsState()
        val branding by container.branding.collectAsState()
        // Reruns on every change of isMinimized and copies it into the state exposed as
        // LocalMinimized.
        LaunchedEffect(state.isMinimized) {
            minimized.value = state.isMinimized
            // Minimizing the app re-locks parental controls.
            if (state.isMinimized) {
                // This runs only when the window becomes minimized; restoring the window does not
                // call relock.
                container.parental.relock()
            }
        }

        // The proxy is closed before exitApplication, so it is shut down when the user closes the
        // window.
        Window(
            onCloseRequest = { streamProxy.close(); exitApplication() },
            state = state,
            title = branding.appName,
            // The window icon is drawn from the branding accent.
            icon = remember(branding.accentColor) {
                // The icon is remembered per accent string, so it is rebuilt only when the
                // branding accent changes.
                AppIcon(parseHexColor(branding.accentColor))
            },
            onKeyEvent = { ev ->
                // Back goes to the back dispatcher first; otherwise keys move focus.
                if (KeyboardNav.isBack(ev) && BackDispatcher.dispatch()) true
                else KeyboardNav.moveFocus(ev)
            },
        ) {
            // Re-key on locale change or Activity.recreate() → the entire Compose tree rebuilds.
            key(locale, (Context.app as Activity).generation) {
            // Only the locale "ar" gives right-to-left layout; every other value, including an
            // unknown one, gives left-to-right.
            CompositionLocalProvider(
                LocalLayoutDirection provides
                    if (locale == "ar") LayoutDirection.Rtl else LayoutDirection.Ltr,
                LocalFullscreen provides fullscreen,
                LocalMinimized provides minimized,
                LocalStreamProxy provides streamProxy,
            ) {
                // The accent is parsed again on each recomposition here, unlike the icon, which is
                // remembered.
                MobileTheme(
                    accent = parseHexColor(branding.accentColor),
                ) {
                    // The window is always treated as focused for key routing.
                    KeyboardNavHost(main = true) {
                        // ToastHost comes after DesktopApp, so it is drawn above it;
                        // Modifier.align requires the host's content scope to be a box scope.
                        DesktopApp(container)
                        // Toast messages shown on top of every screen.
                        ToastHost(modifier = Modifier.align(Alignment.BottomCenter))
                    }
                }
            }
            }
        }
    }
}

/**
 * Renders [Toast] messages over the whole window, on top of every screen —
 * a small pill that appears and fades out.
 */
@Composable
private fun ToastHost(modifier: Modifier = Modifier) {
    // Null means no toast is visible.
    var text by remember { mutableStateOf<String?>(null) }
    // Show every shown() event; a new one resets the dismissal timer.
    LaunchedEffect(Unit) { Toast.shown.collect { text = it } }
    // Keyed on the text, so a new message cancels the pending delay and starts a fresh one; for
    // example, messages at 0 s and 2 s hide at 4.5 s.
    LaunchedEffect(text) {
        if (text != null) {
            delay(2_500)
            // Setting null starts the fade-out; the effect then relaunches with null and does
            // nothing.
            text = null
        }
    }
    AnimatedVisibility(
        visible = text != null,
        modifier = modifier.padding(bottom = 40.dp),
        enter = fadeIn(),
        exit = fadeOut(),
    ) {
        // During the fade-out the text is already null, so the pill shows an empty string while it
        // disappears.
        Text(
            text = text ?: "",
            modifier = Modifier
                .background(Color(0xE6262624), RoundedCornerShape(10.dp))
                .padding(horizontal = 18.dp, vertical = 10.dp),
            color = Color.White,
            fontSize = 14.sp,
        )
    }
}
