package com.welvezo.tvplayer.desktop

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.saveable.rememberSaveableStateHolder
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.compose.runtime.collectAsState
import coil3.ImageLoader
import coil3.Uri
import coil3.compose.setSingletonImageLoaderFactory
import coil3.network.okhttp.OkHttpNetworkFetcherFactory
import coil3.request.crossfade
import com.welvezo.tvplayer.core.branding.Branding
import com.welvezo.tvplayer.core.data.account.SavedAccount
import com.welvezo.tvplayer.core.data.remote.RemoteConfig
import com.welvezo.tvplayer.core.data.schedule.ScheduledProgramme
import com.welvezo.tvplayer.core.designsystem.AppLocale
import com.welvezo.tvplayer.core.designsystem.AromaColors
import com.welvezo.tvplayer.core.runtime.AppContainer
import com.welvezo.tvplayer.core.runtime.UpdateInstaller
import com.welvezo.tvplayer.desktop.player.BackHandler
import com.welvezo.tvplayer.desktop.player.LivePlayer
import com.welvezo.tvplayer.desktop.player.LocalStreamProxy
import com.welvezo.tvplayer.desktop.player.desktopPlayer
import com.welvezo.tvplayer.feature.auth.LoginViewModel
import com.welvezo.tvplayer.feature.player.PlayerViewModel
import com.welvezo.tvplayer.feature.settings.ProfilePickerScreen
import com.welvezo.tvplayer.feature.vod.MovieDetailsViewModel
import com.welvezo.tvplayer.feature.vod.SeriesDetailsViewModel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

/**
 * The desktop app: a back stack of screens.
 *
 * Every [Route.Player] wraps a [PlayerViewModel] built by [desktopPlayer]
 * from the container's services; the signed-in main screen is [MobileShell].
 */
