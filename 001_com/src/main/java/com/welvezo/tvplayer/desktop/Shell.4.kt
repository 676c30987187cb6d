package com.welvezo.tvplayer.desktop

import androidx.compose.foundation.background
import androidx.compose.foundation.focusGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.width
import androidx.compose.material3.NavigationRail
import androidx.compose.material3.NavigationRailItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.welvezo.tvplayer.core.branding.Branding
import com.welvezo.tvplayer.core.data.account.SavedAccount
import com.welvezo.tvplayer.core.data.remote.FleetPolicy
import com.welvezo.tvplayer.core.database.ContentType
import com.welvezo.tvplayer.core.database.ProfileEntity
import com.welvezo.tvplayer.core.designsystem.AromaColors
import com.welvezo.tvplayer.core.runtime.AppContainer
import com.welvezo.tvplayer.desktop.player.LivePlayer
import com.welvezo.tvplayer.desktop.res.Res
import com.welvezo.tvplayer.desktop.res.nav_movies
import com.welvezo.tvplayer.desktop.res.nav_series
import com.welvezo.tvplayer.feature.home.HomeViewModel
import com.welvezo.tvplayer.feature.library.LibraryViewModel
import com.welvezo.tvplayer.feature.live.GuideViewModel
import com.welvezo.tvplayer.feature.live.LiveViewModel
import com.welvezo.tvplayer.feature.live.MultiViewModel
import com.welvezo.tvplayer.feature.search.SearchViewModel
import com.welvezo.tvplayer.feature.vod.VodBrowseViewModel
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.stringResource

/**
 * The desktop's full-window shell: the navigation rail beside the selected tab's screen.
 */
