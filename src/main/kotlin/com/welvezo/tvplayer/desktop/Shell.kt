/*
 * Builds the desktop app's main window in Compose. MobileShell keeps the state shared across the
 * shell and composes any open dialogs first. It then shows either the fullscreen live player on
 * its own or the rail-and-page layout, so while fullscreen is on, the rail and the tab page leave
 * composition. The tab a user left is stored in a saveable state: the select wrapper writes it,
 * and Back, each page's exit callback and the rail highlight read it. Page callbacks go to small
 * top-level helpers that either turn a PlaybackLauncher request into Route.Player, or go through
 * openGuarded, which asks parental controls in a coroutine before navigating to a details route.
 * The unread badge adds unseen provider messages to episode alerts, and seenTick is bumped on each
 * mark-seen so that this count is recomputed.
 */
package com.welvezo.tvplayer.desktop

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.saveable.rememberSaveableStateHolder
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.welvezo.tvplayer.core.data.account.SavedAccount
import com.welvezo.tvplayer.core.data.playback.PlayRequest
import com.welvezo.tvplayer.core.data.remote.RemoteConfig
import com.welvezo.tvplayer.core.data.remote.RemoteMessage
import com.welvezo.tvplayer.core.data.remote.SpeedResult
import com.welvezo.tvplayer.core.data.remote.SpeedStage
import com.welvezo.tvplayer.core.database.ProfileEntity
import com.welvezo.tvplayer.core.designsystem.component.SpeedTestDialog
import com.welvezo.tvplayer.core.runtime.AppContainer
import com.welvezo.tvplayer.core.runtime.PlaybackLauncher
import com.welvezo.tvplayer.core.runtime.SharedContainer
import com.welvezo.tvplayer.desktop.player.BackHandler
import com.welvezo.tvplayer.desktop.player.LivePlayer
import com.composables.icons.lucide.ArrowLeftRight
import com.composables.icons.lucide.Lucide
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import androidx.compose.foundation.background
import androidx.compose.foundation.focusGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Notifications
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationRail
import androidx.compose.material3.NavigationRailItem
import androidx.compose.material3.NavigationRailItemDefaults
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.focus.focusRequester
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.welvezo.tvplayer.core.branding.Branding
import com.welvezo.tvplayer.core.data.remote.FleetPolicy
import com.welvezo.tvplayer.core.data.remote.RemoteBanner
import com.welvezo.tvplayer.core.data.remote.RemoteConfigRepository
import com.welvezo.tvplayer.core.data.schedule.ScheduledProgramme
import com.welvezo.tvplayer.core.database.ContentType
import com.welvezo.tvplayer.core.database.LiveChannelEntity
import com.welvezo.tvplayer.core.database.WatchHistoryEntity
import com.welvezo.tvplayer.core.designsystem.AromaColors
import com.welvezo.tvplayer.desktop.res.Res
import com.welvezo.tvplayer.desktop.res.inbox_title
import com.welvezo.tvplayer.desktop.res.nav_movies
import com.welvezo.tvplayer.desktop.res.nav_series
import com.welvezo.tvplayer.feature.home.HomeViewModel
import com.welvezo.tvplayer.feature.library.LibraryViewModel
import com.welvezo.tvplayer.feature.live.GuideViewModel
import com.welvezo.tvplayer.feature.live.LiveViewModel
import com.welvezo.tvplayer.feature.live.MultiViewModel
import com.welvezo.tvplayer.feature.search.SearchViewModel
import com.welvezo.tvplayer.feature.vod.VodBrowseViewModel
import kotlinx.coroutines.CoroutineScope
import org.jetbrains.compose.resources.stringResource

/**
 * Main shell: sidebar navigation and header around the current tab's page,
 * plus the provider message dialog, the messages inbox, the speed-test
 * dialog and the fullscreen live player.
 */