@Composable
fun DesktopApp(container: AppContainer) {
    // Coil's singleton loader fetches images through the container's shared
    // OkHttp client.
    setSingletonImageLoaderFactory { context ->
        ImageLoader.Builder(context)
            .components {
                // The client is supplied through a lambda, so it is read when the fetcher needs it
                // rather than when the loader is built.
                add(OkHttpNetworkFetcherFactory({ container.httpClient }), Uri::class)
            }
            .crossfade(true)
            .build()
    }
    // Entry ids are saveable; the back stack itself is only remembered.
    val nextId = rememberSaveable { mutableStateOf(0) }
    // The back stack is only remembered, but nextId is saveable, so ids keep rising across a state
    // restore and a rebuilt stack never reuses a key still held by the saveable state holder.
    // Splash takes id 0; push increments before adding, so the first pushed entry gets 1.
    val backStack = remember { mutableStateListOf(Entry(0, Route.Splash)) }
    val saved = rememberSaveableStateHolder()
    // The shell's selected bottom-nav tab is kept in saveable state.
    val selectedTab = rememberSaveable { mutableStateOf(Tab.Home) }

    val proxy = LocalStreamProxy.current
    // One long-lived LivePlayer shared across screens, so the live preview
    // isn't tied to any one PlayerScreen's lifetime.
    val livePlayer = remember {
        // Each request builds its own player through desktopPlayer with the same services a Player
        // entry uses.
        LivePlayer { request ->
            desktopPlayer(
                container, proxy, request, container.catalog, container.library,
                container.playerSettings, container.parental, container.epg,
                container.smartRoute, container.reportWatch,
            )
        }
    }

    // Release the shared player when the app leaves composition.
    DisposableEffect(Unit) { onDispose { livePlayer.stop() } }

    val scope = rememberCoroutineScope()

    // When parental controls relock, close any details or player screen the locks now block.
    LaunchedEffect(Unit) {
        // drop(1) skips the first value collected, so only a later change to locked closes
        // players, not the state found at startup.
        LockedFilterFlow(container.parental.unlocked.drop(1)).collect(BackStackLockCollector(container, backStack, saved))
    }

    // Poll every 15 s for a due reminder; only one is shown at a time and it
    // is marked fired as it surfaces.
    val dueReminder = remember { mutableStateOf<ScheduledProgramme?>(null) }
    LaunchedEffect(Unit) {
        container.schedule.prune { 7 }
        while (true) {
            // No new reminder is fetched while one is on screen or when nobody is signed in.
            if (dueReminder.value == null && container.accounts.currentAccount() != null) {
                container.schedule.dueReminders().firstOrNull()?.let {
                    // Marked fired before it is shown, so the next poll cannot return the same
                    // reminder.
                    container.schedule.markFired(it)
                    dueReminder.value = it
                }
            }
            delay(15_000)
        }
    }

    // Back unwinds one level; disabled at the bottom of the stack.
    val canPop = backStack.size > 1
    // At the bottom of the stack the handler is disabled, so pop is never called on a single
    // entry.
    BackHandler(canPop) { pop(backStack, saved) }
    // Clear every entry's view models when the app leaves composition.
    DisposableEffect(Unit) { BackStackClearer(backStack) }

    val context = LocalContext.current
    val language = AppLocale.language(context)
    val branding by container.branding.collectAsState()
    // With no remote service, a remembered flow holding null keeps collectAsState called on every
    // composition; blocked is false in that case anyway.
    val remoteFlow = container.remote?.config ?: remember { MutableStateFlow<RemoteConfig?>(null) }
    val remoteConfig by remoteFlow.collectAsState()
    val remoteChecked = rememberSaveable { mutableStateOf(false) }
    // The preferred audio language, seeded from the player settings.
    val audioLanguage = remember { mutableStateOf(container.playerSettings.preferredAudioLanguage) }
    // Only an explicitly OK config lifts the gate.
    val blocked = container.remote != null && remoteChecked.value &&
        (remoteConfig == null || remoteConfig?.isOk() != true)
    // A remote status can arrive while the user is already on a Player:
    // stop the stream and close any open player screens.
    LaunchedEffect(blocked) {
        if (blocked) {
            // The live preview can play on Main, which is not a Player entry, so it is stopped
            // separately from the pops.
            livePlayer.stop()
            while (backStack.size > 1 && backStack.last().route is Route.Player) pop(backStack, saved)
        }
    }
    Box(Modifier.fillMaxSize().background(AromaColors.background), contentAlignment = Alignment.TopStart) {
        val entry = backStack.last()
        // Splash is exempt from the gate so its onStart can refresh the config and move on; every
        // other screen is replaced by the status screen while blocked.
        if (blocked && entry.route != Route.Splash) {
            ServiceStatusScreen(remoteConfig?.status, remoteConfig, branding) { container.refreshRemote() }
            return@Box
        }
        // Each entry is its own ViewModelStoreOwner; SaveableStateProvider
        // scopes any rememberSaveable inside to the entry as well.
        key(entry.id) {
            saved.SaveableStateProvider(entry.id) {
                CompositionLocalProvider(LocalViewModelStoreOwner provides entry) {
                    when (val route = entry.route) {
                        Route.Splash -> SplashScreen(
                            branding,
                            // Refresh the remote config during the splash, then arm the gate.
                            onStart = { checkRemote(container, remoteChecked) },
                        ) {
                            val account = container.accounts.currentAccount()
                            if (account == null) {
                                showLogin(livePlayer, backStack, saved, nextId)
                            } else {
                                // afterSignIn suspends, so it runs in the app-level scope; that
                                // scope outlives the Splash entry that replaceAll removes.
                                scope.launch {
                                    resolveStartRoute(container, account, livePlayer, backStack, saved, nextId)
                                }
                            }
                        }

                        Route.Login -> {
                            val model = viewModel { LoginViewModel(container.accounts, container.phoneLogin) }
                            LoginScreen(model, branding = branding, version = BuildConfig.VERSION_NAME) {
                                replaceAll(livePlayer, backStack, saved, nextId, Route.Sync)
                            }
                        }

                        Route.Sync -> {
                            val account = container.accounts.currentAccount()
                            if (account == null) {
                                // The stack is changed from an effect rather than during
                                // composition.
                                LaunchedEffect(Unit) { replaceAll(livePlayer, backStack, saved, nextId, Route.Login) }
                            } else {
                                SyncScreen(account, container.catalog, branding) {
                                    // Start the EPG refresh alongside the catalogue.
                                    container.refreshEpgNow()
                                    scope.launch {
                                        signInAndReplace(account, container, livePlayer, backStack, saved, nextId)
                                    }
                                }
                            }
                        }

                        Route.Profiles -> {
                            // The initial null keeps the picker hidden until the profile list has
                            // loaded.
                            val profileList by container.profiles.profiles.collectAsState(initial = null)
                            profileList?.let { found ->
                                ProfilePickerScreen(
                                    profiles = found,
                                    repository = container.profiles,
                                    parental = container.parental,
                                    onSelected = {
                                    // Relock on every committed switch, and land on
                                    // Home (not the previous profile's tab).
                                    container.parental.relock()
                                    selectedTab.value = Tab.Home
                                    replaceAll(livePlayer, backStack, saved, nextId, Route.Main)
                                }, onManage = {
                                    // Main as onSelected enters it, on the Settings tab.
                                    container.parental.relock()
                                    selectedTab.value = Tab.Settings
                                    replaceAll(livePlayer, backStack, saved, nextId, Route.Main)
                                })
                            }
                        }

                        Route.Main -> {
                            val account = container.accounts.currentAccount()
                            if (account == null) {
                                // Main needs a signed-in account; fall back to Login.
                                LaunchedEffect(Unit) { replaceAll(livePlayer, backStack, saved, nextId, Route.Login) }
                            } else {
                                // Make sure the account's profiles are ready.
                                LaunchedEffect(Unit) { prepareProfiles(container, account) }
                                MobileShell(
                                    container, account, livePlayer,
                                    selectedTab.value, { selectedTab.value = it },
                                    navigate = RoutePusher(livePlayer, backStack, nextId),
                                    onSwitchProfile = { replaceAll(livePlayer, backStack, saved, nextId, Route.Profiles) },
                                    onLoggedOut = {
                                        // The next session starts on Home.
                                        selectedTab.value = Tab.Home
                                        showLogin(livePlayer, backStack, saved, nextId)
                                    },
                                )
                                // Notices appear only on the signed-in Main screen, over the
                                // shell.
                                remoteConfig?.let { RemoteNotices(it, container) }
                            }
                        }

                        is Route.MovieDetails -> {
                            val model = viewModel {
                                MovieDetailsViewModel(
                                    route.streamId, language, container.details, container.catalog,
                                    container.library,
                                )
                            }
                            MovieDetailsScreen(
                                viewModel = model,
                                onPlay = { push(livePlayer, backStack, nextId, Route.Player(it)) },
                                onBack = { pop(backStack, saved) },
                                preferredAudioLanguage = audioLanguage.value,
                                onPreferredAudioLanguageChange = { language ->
                                    container.playerSettings.setPreferredAudioLanguage(language)
                                    audioLanguage.value = language
                                },
                            )
                        }

                        is Route.SeriesDetails -> {
                            val model = viewModel {
                                SeriesDetailsViewModel(
                                    route.seriesId, language, container.details, container.catalog,
                                    container.library,
                                )
                            }
                            SeriesDetailsScreen(
                                viewModel = model,
                                onPlay = { push(livePlayer, backStack, nextId, Route.Player(it)) },
                                onBack = { pop(backStack, saved) },
                            )
                        }

                        is Route.Player -> {
                            val model = viewModel {
                                desktopPlayer(
                                    container, proxy, route.request, container.catalog,
                                    container.library, container.playerSettings, container.parental,
                                    container.epg, container.smartRoute, container.reportWatch,
                                )
                            }
                            // PIN entry from the player goes to the parental service; a later
                            // relock closes the player through the collector above.
                            PlayerScreen(viewModel = model, onBack = { pop(backStack, saved) }, runSpeedTest = { id, onStage -> measureSpeed(container, id, onStage) }) { _, pin ->
                                container.parental.unlock(pin)
                            }
                        }
                    }
                }
            }
        }
        // A due reminder shows over the current screen.
        val reminder = dueReminder.value
        if (reminder != null) {
            ReminderDialog(
                reminder,
                onWatch = {
                    dueReminder.value = null
                    // Opening replaces an open player rather than stacking on it.
                    val open = { route: Route ->
                        if (backStack.last().route is Route.Player) pop(backStack, saved)
                        push(livePlayer, backStack, nextId, route)
                    }
                    scope.launch {
                        // A blocked or unknown channel opens nothing, and the dialog is already cleared.
                        playChannel(container, reminder, open)
                    }
                },
                onClose = { dueReminder.value = null },
            )
        }
    }
}

