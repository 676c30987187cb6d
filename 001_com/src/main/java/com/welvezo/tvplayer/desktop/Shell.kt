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
    // Only set when leaving an in-bar tab for an off-bar one, so moving between two detail pages
    // keeps the first origin. It defaults to More if nothing was recorded.
    var openedFrom by rememberSaveable { mutableStateOf(Tab.More) }
    // Selecting a tab records where the user came from, so the detail
    // screen's back chevron knows where to return.
    val select = remember(selectedTab, onTabSelected) {
        { tab: Tab ->
            if (!tab.inBar && selectedTab.inBar) openedFrom = selectedTab
            onTabSelected(tab)
        }
    }
    // Reads openedFrom when called rather than when created, so keying only on onTabSelected does
    // not leave it stale.
    val goBack = remember(onTabSelected) { { onTabSelected(openedFrom) } }

    // Coroutines launched here are cancelled when the shell leaves composition.
    val scope = rememberCoroutineScope()
    // desktop-side handle for the playback shortcuts
    val shared = container as SharedContainer
    val playRequested: (PlayRequest) -> Unit = remember(navigate) {
        { request -> openPlayer(navigate, request) }
    }
    val launcher = PlaybackLauncher(shared, playRequested)
    val branding by container.branding.collectAsState()
    val context = LocalContext.current
    val profile by container.profiles.current.collectAsState(initial = null)
    val scheduleItems by container.schedule.items.collectAsState()
    // Rebuilt only when the schedule items change.
    val recordedItems = remember(scheduleItems) { container.schedule.recordings() }
    // Remembered once. Without a remote, a fixed null flow gives collectAsState a stable source
    // and keeps remoteConfig null.
    val remoteConfigFlow = remember {
        container.remote?.config ?: MutableStateFlow<RemoteConfig?>(null)
    }
    val remoteConfig by remoteConfigFlow.collectAsState()
    var showInbox by remember { mutableStateOf(false) }
    var showSpeedTest by remember { mutableStateOf(false) }
    var messageShowing by remember { mutableStateOf<RemoteMessage?>(null) }
    // bumps after a dismissal so the unread count recomputes (seen-state isn't
    // a Flow)
    var seenTick by remember { mutableIntStateOf(0) }
    // In-app new-episode alerts from the saved series (Messages + badge).
    val episodeAlerts by container.episodeAlerts.alerts.collectAsState()
    // Recomputed when the config changes or after a dismissal bumps seenTick. For example, 3
    // messages with 1 seen gives 2, and 2 episode alerts would make the badge 4. It is always 0
    // when there is no remote.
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

    // Composed before the fullscreen return, so the dialog can also appear over the live player.
    if (showSpeedTest) {
        SpeedTestDialog(
            // no channel id: the general speed test
            run = remember<suspend ((SpeedStage, SpeedResult) -> Unit) -> SpeedResult?>(container) {
                { onStage -> container.runSpeedTest(null, onStage) }
            },
            onClose = { showSpeedTest = false },
        )
    }

    // Disabled on Home so Back falls through to whatever handles it outside the shell.
    BackHandler(enabled = selectedTab != Tab.Home) {
        if (atRoot) onTabSelected(Tab.Home) else goBack()
    }

    // A provider message opened for reading, shown on top of everything else.
    val remote = container.remote
    if (remote != null) {
        messageShowing?.let { message ->
            ProviderMessageDialog(
                message = message,
                branding = branding,
                onDismiss = remember(remote, message) {
                    { tapped: Boolean ->
                        remote.markMessageSeen(message.id)
                        // isMessageSeen cannot be observed, so this bump is the only thing that
                        // refreshes the badge.
                        seenTick++
                        messageShowing = null
                        // a tap lands on the inbox, where the message now reads as seen
                        if (tapped) showInbox = true
                    }
                },
            )
        }
    }

    if (showInbox) {
        MessagesInbox(
            messages = remoteConfig?.messages ?: emptyList(),
            onOpenChannel = remember(container) {
                { id: Long? ->
                    container.profiles.switchTo(id)
                }
            },
            onSelectMessage = remember {
                { m: RemoteMessage ->
                    messageShowing = m
                    // The inbox closes while the message is read; a tapped dismissal reopens it.
                    showInbox = false
                }
            },
            onDismiss = remember { { showInbox = false } },
            alerts = episodeAlerts,
            onSelectAlert = remember(scope, container, navigate) {
                { id: Long? ->
                    // opening an alert: mark it read and open the series' detail
                    if (id != null) scope.launch {
                        // Marked read before opening. The inbox closes only after both suspending
                        // steps finish, so it stays up while the detail loads.
                        container.markAlertRead(id)
                        openTitle(container, navigate, Channel.FAVORITES_ID, id)
                        showInbox = false
                    }
                }
            },
        )
    }

    val liveVm = livePlayer.viewModel
    // Leaving the Live tab stops the live preview.
    LaunchedEffect(selectedTab) {
        // Also runs on the first composition, so starting on any tab other than Live stops a
        // leftover preview.
        if (selectedTab != Tab.Live) livePlayer.stop()
    }
    // Fullscreen replaces the whole shell, so the early return skips the chrome and pages. The
    // dialogs and inbox composed above still show on top of the player.
    if (livePlayer.fullscreen && liveVm != null) {
        PlayerScreen(
            state = liveVm,
            onExit = { livePlayer.fullscreen = false },
            runSpeedTest = remember<suspend (Long?, (SpeedStage, SpeedResult) -> Unit) -> SpeedResult>(container) {
                { channelId, onStage -> container.runSpeedTest(channelId, onStage) }
            },
        )
        return
    }

    // The shell chrome (sidebar + header) persists across tabs; only the
    // centre page swaps.
    tabHolder.SaveableStateProvider("shell") {
        // The holder keeps this subtree's saved state while it is out of composition, so the pages
        // come back as they were after fullscreen exits.
        ShyamanthaShell(
            branding = branding,
            selectedTab = selectedTab,
            onTabSelected = select,
            profile = profile,
            unreadCount = unreadCount,
            onInbox = { showInbox = true },
        ) {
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
                connectedGist = remoteConfig?.connectedGist,
                onTabSelected = select,
                onSwitchProfile = onSwitchProfile,
                onProfileChanged = {
                    scope.launch { container.profiles.switchTo(it) }
                },
                onLoggedOut = onLoggedOut,
            )
        }
    }
}