@Composable
fun MobileShell(
    container: AppContainer,
    account: SavedAccount,
    livePlayer: LivePlayer,
    selectedTab: Tab,
    onTabSelected: (Tab) -> Unit,
    navigate: (Route) -> Unit,
    onSwitchProfile: () -> Unit,
    onLoggedOut: () -> Unit,
) {
    // Holds the last bar tab left for an off-bar tab. It is saveable, so it survives a recreation
    // with saved state. Until something is recorded it holds More, so Back from an off-bar tab
    // that was shown first returns to More.
    val openedFromState = rememberSaveable { mutableStateOf(Tab.More) }
    var openedFrom by openedFromState
    // Selecting a tab records where the user came from, so the detail
    // screen's back chevron knows where to return.
    val select = remember(selectedTab, onTabSelected) {
        { tab: Tab ->
            if (!tab.inBar && selectedTab.inBar) openedFrom = selectedTab
            // The origin is written only on a bar-to-off-bar step. Going from bar tab A to off-bar
            // tab B stores A; a further step from B to another off-bar tab C keeps A, so Back from
            // C returns straight to A. The lambda is keyed on selectedTab so it compares against
            // the tab shown now.
            onTabSelected(tab)
        }
    }
    // Reads openedFrom through its state object when called, not when remembered, so keying it
    // only on onTabSelected still returns to the latest recorded tab.
    val goBack = remember(onTabSelected) { { onTabSelected(openedFrom) } }

    // Scope for opening series from inbox alerts; its jobs end when MobileShell leaves
    // composition.
    val scope = rememberCoroutineScope()
    // desktop-side handle for the playback shortcuts
    val shared = container as SharedContainer
    // Kept while navigate stays the same function. Every PlayRequest passed here becomes a
    // Route.Player navigation through openPlayer.
    val playRequested: (PlayRequest) -> Unit = remember(navigate) {
        { request -> openPlayer(navigate, request) }
    }
    // The launcher works over the shared container and is handed playRequested. ShellContent's
    // helpers use it to build channel and catch-up requests and to start movie, channel and
    // recording playback.
    val launcher = PlaybackLauncher(shared, playRequested)
    val branding by container.branding.collectAsState()
    val context = LocalContext.current
    // Null until the profiles flow first emits. Until then pages fall back to the account's
    // username and to colour code 0.
    val profile by container.profiles.current.collectAsState(initial = null)
    val scheduleItems by container.schedule.items.collectAsState()
    // Recomputed only when the schedule's items change. The list itself comes from recordings(),
    // and the collected items only serve as the key.
    val recordedItems = remember(scheduleItems) { container.schedule.recordings() }
    // Remembered once. With no remote repository, a MutableStateFlow holding null is used, so
    // remoteConfig stays null: there are no messages or banners and providerUnread is 0.
    val remoteConfigFlow = remember {
        container.remote?.config ?: MutableStateFlow<RemoteConfig?>(null)
    }
    val remoteConfig by remoteConfigFlow.collectAsState()
    // Kept as the state object, not only the delegate, because openSeriesFromInbox closes the
    // inbox by writing this state directly.
    val showInboxState = remember { mutableStateOf(false) }
    var showInbox by showInboxState
    // Set through the showSpeedTest callback handed to the More and Settings pages, and cleared
    // only by the dialog's onClose.
    var showSpeedTest by remember { mutableStateOf(false) }
    // Non-null only while a provider message is open for reading. The dialog for it is composed
    // only when a remote repository exists.
    var messageShowing by remember { mutableStateOf<RemoteMessage?>(null) }
    // bumps after a dismissal so the unread count recomputes (seen-state isn't
    // a Flow)
    var seenTick by remember { mutableIntStateOf(0) }
    // A provider popup marks its message seen outside the shell; the bump follows it there too.
    LaunchedEffect(container) { container.remote?.seenChanges?.collect { seenTick++ } }
    // In-app new-episode alerts from the saved series (Messages + badge).
    val episodeAlerts by container.episodeAlerts.alerts.collectAsState()
    // Counts config messages whose id isMessageSeen rejects, or 0 without a repository. It is
    // recomputed when the config or seenTick changes. For example, 3 messages with 1 seen give 2,
    // and with 2 episode alerts the badge reads 4.
    val providerUnread = remember(remoteConfig, seenTick) {
        val remote = container.remote
        if (remote != null) (remoteConfig?.messages ?: emptyList()).count { !remote.isMessageSeen(it.id) } else 0
    }
    // Provider messages plus fresh "new episode" alerts share the inbox.
    val unreadCount = providerUnread + episodeAlerts.size
    // re-checks the saved series for new episodes whenever the profile changes
    LaunchedEffect(profile?.id) { container.startEpisodeChecks() }
    // Back steps out of a detail page to where it was opened from; on a
    // top-level tab it goes Home first.
    val atRoot = selectedTab.inBar
    // Saved UI state of the shell content, kept under a single key.
    val tabHolder = rememberSaveableStateHolder()

    // Composed before the fullscreen check, so the general speed test can also be open while the
    // live player is fullscreen.
    if (showSpeedTest) {
        SpeedTestDialog(
            // no channel id: the general speed test
            run = remember<suspend ((SpeedStage, SpeedResult) -> Unit) -> SpeedResult?>(container) {
                { onStage -> container.runSpeedTest(null, onStage) }
            },
            onClose = { showSpeedTest = false },
        )
    }

    // Active everywhere except Home. On a bar tab, Back goes to Home; on an off-bar tab, it goes
    // to the recorded origin. So two Backs from an off-bar tab opened from bar tab A reach A and
    // then Home.
    BackHandler(enabled = selectedTab != Tab.Home) {
        if (atRoot) onTabSelected(Tab.Home) else goBack()
    }

    // A provider message opened for reading, shown on top of everything else.
    val remote = container.remote
    // The dialog needs the repository because closing it marks the message seen there.
    if (remote != null) {
        messageShowing?.let { message ->
            ProviderMessageDialog(
                message = message,
                branding = branding,
                onClose = remember(remote, message) {
                    { tapped: Boolean ->
                        remote.markMessageSeen(message.id)
                        // Bumped right after marking the message seen so providerUnread and the
                        // inbox's isRead lambda recompute. Seen state is not observed, so without
                        // this the badge would keep the old count.
                        seenTick++
                        messageShowing = null
                        // a tap lands on the inbox, where the message now reads as seen
                        if (tapped) showInbox = true
                    }
                },
            )
        }
    }

    // The inbox lists config messages (none without a config) next to episode alerts. Its isRead
    // lambda is keyed on seenTick, so the inbox gets a new lambda and re-reads seen flags after
    // each mark-seen.
    if (showInbox) {
        MessagesInbox(
            messages = remoteConfig?.messages ?: emptyList(),
            isRead = remember(container, seenTick) {
                { id: Long ->
                    isMessageSeen(container, id)
                }
            },
            onSelectMessage = remember {
                { m: RemoteMessage ->
                    messageShowing = m
                    // Selecting a message swaps the inbox for the dialog. They are not shown
                    // together, and a tapped close swaps back.
                    showInbox = false
                }
            },
            onDismiss = remember { { showInbox = false } },
            alerts = episodeAlerts,
            onSelectAlert = remember(scope, container, navigate) {
                { id: Long? ->
                    // opening an alert: mark it read and open the series' detail
                    if (id != null) openSeriesFromInbox(showInboxState, scope, container, navigate, id)
                }
            },
        )
    }

    // Fullscreen needs this view model to be non-null; while it is null, the fullscreen flag has
    // no effect here.
    val liveVm = livePlayer.viewModel
    // Leaving the Live tab stops the live preview.
    LaunchedEffect(selectedTab) {
        // Runs on first composition and on every tab change, so the preview is also stopped when
        // the shell starts on a tab other than Live.
        if (selectedTab != Tab.Live) livePlayer.stop()
    }
    // Fullscreen replaces the rail and the page entirely. The dialogs, the inbox and the Back
    // handler composed above this point still apply.
    if (livePlayer.fullscreen && liveVm != null) {
        PlayerScreen(
            viewModel = liveVm,
            onExit = { livePlayer.fullscreen = false },
            // When the lock comes back over a locked channel, the player asks for the parent PIN.
            unlock = { pin -> container.parental.unlock(pin) },
            runSpeedTest = remember<suspend (Long?, (SpeedStage, SpeedResult) -> Unit) -> SpeedResult?>(container) {
                { channelId, onStage -> container.runSpeedTest(channelId, onStage) }
            },
        )
        // Returning here takes the shell out of composition. Its rememberSaveable state is kept by
        // tabHolder and restored when it comes back under the same "shell" key.
        return
    }

    // The shell chrome (sidebar + header) persists across tabs; only the
    // centre page swaps.
    tabHolder.SaveableStateProvider("shell") {
        // One saveable-state key covers every tab, so all pages share a single saved scope rather
        // than one per tab. The rail gets the select wrapper, so its clicks also maintain
        // openedFrom.
        ShyamanthaShell(
            branding = branding,
            selectedTab = selectedTab,
            onTabSelected = select,
            profile = profile,
            unreadCount = unreadCount,
            onInbox = { showInbox = true },
            openedFrom = openedFromState,
        ) {
            // Banners come only from a config that reports isOk; otherwise the list is empty. The
            // unread count and the inbox opener are the same ones the rail uses.
            ShellContent(
                tab = selectedTab,
                container = container,
                account = account,
                navigate = navigate,
                // return to wherever the current tab was entered from
                onExit = goBack,
                playback = launcher,
                livePlayer = livePlayer,
                showSpeedTest = { showSpeedTest = true },
                recordings = recordedItems,
                profile = profile,
                banners = remoteConfig?.takeIf { it.isOk() }?.banners.orEmpty(),
                unread = unreadCount,
                onInbox = { showInbox = true },
                onTabSelected = select,
                onSwitchProfile = onSwitchProfile,
                onLoggedOut = onLoggedOut,
            )
        }
    }
}