@Composable
private fun MobileShell(
    container: AppContainer,
    account: SavedAccount,
    livePlayer: LivePlayer,
    selectedTab: Tab,
    onTabSelected: (Tab) -> Unit,
    navigate: (Long) -> Unit,
    onSwitchProfile: () -> Unit,
    onLoggedOut: () -> Unit,
) {
    val scope = rememberCoroutineScope()
    val init = container.sessionInit(account)
    val playback = remember(container) { container.playbackLauncher() }
    // Default Branding is used until the store emits for the remote config URL.
    val branding by container.brandingStore.branding(container.remoteConfigUrl).collectAsState(initial = Branding())
    val profileRepo = container.profileRepository
    // Starts from the session's profile id so the first frame already has a profile before the
    // repository flow emits.
    val activeProfileId by profileRepo.activeProfileId().collectAsState(initial = init.profileId)
    // Ids of zero or below mean no active profile, so profile stays null. It is reloaded whenever
    // the active id changes.
    val profile by produceState<ProfileEntity?>(null, activeProfileId) {
        value = if (activeProfileId > 0L) profileRepo.profile(activeProfileId) else null
    }
    val unread by container.messageInbox.unreadCount().collectAsState(initial = 0)
    val recordings by container.recordingRepository.recordings()
        .collectAsState(initial = emptyList())
    val remoteConfig by remoteConfig(container).collectAsState(initial = null)

    // Back on a shell tab returns to Home.
    val goBack: () -> Unit = remember(selectedTab, onTabSelected) {
        {
            // On Home this does nothing. Every other tab goes back to Home, not to the tab it was
            // opened from.
            if (selectedTab != Tab.Home) onTabSelected(Tab.Home)
        }
    }

    // The tab a screen was opened from, kept highlighted in the rail.
    var openedFrom by remember { mutableStateOf<Tab?>(null) }
    // Remembers the tab the user left so the rail keeps it highlighted. For example, choosing
    // Search from More keeps More lit. A direct rail click clears openedFrom.
    val select: (Tab) -> Unit = { tab ->
        openedFrom = selectedTab
        onTabSelected(tab)
    }

    // Overlays: the Inbox and the Speed Test, opened from the Home, More and Settings screens.
    var showInbox by remember { mutableStateOf(false) }
    var showSpeedTest by remember { mutableStateOf(false) }

    // Back closes an overlay first.
    BackHandler {
        // Inbox is checked before Speed Test, so it closes first if both are open. With no overlay
        // open, Back does nothing here.
        when {
            showInbox -> showInbox = false
            showSpeedTest -> showSpeedTest = false
            else -> Unit
        }
    }

    // Runs on first composition and again only if onLoggedOut changes. The VLC install is started
    // here, and a missing access token logs out at once instead of showing tabs that cannot load.
    remember(onLoggedOut) {
        DesktopVlcInstaller.ensureInBackground()
        if (container.secrets.accessToken == null) onLoggedOut()
    }

    // Opens a recently watched item: live channels start playing, anything else opens its page.
    fun openRecent(id: Long) {
        // The id is tried as a channel first. Any id that is not a channel is passed to navigate
        // unchanged.
        scope.launch {
            val channel = container.channelRepository.channel(id)
            if (channel != null) playback.playChannel(channel, navigate) else navigate(id)
        }
    }

    Row(Modifier.fillMaxSize().background(AromaColors.background)) {
        // The rail is a fixed 92 dp wide. The content Box takes the rest of the row through
        // weight(1f).
        NavigationRail(
            modifier = Modifier.fillMaxHeight().width(92.dp).focusGroup(),
            containerColor = AromaColors.sidebar,
        ) {
            // Every Tab entry gets a rail item, in declaration order, including tabs that are only
            // opened from other screens.
            Tab.entries.forEach { tab ->
                NavigationRailItem(
                    selected = tab == (openedFrom ?: selectedTab),
                    onClick = {
                        openedFrom = null
                        onTabSelected(tab)
                    },
                    icon = {},
                    label = { Text(tab.name) },
                )
            }
        }
        // The KeyboardNav.content requester targets this pane. focusGroup keeps arrow-key
        // traversal inside it apart from the rail.
        Box(
            Modifier.weight(1f).fillMaxHeight()
                .focusRequester(KeyboardNav.content)
                .focusGroup()
        ) {
            val openSearch: () -> Unit = { select(Tab.Search) }
            when (selectedTab) {
                Tab.Home -> {
                    val vm: HomeViewModel = viewModel(
                        factory = viewModelFactory { initializer { HomeViewModel(container) } },
                    )
                    HomeScreen(
                        vm,
                        branding,
                        profile?.name ?: account.username,
                        profileColor(profile?.color ?: 0),
                        account.expiresAt,
                        remoteConfig?.takeIf { it.isOk }?.banners ?: emptyList(),
                        unread,
                        { showInbox = true },
                        openSearch,
                        onSwitchProfile,
                        { type ->
                            onTabSelected(
                                when (type) {
                                    ContentType.MOVIE -> Tab.Movies
                                    ContentType.SERIES -> Tab.Series
                                    else -> Tab.Live
                                }
                            )
                        },
                        { id -> scope.launch { container.vodRepository.movie(id)?.let { navigate(it.id) } } },
                        { id -> scope.launch { container.vodRepository.series(id)?.let { navigate(it.id) } } },
                        { id -> scope.launch { playback.resume(id) } },
                        ::openRecent,
                    )
                }
                Tab.Live -> {
                    val vm: LiveViewModel = viewModel(
                        factory = viewModelFactory { initializer { LiveViewModel(container) } },
                    )
                    // The "live-now" key gives the Live tab its own GuideViewModel, separate from
                    // the unkeyed one the Guide tab creates.
                    val guide: GuideViewModel = viewModel(
                        key = "live-now",
                        factory = viewModelFactory { initializer { GuideViewModel(container) } },
                    )
                    LiveScreen(
                        vm,
                        guide,
                        livePlayer,
                        container.playerSettings.channelPreview && FleetPolicy.current.previews,
                        playback::streamUrl,
                        { channel, start, duration, title ->
                            playback.playCatchUp(channel, start, duration, title, navigate)
                        },
                        { select(Tab.Guide) },
                        openSearch,
                    )
                }
                Tab.Guide -> {
                    val vm: GuideViewModel = viewModel(
                        factory = viewModelFactory { initializer { GuideViewModel(container) } },
                    )
                    GuideScreen(
                        vm,
                        { channel -> playback.playChannel(channel, navigate) },
                        { channel, start, duration, title ->
                            playback.playCatchUp(channel, start, duration, title, navigate)
                        },
                        goBack,
                    )
                }
                Tab.Multi -> {
                    val vm: MultiViewModel = viewModel(
                        factory = viewModelFactory { initializer { MultiViewModel(container) } },
                    )
                    MultiScreen(
                        vm,
                        container.playerNetwork,
                        { channel -> playback.streamUrl(channel) },
                        account.maxConnections,
                        { channel -> playback.playChannel(channel, navigate) },
                        goBack,
                    )
                }
                Tab.Movies -> {
                    // The "movies" and "series" keys are needed because both tabs use
                    // VodBrowseViewModel. Without them the two tabs would share one instance,
                    // built with whichever content type was opened first.
                    val vm: VodBrowseViewModel = viewModel(
                        key = "movies",
                        factory = viewModelFactory { initializer { VodBrowseViewModel(container, ContentType.MOVIE) } },
                    )
                    VodScreen(
                        vm,
                        stringResource(Res.string.nav_movies),
                        { id -> scope.launch { container.vodRepository.movie(id)?.let { navigate(it.id) } } },
                        openSearch,
                    )
                }
                Tab.Series -> {
                    val vm: VodBrowseViewModel = viewModel(
                        key = "series",
                        factory = viewModelFactory { initializer { VodBrowseViewModel(container, ContentType.SERIES) } },
                    )
                    VodScreen(
                        vm,
                        stringResource(Res.string.nav_series),
                        { id -> scope.launch { container.vodRepository.series(id)?.let { navigate(it.id) } } },
                        openSearch,
                    )
                }
                Tab.Search -> {
                    val vm: SearchViewModel = viewModel(
                        factory = viewModelFactory { initializer { SearchViewModel(container) } },
                    )
                    SearchScreen(
                        vm,
                        { channel -> playback.playChannel(channel, navigate) },
                        { id -> scope.launch { container.vodRepository.movie(id)?.let { navigate(it.id) } } },
                        { id -> scope.launch { container.vodRepository.series(id)?.let { navigate(it.id) } } },
                        goBack,
                    )
                }
                Tab.Favorites -> {
                    val vm: LibraryViewModel = viewModel(
                        factory = viewModelFactory { initializer { LibraryViewModel(container) } },
                    )
                    LibraryScreen(
                        vm,
                        { channel -> playback.playChannel(channel, navigate) },
                        { id -> scope.launch { container.vodRepository.movie(id)?.let { navigate(it.id) } } },
                        { id -> scope.launch { container.vodRepository.series(id)?.let { navigate(it.id) } } },
                        ::openRecent,
                        recordings,
                        { programme -> scope.launch { playback.playRecording(programme) } },
                        { programme -> container.recordingRepository.cancel(programme) },
                        goBack,
                    )
                }
                Tab.More -> {
                    MoreScreen(
                        branding,
                        account,
                        profile?.name ?: account.username,
                        profileColor(profile?.color ?: 0),
                        unread,
                        select,
                        { showInbox = true },
                        { showSpeedTest = true },
                        onSwitchProfile,
                    )
                }
                Tab.Settings -> {
                    SettingsScreen(
                        container,
                        account,
                        "1.0.4",
                        { showSpeedTest = true },
                        onSwitchProfile,
                        {
                            // signOut must finish before onLoggedOut is called, so the caller
                            // never sees a half-cleared session.
                            scope.launch {
                                container.signOut()
                                onLoggedOut()
                            }
                        },
                        goBack,
                    )
                }
            }
        }
    }
}