@Composable
private fun SplashScreen(
    branding: Branding,
    onStart: suspend () -> Unit,
    onFinished: () -> Unit,
) {
    LaunchedEffect(Unit) {
        // onFinished runs only after onStart returns. If the effect is cancelled first, for
        // example by leaving composition, navigation never happens.
        startWithSplashDelay(onStart)
        onFinished()
    }
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Logo(branding, 40.sp)
    }
}

/** Shows one provider popup, or an update prompt, above the active shell. */
@Composable
private fun RemoteNotices(config: RemoteConfig, container: AppContainer) {
    val remote = container.remote ?: return
    // Ids of messages shown in this start. They survive a state restore, so a message is not shown
    // again until the next start unless it is marked seen.
    val shownThisStart = rememberSaveable { mutableStateOf(emptyList<Long>()) }
    val updateDismissed = rememberSaveable { mutableStateOf(false) }
    val installer = remember { UpdateInstaller(container.httpClient) }
    // Only offer updates newer than this build.
    val update = config.update?.takeIf { it.versionCode > BuildConfig.VERSION_CODE }
    // A mandatory update ignores dismissal. While any update dialog shows, provider messages wait,
    // so at most one popup is visible.
    if (update != null && (update.mandatory || !updateDismissed.value)) {
        UpdateDialog(update, installer) { updateDismissed.value = true }
        return
    }
    val message = config.messages.firstOrNull {
        it.id !in shownThisStart.value && !remote.isMessageSeen(it.id)
    } ?: return
    // Observe branding so the popup shows the current provider logo.
    val branding by container.branding.collectAsState()
    ProviderMessageDialog(message, branding) { dontShowAgain ->
        if (dontShowAgain || message.repeat == "once") remote.markMessageSeen(message.id)
        // Recording the id lets the next unseen message surface on the following composition.
        shownThisStart.value += message.id
    }
}