/**
 * The desktop's full-window shell: the navigation rail (logo, the bar tabs, the inbox with its
 * unread badge, the profile switch) beside the selected tab's screen.
 */
@Composable
private fun ShyamanthaShell(
    branding: Branding,
    selectedTab: Tab,
    onTabSelected: (Tab) -> Unit,
    profile: ProfileEntity?,
    unreadCount: Int,
    onInbox: () -> Unit,
    openedFrom: MutableState<Tab>,
    content: @Composable () -> Unit,
) {
    // The rail reads branding through this State, so each recomposition of railContent sees the
    // newest value.
    val brandingState = rememberUpdatedState(branding)
    // The rail sits on the left, and the page fills the rest of the row.
    Row(Modifier.fillMaxSize().background(AromaColors.background)) {
        // With focusGroup, keyboard and programmatic focus moves try the rail's own items before
        // leaving for the page.
        NavigationRail(
            modifier = Modifier.fillMaxHeight().focusGroup(),
            containerColor = AromaColors.sidebar,
        ) {
            railContent(selectedTab, brandingState, openedFrom, onTabSelected)
            // This weighted spacer takes the rail's free height, pushing the inbox button and
            // profile chip to the bottom.
            Spacer(Modifier.weight(1f))
            // The inbox button keeps its icon when nothing is unread; only the badge is conditional.
            IconButton(onClick = onInbox) {
                // The badge appears only above 0 and prints the full count, for example 12.
                BadgedBox(badge = {
                    if (unreadCount > 0) Badge { Text(unreadCount.toString()) }
                }) { Icon(Icons.Outlined.Notifications, stringResource(Res.string.inbox_title), tint = AromaColors.textMuted) }
            }
            // The profile chip opens More, where the profile is switched.
            MobileShellSwitch(profile) { onTabSelected(Tab.More) }
            // Bottom gap under the profile chip.
            Spacer(Modifier.height(12.dp))
        }
        // The page takes every bit of width not used by the rail. KeyboardNav.content is attached
        // here, so requesting focus on it lands in this box, and focusGroup keeps focus moves
        // inside the page first.
        Box(
            Modifier.weight(1f).fillMaxHeight()
                .focusRequester(KeyboardNav.content)
                .focusGroup()
        ) {
            // The selected tab's page is drawn here.
            content()
        }
    }
}