@androidx.compose.runtime.Composable
fun MobileShellSwitch(profile: ProfileEntity?, onSwitch: () -> Unit) {
    Surface(
        modifier = Modifier
            .height(34.dp)
            .padding(start = 6.dp)
            // The same constant shadow as the left menu.
            .menuShadow(RoundedCornerShape(20.dp))
            .clickable { onSwitch() },
        color = PC.panel,
        shape = RoundedCornerShape(20.dp),
    ) {
        Row(Modifier.padding(horizontal = 10.dp, vertical = 2.dp), verticalAlignment = Alignment.CenterVertically) {
            // 24dp fits the 30dp left inside the 34dp height after 2dp of padding top and bottom.
            Avatar(profile, 24.dp)
            Spacer(Modifier.width(10.dp))
            Column {
                Text("Profile", fontWeight = FontWeight.Bold, fontSize = 11.sp)
                Text(
                    "Tap to switch",
                    color = PC.onSurfaceVariant,
                    fontSize = 10.sp,
                )
            }
            Spacer(Modifier.width(2.dp))
            Icon(
                Lucide.ArrowLeftRight,
                contentDescription = "Switch profile",
                modifier = Modifier.size(13.dp),
                tint = PC.onSurfaceVariant,
            )
        }
    }
}

private data class StickyPlay(val channelId: Long, val kind: ContentKind, val entryId: Long)