/** Stops the live preview and pushes a new entry for [route]. */
internal fun push(
    livePlayer: LivePlayer,
    backStack: SnapshotStateList<Entry>,
    nextId: MutableState<Int>,
    route: Route,
) {
    // Any new screen stops the shared preview first, so it never plays under another entry.
    livePlayer.stop()
    nextId.value += 1
    backStack.add(Entry(nextId.value, route))
}

internal fun pop(backStack: SnapshotStateList<Entry>, saved: SaveableStateHolder) {
    // Requires a non-empty stack; the callers guard with a size check or BackHandler's enabled
    // flag.
    val released = backStack.removeAt(backStack.lastIndex)
    // Clearing the store and the saved state means a later entry cannot inherit this one's view
    // models or saveable values.
    released.viewModelStore.clear()
    saved.removeState(released.id)
}

/** Rebuilds the stack with exactly one destination. */
internal fun replaceAll(
    livePlayer: LivePlayer,
    backStack: SnapshotStateList<Entry>,
    saved: SaveableStateHolder,
    nextId: MutableState<Int>,
    route: Route,
) {
    livePlayer.stop()
    // Every entry is released before the list is emptied, because none of them can be reached once
    // it is cleared.
    backStack.toList().forEach {
        it.viewModelStore.clear()
        saved.removeState(it.id)
    }
    backStack.clear()
    // push assigns a fresh id, so the single remaining entry never shares a key with a removed
    // one.
    push(livePlayer, backStack, nextId, route)
}

/** Prepares the account's profiles; goes to the picker when a choice is needed, otherwise to Main. */
internal suspend fun afterSignIn(container: AppContainer, account: SavedAccount): Route {
    val profiles = container.profiles.prepare(account.username)
    // Both the picker branch and the Main branch return after prepare has finished, so the next
    // screen sees the prepared profiles.
    return if (container.profiles.needsPicker(profiles)) Route.Profiles else Route.Main
}