/** The selected tab's screen with its view model. */
@Composable
private fun ShellContent(
    tab: Tab,
    container: AppContainer,
    account: SavedAccount,
    navigate: (Route) -> Unit,
    onExit: () -> Unit,
    playback: PlaybackLauncher,
    livePlayer: LivePlayer,
    showSpeedTest: () -> Unit,
    recordings: List<ScheduledProgramme>,
    profile: ProfileEntity?,
    banners: List<RemoteBanner>,
    unread: Int,
    onInbox: () -> Unit,
    onTabSelected: (Tab) -> Unit,
    onSwitchProfile: () -> Unit,
    onLoggedOut: () -> Unit,
) {
    // Scope for parental checks, playback launches and logout started from pages. Its jobs are
    // cancelled when ShellContent leaves composition, for example when the live player goes
    // fullscreen.
    val scope = rememberCoroutineScope()
    // Collected here as well as in MobileShell, since this function receives no branding
    // parameter.
    val branding by container.branding.collectAsState()
    // Search is a tab switch, so it goes through the select wrapper and records the origin.
    val openSearch: () -> Unit = { onTabSelected(Tab.Search) }
    // On a rail tab the back arrow goes Home, as Back does; a tab off the rail returns to where it
    // was opened from.
    val exit: () -> Unit = { if (tab.inBar) onTabSelected(Tab.Home) else onExit() }
    // Each branch gets its view model from the current ViewModelStoreOwner. The factory runs only
    // when no model exists yet for that key, so a model already created for a tab is returned
    // again when the tab is reopened.
    when (tab) {
        Tab.Home -> {
            // Uses the default key, which is derived from the class.
            val vm: HomeViewModel = viewModel(
                factory = viewModelFactory { initializer { homeViewModelInitializer(container) } },
            )
            // Without a profile, the name falls back to the account's username and the colour to
            // code 0. Content-type picks switch tabs, and detail opens go through openGuarded.
            HomeScreen(
                vm,
                branding,
                profile?.name ?: account.username,
                profileColor(profile?.color ?: 0),
                account.expiresAt,
                banners,
                unread,
                onInbox,
                openSearch,
                onSwitchProfile,
                { type -> onContentTypeSelected(onTabSelected, type) },
                { id -> openMovieDetails(scope, container, navigate, id) },
                { id -> openSeriesDetails(scope, container, navigate, id) },
                { id -> scope.launch(block = PlayChannelBlock(playback, id)) },
                ResumeEntryFunction(scope, container, navigate, playback, ::resumeEntry),
            )
        }
        Tab.Live -> {
            // Uses the default key for LiveViewModel.
            val vm: LiveViewModel = viewModel(
                factory = viewModelFactory { initializer { liveViewModelInitializer(container) } },
            )
            // The "live-now" key makes this a separate GuideViewModel from the Guide tab's, which
            // uses the default class key.
            val guide: GuideViewModel = viewModel(
                key = "live-now",
                factory = viewModelFactory { initializer { liveGuideViewModelInitializer(container) } },
            )
            // Channel previews need both the user's player setting and
            // FleetPolicy.current.previews; if either is false, previews are off.
            LiveScreen(
                vm,
                guide,
                livePlayer,
                container.playerSettings.channelPreview && FleetPolicy.current.previews,
                ChannelRequestFunction(playback),
                { channel, start, duration, title ->
                    navigateToLiveCatchup(navigate, playback, channel, start, duration, title)
                },
                { onTabSelected(Tab.Guide) },
                openSearch,
            )
        }
        Tab.Guide -> {
            // A default-key GuideViewModel, separate from the Live tab's "live-now" instance.
            val vm: GuideViewModel = viewModel(
                factory = viewModelFactory { initializer { scheduleGuideViewModelInitializer(container) } },
            )
            // Channel taps open the player directly, and programme taps build a catch-up request
            // from channel, start, duration and title.
            GuideScreen(
                vm,
                { channel -> navigateToChannelFromGuide(navigate, playback, channel) },
                { channel, start, duration, title ->
                    navigateToGuideCatchup(navigate, playback, channel, start, duration, title)
                },
                exit,
            )
        }
        Tab.Multi -> {
            val vm: MultiViewModel = viewModel(
                factory = viewModelFactory { initializer { multiViewModelInitializer(container) } },
            )
            // Tile stream URLs come from channelUrl. Selecting a tile opens that channel in the
            // full player, and account.maxConnections is passed on unchanged.
            MultiScreen(
                vm,
                container.playerNetwork,
                { channel -> channelUrl(playback, channel) },
                account.maxConnections,
                { channel -> navigateToChannelFromMulti(navigate, playback, channel) },
                exit,
            )
        }
        Tab.Movies -> {
            // The "movies" and "series" keys keep two VodBrowseViewModel instances. With the
            // default key, both tabs would share the one created for whichever tab opened first.
            val vm: VodBrowseViewModel = viewModel(
                key = "movies",
                factory = viewModelFactory { initializer { vodMovieViewModelInitializer(container) } },
            )
            // The page title comes from the nav_movies string resource.
            VodScreen(
                vm,
                stringResource(Res.string.nav_movies),
                { id -> openMovieDetailsFromVod(scope, container, navigate, id) },
                openSearch,
            )
        }
        Tab.Series -> {
            // Keyed apart from the Movies model, as described above.
            val vm: VodBrowseViewModel = viewModel(
                key = "series",
                factory = viewModelFactory { initializer { vodSeriesViewModelInitializer(container) } },
            )
            VodScreen(
                vm,
                stringResource(Res.string.nav_series),
                { id -> openSeriesDetailsFromVod(scope, container, navigate, id) },
                openSearch,
            )
        }
        Tab.Search -> {
            // Uses the default key for SearchViewModel.
            val vm: SearchViewModel = viewModel(
                factory = viewModelFactory { initializer { searchViewModelInitializer(container) } },
            )
            // Channel results play at once, while movie and series results go through the parental
            // check first.
            SearchScreen(
                vm,
                { channel -> navigateToChannelFromSearch(navigate, playback, channel) },
                { id -> openMovieDetailsFromSearch(scope, container, navigate, id) },
                { id -> openSeriesDetailsFromSearch(scope, container, navigate, id) },
                exit,
            )
        }
        Tab.Favorites -> {
            val vm: LibraryViewModel = viewModel(
                factory = viewModelFactory { initializer { libraryViewModelInitializer(container) } },
            )
            // Continue Watching rows resume through resumeEntry. Recordings come from MobileShell,
            // and toggling a programme goes straight to the schedule.
            LibraryScreen(
                vm,
                { channel -> navigateToChannelFromLibrary(navigate, playback, channel) },
                { id -> openMovieDetailsFromLibrary(scope, container, navigate, id) },
                { id -> openSeriesDetailsFromLibrary(scope, container, navigate, id) },
                LibraryResumeEntryFunction(scope, container, navigate, playback, ::resumeEntry),
                recordings,
                { programme -> scope.launch(block = PlayRecordingBlock(playback, programme)) },
                { programme -> toggleScheduledItem(container, programme) },
                exit,
            )
        }
        Tab.More -> {
            // More has no view model. It gets the select wrapper, so tabs opened from it record
            // their origin.
            MoreScreen(
                branding,
                account,
                profile?.name ?: account.username,
                profileColor(profile?.color ?: 0),
                unread,
                onTabSelected,
                onInbox,
                showSpeedTest,
                onSwitchProfile,
            )
        }
        Tab.Settings -> {
            // Logout runs in this function's scope, so leaving composition before it finishes
            // cancels it.
            SettingsScreen(
                container,
                account,
                BuildConfig.VERSION_NAME,
                showSpeedTest,
                onSwitchProfile,
                { scope.launch(block = LogoutAndNotify(container, onLoggedOut)) },
                exit,
            )
        }
    }
}

/**
 * Profile chip at the bottom of the rail. The whole chip is one click target that calls onSwitch.
 * Its labels are fixed English strings, and the avatar is drawn even when profile is null.
 */
@androidx.compose.runtime.Composable
fun MobileShellSwitch(profile: ProfileEntity?, onSwitch: () -> Unit) {
    // menuShadow gets the same 20 dp rounded shape as the Surface, so the shadow follows the
    // chip's outline.
    Surface(
        modifier = Modifier
            .height(34.dp)
            .padding(start = 6.dp)
            // The same constant shadow as the left menu.
            .menuShadow(RoundedCornerShape(20.dp))
            .clickable { onSwitch() },
        color = ShellColors.panel,
        shape = RoundedCornerShape(20.dp),
    ) {
        Row(Modifier.padding(horizontal = 10.dp, vertical = 2.dp), verticalAlignment = Alignment.CenterVertically) {
            // Receives the profile as is, including null before the profiles flow emits.
            Avatar(profile, 24.dp)
            Spacer(Modifier.width(10.dp))
            Column {
                // Two compact lines of text; line heights are set just above the font sizes to fit
                // the 34 dp chip.
                Text("Profile", fontWeight = FontWeight.Bold, fontSize = 11.sp, lineHeight = 13.sp)
                Text(
                    "Tap to switch",
                    color = ShellColors.onSurfaceVariant,
                    fontSize = 10.sp,
                    lineHeight = 12.sp,
                )
            }
            // Small gap before the switch icon.
            Spacer(Modifier.width(2.dp))
            // The icon is tinted like the secondary text line.
            Icon(
                Lucide.ArrowLeftRight,
                contentDescription = "Switch profile",
                modifier = Modifier.size(13.dp),
                tint = ShellColors.onSurfaceVariant,
            )
        }
    }
}

private data class StickyPlay(val channelId: Long, val kind: ContentType, val entryId: Long)

/** Remembers which bar tab was left when a tab outside the bar is opened. */
private fun handleTabSelected(selectedTab: Tab, openedFrom: MutableState<Tab>, onTabSelected: (Tab) -> Unit, tab: Tab) {
    if (!tab.inBar && selectedTab.inBar) openedFrom.value = selectedTab
    onTabSelected(tab)
}

/**
 * Every Player navigation built from a PlayRequest in MobileShell passes through here.
 */
private fun openPlayer(navigate: (Route) -> Unit, request: PlayRequest) {
    navigate(Route.Player(request))
}

/** Marks the open message as seen, closes it and goes back to the inbox. */
private fun closeMessage(
    remote: RemoteConfigRepository,
    message: RemoteMessage,
    inboxTick: MutableIntState,
    openMessage: MutableState<RemoteMessage?>,
    showInbox: MutableState<Boolean>,
) {
    remote.markMessageSeen(message.id)
    inboxTick.intValue = inboxTick.intValue + 1
    openMessage.value = null
    showInbox.value = true
}

/** Opens a details route only if parental controls allow that content. */
private fun CoroutineScope.openGuarded(container: AppContainer, navigate: (Route) -> Unit, route: Route) {
    // The check runs in a new coroutine, so the caller returns at once and navigation happens only
    // after allows answers. If the scope is cancelled first, nothing opens.
    launch {
        val allowed = when (route) {
            is Route.MovieDetails -> container.parental.allows(ContentType.Movie, route.streamId)
            is Route.SeriesDetails -> container.parental.allows(ContentType.Series, route.seriesId).also {
                if (it) container.episodeAlerts.dismiss(route.seriesId)
            }
            else -> true
        }
        // Blocked content opens nothing and shows nothing here.
        if (allowed) navigate(route)
    }
}

/** Without a remote repository every message counts as seen. */
private fun isMessageSeen(container: AppContainer, id: Long): Boolean =
    container.remote?.isMessageSeen(id) ?: true

private fun showMessage(openMessage: MutableState<RemoteMessage?>, showInbox: MutableState<Boolean>, message: RemoteMessage) {
    openMessage.value = message
    showInbox.value = false
}

private fun openSeriesFromInbox(
    showInbox: MutableState<Boolean>,
    scope: CoroutineScope,
    container: AppContainer,
    navigate: (Route) -> Unit,
    id: Long,
) {
    // The inbox is closed before the check, so it stays closed even when parental controls block
    // the series.
    showInbox.value = false
    // The alert's id is used as the series id for the details route.
    scope.openGuarded(container, navigate, Route.SeriesDetails(id))
}

/** Resumes a Continue Watching row — open the series details for an episode, else resume the content directly. */
fun resumeEntry(
    scope: CoroutineScope,
    container: AppContainer,
    navigate: (Route) -> Unit,
    playback: PlaybackLauncher,
    entry: WatchHistoryEntity,
) {
    // seriesId is checked first. Any entry with one opens the series details through the parental
    // check, whatever its type. Movie entries play directly by itemId, and every other type is
    // played as a channel by itemId.
    val seriesId = entry.seriesId
    when {
        seriesId != null -> scope.openGuarded(container, navigate, Route.SeriesDetails(seriesId))
        // Movie playback starts in its own coroutine, so this function returns at once.
        entry.type == ContentType.Movie -> scope.launch { playback.playMovie(entry.itemId) }
        else -> scope.launch { playback.playChannel(entry.itemId) }
    }
}

@Composable
private fun railIconContent(selected: Boolean, tab: Tab) {
    Icon(if (selected) tab.selectedIcon else tab.icon, contentDescription = null)
}

/** Navigation rail content: the logo on top, then one item per tab shown in the bar. */
@Composable
private fun ColumnScope.railContent(
    selectedTab: Tab,
    brandingState: State<Branding>,
    openedFrom: MutableState<Tab>,
    onTabSelected: (Tab) -> Unit,
) {
    // Top gap before the branded logo.
    Spacer(Modifier.height(12.dp))
    Logo(brandingOf(brandingState), fontSize = 15.sp)
    Spacer(Modifier.height(16.dp))
    // A tab outside the bar has no rail item to mark; mark the tab it was opened from instead.
    val activeTab = if (selectedTab.inBar) selectedTab else openedFromTab(openedFrom)
    // Rail items follow Tab.entries order, filtered to bar tabs; an off-bar tab never gets its own
    // item.
    Tab.entries.filter { it.inBar }.forEach { tab ->
        val selected = activeTab == tab
        // Clicks go through the select wrapper, and since the target is a bar tab, openedFrom is
        // left unchanged.
        NavigationRailItem(
            selected = selected,
            onClick = { onTabSelected(tab) },
            icon = { railIconContent(selected, tab) },
            label = { Text(stringResource(tab.label), fontSize = 11.sp, maxLines = 1) },
            colors = NavigationRailItemDefaults.colors(
                selectedIconColor = MaterialTheme.colorScheme.primary,
                selectedTextColor = MaterialTheme.colorScheme.primary,
                indicatorColor = MaterialTheme.colorScheme.primary.copy(alpha = 0.16f),
                unselectedIconColor = AromaColors.textMuted,
                unselectedTextColor = AromaColors.textMuted,
            ),
        )
    }
}

//region per-tab view models

private val homeViewModelInitializer: CreationExtras.(AppContainer) -> HomeViewModel = { container ->
    HomeViewModel(container.catalog, container.library, container.parental)
}

/**
 * Series leads to the Series tab, and every other content type leads to Movies.
 */
private fun onContentTypeSelected(onTabSelected: (Tab) -> Unit, type: ContentType) {
    if (type == ContentType.Series) onTabSelected(Tab.Series) else onTabSelected(Tab.Movies)
}

/**
 * Opens the movie details route through the parental check.
 */
private fun openMovieDetails(
    scope: CoroutineScope,
    container: AppContainer,
    navigate: (Route) -> Unit,
    id: Long,
) = openGuarded(scope, container, navigate, Route.MovieDetails(id))

/**
 * Opens the series details route through the parental check; when allowed, this also dismisses the
 * series' episode alert.
 */
private fun openSeriesDetails(
    scope: CoroutineScope,
    container: AppContainer,
    navigate: (Route) -> Unit,
    id: Long,
) = openGuarded(scope, container, navigate, Route.SeriesDetails(id))

private fun playMovieFromHome(scope: CoroutineScope, playback: PlaybackLauncher, id: Long) {
    scope.launch { playback.playMovie(id) }
}

/**
 * Used only for the Live tab's LiveViewModel.
 */
private val liveViewModelInitializer: CreationExtras.(AppContainer) -> LiveViewModel = { container ->
    LiveViewModel(container.catalog, container.library, container.parental, container.epg)
}

/**
 * Builds the Live tab's "live-now" guide model, including the schedule.
 */
private val liveGuideViewModelInitializer: CreationExtras.(AppContainer) -> GuideViewModel = { container ->
    GuideViewModel(container.catalog, container.library, container.parental, container.epg, container.schedule)
}

/**
 * start and minutes are passed unchanged to catchupRequest, and the result becomes a Route.Player.
 */
private fun navigateToGuideCatchup(
    navigate: (Route) -> Unit,
    playback: PlaybackLauncher,
    channel: LiveChannelEntity,
    start: Long,
    minutes: Int,
    title: String,
) {
    navigate(Route.Player(playback.catchupRequest(channel, start, minutes, title)))
}

/**
 * Built the same way as liveGuideViewModelInitializer, but used for the Guide tab's default-key
 * model, so the two tabs keep separate state.
 */
private val scheduleGuideViewModelInitializer: CreationExtras.(AppContainer) -> GuideViewModel = { container ->
    GuideViewModel(container.catalog, container.library, container.parental, container.epg, container.schedule)
}

/**
 * Plays a guide channel in the full player rather than as a preview.
 */
private fun navigateToChannelFromGuide(
    navigate: (Route) -> Unit,
    playback: PlaybackLauncher,
    channel: LiveChannelEntity,
) {
    navigate(Route.Player(playback.channelRequest(channel)))
}

/**
 * Same request building as the guide's catch-up, reached from the Live page.
 */
private fun navigateToLiveCatchup(
    navigate: (Route) -> Unit,
    playback: PlaybackLauncher,
    channel: LiveChannelEntity,
    start: Long,
    minutes: Int,
    title: String,
) {
    navigate(Route.Player(playback.catchupRequest(channel, start, minutes, title)))
}

/**
 * The Multi tab's model, which gets no EPG or schedule.
 */
private val multiViewModelInitializer: CreationExtras.(AppContainer) -> MultiViewModel = { container ->
    MultiViewModel(container.catalog, container.library, container.parental)
}

/** Stream URL of a tile's channel. */
private fun channelUrl(playback: PlaybackLauncher, channel: LiveChannelEntity) =
    playback.channelRequest(channel).url

/**
 * Opens a multi-view tile's channel in the full player.
 */
private fun navigateToChannelFromMulti(
    navigate: (Route) -> Unit,
    playback: PlaybackLauncher,
    channel: LiveChannelEntity,
) {
    navigate(Route.Player(playback.channelRequest(channel)))
}

/**
 * The model is fixed to movie content and keyed "movies" by its caller.
 */
private val vodMovieViewModelInitializer: CreationExtras.(AppContainer) -> VodBrowseViewModel = { container ->
    VodBrowseViewModel(container.catalog, container.parental, ContentType.Movie, container.library)
}

/**
 * Movie details from the Movies tab, behind the parental check.
 */
private fun openMovieDetailsFromVod(
    scope: CoroutineScope,
    container: AppContainer,
    navigate: (Route) -> Unit,
    id: Long,
) = openGuarded(scope, container, navigate, Route.MovieDetails(id))

/**
 * The model is fixed to series content and keyed "series" by its caller.
 */
private val vodSeriesViewModelInitializer: CreationExtras.(AppContainer) -> VodBrowseViewModel = { container ->
    VodBrowseViewModel(container.catalog, container.parental, ContentType.Series, container.library)
}

/**
 * Series details from the Series tab, behind the parental check.
 */
private fun openSeriesDetailsFromVod(
    scope: CoroutineScope,
    container: AppContainer,
    navigate: (Route) -> Unit,
    id: Long,
) = openGuarded(scope, container, navigate, Route.SeriesDetails(id))

/**
 * reload runs each time this initializer creates a SearchViewModel, not on every visit to the tab.
 */
private val searchViewModelInitializer: CreationExtras.(AppContainer) -> SearchViewModel = { container ->
    SearchViewModel(
        container.catalog,
        container.parental,
        container.epg,
        // Reload recent searches before handing them to the view model.
        container.recentSearches.apply { reload() },
        container.schedule,
    )
}

/**
 * Plays a channel found by search in the full player.
 */
private fun navigateToChannelFromSearch(
    navigate: (Route) -> Unit,
    playback: PlaybackLauncher,
    channel: LiveChannelEntity,
) {
    navigate(Route.Player(playback.channelRequest(channel)))
}

/**
 * Movie details from search, behind the parental check.
 */
private fun openMovieDetailsFromSearch(
    scope: CoroutineScope,
    container: AppContainer,
    navigate: (Route) -> Unit,
    id: Long,
) = openGuarded(scope, container, navigate, Route.MovieDetails(id))

/**
 * Series details from search, behind the parental check.
 */
private fun openSeriesDetailsFromSearch(
    scope: CoroutineScope,
    container: AppContainer,
    navigate: (Route) -> Unit,
    id: Long,
) = openGuarded(scope, container, navigate, Route.SeriesDetails(id))

/**
 * The Favorites tab's model, built only from library and parental controls.
 */
private val libraryViewModelInitializer: CreationExtras.(AppContainer) -> LibraryViewModel = { container ->
    LibraryViewModel(container.library, container.parental)
}

/**
 * Plays a saved channel from the library in the full player.
 */
private fun navigateToChannelFromLibrary(
    navigate: (Route) -> Unit,
    playback: PlaybackLauncher,
    channel: LiveChannelEntity,
) {
    navigate(Route.Player(playback.channelRequest(channel)))
}

/**
 * Movie details from the library, behind the parental check.
 */
private fun openMovieDetailsFromLibrary(
    scope: CoroutineScope,
    container: AppContainer,
    navigate: (Route) -> Unit,
    id: Long,
) = openGuarded(scope, container, navigate, Route.MovieDetails(id))

/**
 * Series details from the library, behind the parental check.
 */
private fun openSeriesDetailsFromLibrary(
    scope: CoroutineScope,
    container: AppContainer,
    navigate: (Route) -> Unit,
    id: Long,
) = openGuarded(scope, container, navigate, Route.SeriesDetails(id))

//endregion

private fun playScheduledFromGuide(
    scope: CoroutineScope,
    playback: PlaybackLauncher,
    item: ScheduledProgramme,
) {
    // This works like playMovieFromHome: it returns at once, and cancelling the scope cancels
    // playRecording.
    scope.launch { playback.playRecording(item) }
}

/**
 * Flips the programme's scheduled state; the changed schedule items then recompute MobileShell's
 * recordings.
 */
private fun toggleScheduledItem(container: AppContainer, item: ScheduledProgramme) {
    container.schedule.toggle(item)
}

/**
 * Reading value during railContent's composition subscribes it, so the rail recomposes when
 * branding changes.
 */
private fun brandingOf(state: State<Branding>): Branding = state.value

/**
 * Read during composition like brandingOf, so the rail's highlight follows changes to openedFrom.
 */
private fun openedFromTab(openedFrom: MutableState<Tab>): Tab = openedFrom.value

/**
 * The extension openGuarded compiles to the same JVM signature as this function (receiver first),
 * so a distinct JVM name is required for both to exist.
 */
@JvmName("openGuardedIn")
private fun openGuarded(scope: CoroutineScope, container: AppContainer, navigate: (Route) -> Unit, route: Route) =
    scope.openGuarded(container, navigate, route)
