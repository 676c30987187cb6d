/*
 * Draws the screens and dialogs that remote data drives: the service-status notice, provider
 * messages, the inbox, update prompts and programme reminders. Each composable gets its data and
 * callbacks from the caller and keeps only local UI state, such as the retry-in-progress flag or
 * the download progress. The caller decides when each one is shown or hidden. Contact buttons are
 * built from the branding's support handles and open through openUrl, and ContactIcon picks their
 * icon from the URL. The update dialog hands its download and install steps to updateStart, which
 * drives an UpdateInstaller and reports back through state setters.
 */
package com.welvezo.tvplayer.desktop

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.Send
import androidx.compose.material.icons.outlined.Chat
import androidx.compose.material.icons.outlined.Link
import androidx.compose.material.icons.outlined.NewReleases
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.DialogProperties
import coil3.compose.AsyncImage
import com.welvezo.tvplayer.core.branding.Branding
import com.welvezo.tvplayer.core.data.library.EpisodeAlert
import com.welvezo.tvplayer.core.data.remote.RemoteConfig
import com.welvezo.tvplayer.core.data.remote.RemoteMessage
import com.welvezo.tvplayer.core.data.remote.RemoteUpdate
import com.welvezo.tvplayer.core.data.schedule.ScheduledProgramme
import com.welvezo.tvplayer.core.designsystem.AromaColors
import com.welvezo.tvplayer.core.designsystem.component.Contacts
import com.welvezo.tvplayer.core.designsystem.component.QrContact
import com.welvezo.tvplayer.core.runtime.UpdateInstaller
import com.welvezo.tvplayer.desktop.res.Res
import com.welvezo.tvplayer.desktop.res.guide_action_watch
import com.welvezo.tvplayer.desktop.res.inbox_days_ago
import com.welvezo.tvplayer.desktop.res.inbox_empty
import com.welvezo.tvplayer.desktop.res.inbox_episodes_title
import com.welvezo.tvplayer.desktop.res.inbox_title
import com.welvezo.tvplayer.desktop.res.inbox_today
import com.welvezo.tvplayer.desktop.res.inbox_yesterday
import com.welvezo.tvplayer.desktop.res.login_close
import com.welvezo.tvplayer.desktop.res.message_dont_show
import com.welvezo.tvplayer.desktop.res.message_from_provider
import com.welvezo.tvplayer.desktop.res.message_link
import com.welvezo.tvplayer.desktop.res.reminder_body
import com.welvezo.tvplayer.desktop.res.reminder_title
import com.welvezo.tvplayer.desktop.res.status_back_at
import com.welvezo.tvplayer.desktop.res.status_blocked_body
import com.welvezo.tvplayer.desktop.res.status_blocked_title
import com.welvezo.tvplayer.desktop.res.status_checking
import com.welvezo.tvplayer.desktop.res.status_limit_body
import com.welvezo.tvplayer.desktop.res.status_limit_title
import com.welvezo.tvplayer.desktop.res.status_maintenance_body
import com.welvezo.tvplayer.desktop.res.status_maintenance_title
import com.welvezo.tvplayer.desktop.res.status_offline_body
import com.welvezo.tvplayer.desktop.res.status_offline_title
import com.welvezo.tvplayer.desktop.res.status_retry
import com.welvezo.tvplayer.desktop.res.status_stopped_body
import com.welvezo.tvplayer.desktop.res.status_stopped_title
import com.welvezo.tvplayer.desktop.res.update_allow
import com.welvezo.tvplayer.desktop.res.update_current
import com.welvezo.tvplayer.desktop.res.update_downloading
import com.welvezo.tvplayer.desktop.res.update_failed
import com.welvezo.tvplayer.desktop.res.update_later
import com.welvezo.tvplayer.desktop.res.update_no_installer
import com.welvezo.tvplayer.desktop.res.update_now
import com.welvezo.tvplayer.desktop.res.update_progress
import com.welvezo.tvplayer.desktop.res.update_size
import com.welvezo.tvplayer.desktop.res.update_title
import com.welvezo.tvplayer.desktop.res.inbox_new_episodes
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.pluralStringResource
import org.jetbrains.compose.resources.stringResource
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.random.Random

// Full-screen notice for the service status (maintenance, device limit,
// blocked, stopped or offline) with a retry button and the support contacts.
// During maintenance it retries on its own every few minutes.
@Composable
fun ServiceStatusScreen(
    status: String?,
    config: RemoteConfig?,
    branding: Branding,
    onRetry: suspend () -> Unit,
) {
    // Coroutines started from the retry button belong to this composable, so they are cancelled
    // when the screen leaves composition.
    val scope = rememberCoroutineScope()
    // True while a manual retry runs. It stops a second tap from starting an overlapping onRetry
    // and switches the button label.
    var checking by remember { mutableStateOf(false) }

    if (status == "maintenance") {
        // The effect exists only while status is "maintenance"; when status changes, it leaves
        // composition and its loop is cancelled. The Unit key keeps it from restarting on
        // recomposition. Each wait is drawn anew, so retries land at uneven times, from 180,000 ms
        // up to just under 300,000 ms because the upper bound is exclusive.
        LaunchedEffect(Unit) {
            while (true) {
                delay(Random.nextLong(180_000, 300_000)) // 3-5 min
                onRetry()
            }
        }
    }

    // Only maintenance can use remote text: the config message is shown if it isn't blank,
    // otherwise the bundled body. Any status not listed here falls through to the stopped texts.
    val (title, body) =
        when (status) {
            "device_limit" -> stringResource(Res.string.status_limit_title) to stringResource(Res.string.status_limit_body)
            "maintenance" -> stringResource(Res.string.status_maintenance_title) to
                (config?.maintenance?.message?.takeIf(String::isNotBlank) ?: stringResource(Res.string.status_maintenance_body))
            "device_blocked" -> stringResource(Res.string.status_blocked_title) to stringResource(Res.string.status_blocked_body)

            // No status at all is shown as offline.
            null -> stringResource(Res.string.status_offline_title) to stringResource(Res.string.status_offline_body)
            else -> stringResource(Res.string.status_stopped_title) to stringResource(Res.string.status_stopped_body)
        }

    Column(
        modifier = Modifier.fillMaxSize().background(AromaColors.background).padding(32.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
    ) {
        Logo(branding, 22.sp)
        Text(
            title,
            fontSize = 24.sp,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center,
            modifier = Modifier.padding(top = 24.dp),
        )
        Text(
            body,
            color = AromaColors.textMuted,
            fontSize = 15.sp,
            textAlign = TextAlign.Center,
            modifier = Modifier.padding(top = 12.dp),
        )
        // The value is read as epoch seconds and must be positive. The status check keeps a
        // maintenance window in the config from showing on any other notice.
        val backAt = config?.maintenance?.until?.takeIf { it > 0 && status == "maintenance" }
        if (backAt != null) {
            // Multiplies by 1000 because Date takes milliseconds. The pattern gives day,
            // abbreviated month and 24-hour time in the device locale.
            val whenText = SimpleDateFormat("d MMM HH:mm", Locale.getDefault()).format(Date(backAt * 1000))
            Text(stringResource(Res.string.status_back_at, whenText), fontSize = 15.sp, modifier = Modifier.padding(top = 10.dp))
        }
        // A blocked device gets no retry button.
        if (status != "device_blocked") {
            // Taps are ignored while checking. Once onRetry returns, checking clears and the label
            // switches back.
            Button(
                onClick = { if (!checking) { checking = true; scope.launch { onRetry(); checking = false } } },
                modifier = Modifier.padding(top = 28.dp).fillMaxWidth().height(52.dp),
            ) { Text(stringResource(if (checking) Res.string.status_checking else Res.string.status_retry), fontSize = 16.sp) }
        }
        val context = LocalContext.current
        // The Contacts builders can return null, and listOfNotNull drops those, so with neither
        // handle configured no contact buttons appear.
        listOfNotNull(
            Contacts.whatsapp(branding.supportWhatsapp),
            Contacts.telegram(branding.supportTelegram),
        ).forEach { contact ->
            OutlinedButton(
                onClick = { openUrl(context, contact.url) },
                modifier = Modifier.padding(top = 10.dp).fillMaxWidth().height(52.dp),
            ) {
                ContactIcon(contact)
                Spacer(Modifier.size(8.dp))
                Text(contact.label)
            }
        }
    }
}

// A pushed provider message alongside the support contacts plus the message's
// own optional link.
@Composable
fun ProviderMessageDialog(
    message: RemoteMessage,
    branding: Branding,
    onClose: (Boolean) -> Unit,
) {
    val context = LocalContext.current
    val linkLabel = stringResource(Res.string.message_link)
    // The message's own link comes after the support contacts. distinctBy keeps the first entry
    // for each URL, so a link equal to a support contact appears once, with the support label.
    val contacts =
        listOfNotNull(
            Contacts.whatsapp(branding.supportWhatsapp),
            Contacts.telegram(branding.supportTelegram),
            Contacts.link(message.actionUrl, linkLabel),
        ).distinctBy { it.url }

    // onClose gets false from a dismissal or the confirm button, and true only from the second
    // button. That button exists only when repeat is not "once".
    NavAlertDialog(
        onDismiss = { onClose(false) },
        confirmButton = { TextButton(onClick = { onClose(false) }) { Text(stringResource(Res.string.login_close)) } },
        dismissButton =
            if (message.repeat != "once") {
                { TextButton(onClick = { onClose(true) }) { Text(stringResource(Res.string.message_dont_show)) } }
            } else {
                null
            },
        containerColor = AromaColors.surface,
        title = {
            Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                // Marks the message as coming from the provider.
                Text(stringResource(Res.string.message_from_provider), color = AromaColors.textFaint, fontSize = 12.sp)
                Text(message.title, fontSize = 20.sp, fontWeight = FontWeight.SemiBold)
            }
        },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
                // The image is drawn only for a non-blank URL. Crop fills the fixed 160 dp height
                // and trims whatever overflows.
                if (!message.imageUrl.isNullOrBlank()) {
                    AsyncImage(
                        model = message.imageUrl,
                        contentDescription = null,
                        modifier = Modifier.fillMaxWidth().height(160.dp).background(AromaColors.surfaceRaised, RoundedCornerShape(10.dp)),
                        contentScale = ContentScale.Crop,
                    )
                }
                Text(message.body, color = AromaColors.textMuted, fontSize = 15.sp)
                contacts.forEach { contact ->
                    OutlinedButton(onClick = { openUrl(context, contact.url) }, modifier = Modifier.fillMaxWidth()) {
                        ContactIcon(contact)
                        Spacer(Modifier.size(8.dp))
                        Text(contact.label)
                    }
                }
            }
        },
    )
}

@Composable
private fun ContactIcon(
    contact: QrContact,
) {
    // Matches a substring anywhere in the URL and checks in order, so "wa.me" wins if both appear.
    // Every other URL gets the generic link icon.
    val icon =
        when {
            contact.url.contains("wa.me") -> Icons.Outlined.Chat
            contact.url.contains("t.me") -> Icons.AutoMirrored.Outlined.Send
            else -> Icons.Outlined.Link
        }
    Icon(icon, null, modifier = Modifier.size(18.dp))
}

// Inbox of new-episode alerts and pushed messages, newest messages first;
// the dot marks what hasn't been opened.
@Composable
fun MessagesInbox(
    messages: List<RemoteMessage>,
    isRead: (Long) -> Boolean,
    onSelectMessage: (RemoteMessage) -> Unit,
    onDismiss: () -> Unit,
    alerts: List<EpisodeAlert> = emptyList(),
    onSelectAlert: (Long?) -> Unit = {},
) {
    NavBottomSheet(onDismiss = onDismiss, containerColor = AromaColors.sidebar) {
        Text(
            stringResource(Res.string.inbox_title),
            fontSize = 20.sp,
            fontWeight = FontWeight.SemiBold,
            modifier = Modifier.padding(horizontal = 20.dp).padding(bottom = 8.dp),
        )
        // The empty notice appears only when both lists are empty. The LazyColumn still follows
        // it, holding just the bottom spacer.
        if (messages.isEmpty() && alerts.isEmpty()) {
            Text(stringResource(Res.string.inbox_empty), color = AromaColors.textMuted, modifier = Modifier.padding(20.dp))
        }
        LazyColumn(modifier = Modifier.navigationBarsPadding()) {
            // Episode alerts come first, in the order given. The "e" and "m" key prefixes stop a
            // series id that equals a message id from clashing in the same list.
            items(
                alerts.size,
                key = EpisodeKey({ "e${(it as EpisodeAlert).seriesId}" }, alerts),
                contentType = EpisodeContentType(EpisodeNullContentType, alerts),
            ) { EpisodeItem(alerts, onSelectAlert)(this, it) }
            val newestFirst = messages.sortedWith(NewestMessageFirst())
            items(
                newestFirst.size,
                key = MessageKey({ "m${(it as RemoteMessage).id}" }, newestFirst),
                contentType = MessageContentType({ "message" }, newestFirst),
            ) { MessageItem(newestFirst, isRead, onSelectMessage)(this, it) }
            item { Spacer(Modifier.height(24.dp)) }
        }
    }
}

private class EpisodeItem(
    private val items: List<Any?>,
    private val onOpenSeries: (Long) -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Throws ClassCastException when the item at this index is not an EpisodeAlert.
        val e = items.get(index) as com.welvezo.tvplayer.core.data.library.EpisodeAlert
        // newEpisodes picks the plural form and is also the first format argument, ahead of the
        // name.
        InboxRow(
            title = pluralStringResource(
                Res.plurals.inbox_new_episodes,
                e.newEpisodes,
                e.newEpisodes,
                e.name
            ),
            subtitle = relativeDay(e.at),
            unread = true,
            evergreen = true,
            onActivate = remember(onOpenSeries, e) {
                OpenAlertSeriesAction(onOpenSeries, e)
            },
        )
    }
}

private class MessageItem(
    private val items: List<Any?>,
    private val isRead: (Long) -> Boolean,
    private val onOpen: (RemoteMessage) -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Throws ClassCastException when the item is not a RemoteMessage.
        val m = items.get(index) as com.welvezo.tvplayer.core.data.remote.RemoteMessage
        // A createdAt of zero or less gives a null subtitle instead of a relative day.
        InboxRow(
            title = m.title,
            subtitle = m.createdAt.takeIf { it > 0 }?.let { relativeDay(it) },
            unread = !isRead.invoke(m.id),
            onActivate = remember(onOpen, m) { OpenMessageAction(onOpen, m) },
        )
    }
}

/**
 * Maps a list index to that item's key; an out-of-range index throws.
 */
private class EpisodeKey(
    private val key: (Any?) -> Any,
    private val items: List<Any?>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any =
        key.invoke(items.get(index))
}

/**
 * Maps an index to its item's content type, which may be null.
 */
private class EpisodeContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? =
        contentType.invoke(items.get(index))
}

/**
 * Content type function that returns null for any item passed in.
 */
private object EpisodeNullContentType : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}

/**
 * Maps a list index to that item's key; an out-of-range index throws.
 */
private class MessageKey(
    private val key: (Any?) -> Any,
    private val items: List<Any?>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any =
        key.invoke(items.get(index))
}

/**
 * Maps an index to its item's content type, which is never null.
 */
private class MessageContentType(
    private val contentType: (Any?) -> Any,
    private val items: List<Any?>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any =
        contentType.invoke(items.get(index))
}

/**
 * Arguments are swapped, so larger createdAt values sort first.
 */
private class NewestMessageFirst : Comparator<RemoteMessage> {
    override fun compare(
        a: RemoteMessage,
        b: RemoteMessage,
    ): Int =
        compareValues(b.createdAt, a.createdAt)
}

/**
 * Click handler bound to one message; hands the whole message on.
 */
private class OpenMessageAction(
    private val onOpen: (RemoteMessage) -> Unit,
    private val m: RemoteMessage,
) : () -> Unit {
    override fun invoke() = onOpen(m)
}

/**
 * Click handler bound to one alert; passes on only its series id.
 */
private class OpenAlertSeriesAction(
    private val onOpenSeries: (Long) -> Unit,
    private val e: EpisodeAlert,
) : () -> Unit {
    override fun invoke() = onOpenSeries(e.seriesId)
}

/**
 * One row shared by both inbox kinds. The episode flag picks the icon over the dot, and trailing
 * text is drawn only when it isn't null.
 */
@Composable
private fun InboxRow(
    title: String,
    subtitle: String?,
    unread: Boolean,
    evergreen: Boolean = false,
    onActivate: () -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onActivate).padding(horizontal = 20.dp, vertical = 14.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        if (evergreen) {
            Icon(Icons.Outlined.NewReleases, null, Modifier.size(22.dp), MaterialTheme.colorScheme.primary)
        } else {
            // A read message keeps a transparent dot instead of none, so its title stays aligned
            // with unread rows.
            Box(Modifier.size(8.dp).background(if (unread) MaterialTheme.colorScheme.primary else Color.Transparent, CircleShape))
        }
        // weight(1f) gives the title the remaining width, which pushes the trailing day text to
        // the end of the row.
        Text(
            title,
            Modifier.weight(1f),
            color = if (unread) AromaColors.text else AromaColors.textMuted,
            fontSize = 15.sp,
            fontWeight = if (unread) FontWeight.SemiBold else FontWeight.Normal,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
        )
        if (subtitle != null) {
            Text(subtitle, color = AromaColors.textFaint, fontSize = 12.sp)
        }
    }
}

@Composable
private fun relativeDay(epochSeconds: Long): String {
    // Counts whole 24-hour periods, truncated. For example, 100,000 seconds ago gives 100,000 /
    // 86,400 = 1, which reads as yesterday, while 23 hours ago gives 0. A createdAt in the future
    // gives a negative count, which also reads as today.
    val days = ((System.currentTimeMillis() / 1000 - epochSeconds) / 86_400).toInt()
    return when {
        days <= 0 -> stringResource(Res.string.inbox_today)
        days == 1 -> stringResource(Res.string.inbox_yesterday)
        else -> stringResource(Res.string.inbox_days_ago, days)
    }
}

// A pushed update. A mandatory one can't be dismissed or put off.
@Composable
fun UpdateDialog(
    update: RemoteUpdate,
    installer: UpdateInstaller,
    onLater: () -> Unit,
) {
    val scope = rememberCoroutineScope()
    // -1 means no download is running. A value from 0 to 1 is the downloaded fraction, and any
    // value of 0 or more switches the button label and shows the bar.
    val progressState = remember { mutableFloatStateOf(-1f) }
    var progress by progressState
    // Holds a string resource rather than text, so it is resolved in the current locale when
    // drawn.
    val errorState = remember { mutableStateOf<StringResource?>(null) }
    var error by errorState

    // For a mandatory update, back press, outside click and onDismiss all do nothing, and there is
    // no later button, so the update button is the only way out.
    NavAlertDialog(
        onDismiss = { if (!update.mandatory) onLater() },
        containerColor = AromaColors.surface,
        properties = DialogProperties(dismissOnBackPress = !update.mandatory, dismissOnClickOutside = !update.mandatory),
        confirmButton = {
            Button(
                onClick = remember(installer, update) { UpdateDialogStarter(installer, scope, progressState, errorState, update) },
            ) { Text(stringResource(if (progress >= 0f) Res.string.update_downloading else Res.string.update_now)) }
        },
        dismissButton =
            if (!update.mandatory) {
                { TextButton(onClick = onLater) { Text(stringResource(Res.string.update_later)) } }
            } else {
                null
            },
        title = {
            Text(
                stringResource(Res.string.update_title, update.versionName),
                fontWeight = FontWeight.SemiBold,
            )
        },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
                // The size is divided by 1024 twice to get megabytes, shown with one decimal. For
                // example, 5,242,880 gives 5120 and then 5.0, shown as "5.0".
                Text(
                    stringResource(Res.string.update_current, BuildConfig.VERSION_NAME)
                        + " · "
                        + stringResource(Res.string.update_size, "%.1f".format(update.size / 1024 / 1024f)),
                    color = AromaColors.textFaint,
                    fontSize = 13.sp,
                )
                if (!update.notes.isNullOrBlank()) {
                    Text(update.notes, color = AromaColors.textMuted, fontSize = 15.sp)
                }
                if (progress >= 0f) {
                    // The bar and percentage appear only while progress is 0 or more; for example,
                    // 0.42 shows 42.
                    LinearProgressIndicator(progress = { progress }, modifier = Modifier.fillMaxWidth())
                    Text(
                        stringResource(Res.string.update_progress, (progress * 100).toInt()),
                        color = AromaColors.textMuted,
                        fontSize = 13.sp,
                    )
                }
                if (error != null) {
                    Text(stringResource(error!!), color = AromaColors.star, fontSize = 14.sp)
                }
            }
        },
    )
}

/**
 * Runs outside composition, so all state moves through the lambdas. It returns as soon as the
 * coroutine is launched, before the download finishes.
 */
private fun updateStart(
    installer: UpdateInstaller,
    scope: CoroutineScope,
    progress: () -> Float,
    error: (StringResource?) -> Unit,
    setProgress: (Float) -> Unit,
    update: RemoteUpdate,
) {
    // Only values in [0, 1) count as a running download, so repeated taps during a download start
    // nothing new.
    if (progress() >= 0f && progress() < 1f) return // already running
    // Without install permission it shows the hint, opens the permission screen and stops. The
    // user has to tap again after granting.
    if (!installer.canInstall()) {
        error(Res.string.update_allow)
        installer.openInstallPermission()
        return
    }
    // Clears any old error and sets progress to 0 before launching, so the bar shows at once and
    // the guard above blocks re-entry.
    error(null)
    setProgress(0f)
    scope.launch {
        // runCatching turns a thrown download failure into null, treated the same as a null
        // result. setProgress is handed to the installer as its progress callback.
        val file = runCatching { installer.download(update, setProgress) }.getOrNull()
        // Progress is reset before install whatever the outcome, which hides the bar and restores
        // the button label.
        setProgress(-1f)
        // A failed download and a refused install give different messages. A successful install
        // leaves no error set.
        if (file == null) {
            error(Res.string.update_failed)
        } else if (!installer.install(file)) {
            error(Res.string.update_no_installer)
        }
    }
}

/**
 * Zero-argument handler that passes its captured installer, scope, progress and error state, and
 * update to updateDialogStart on every call.
 */
private class UpdateDialogStarter(
    private val installer: UpdateInstaller,
    private val scope: kotlinx.coroutines.CoroutineScope,
    private val progressState: MutableFloatState,
    private val errorState: MutableState<org.jetbrains.compose.resources.StringResource?>,
    private val update: RemoteUpdate,
) : () -> Unit {
    override fun invoke() = updateDialogStart(installer, scope, progressState, errorState, update)
}

private fun updateDialogStart(
    installer: UpdateInstaller,
    scope: CoroutineScope,
    progress: MutableFloatState,
    error: MutableState<StringResource?>,
    update: RemoteUpdate,
) = updateStart(installer, scope, { progress.floatValue }, { error.value = it }, { progress.floatValue = it }, update)

// Reminder for a scheduled programme; closes itself after a minute.
// Watch jumps to the channel.
@Composable
fun ReminderDialog(
    item: ScheduledProgramme,
    onWatch: () -> Unit,
    onClose: () -> Unit,
) {
    // Keyed on item, so a new programme restarts the 60-second timer. Leaving composition cancels
    // it, so onClose is not called for a dialog that is already gone.
    LaunchedEffect(item) {
        delay(60_000)
        onClose()
    }
    NavAlertDialog(
        onDismiss = onClose,
        confirmButton = { Button(onClick = onWatch) { Text(stringResource(Res.string.guide_action_watch)) } },
        dismissButton = { TextButton(onClick = onClose) { Text(stringResource(Res.string.login_close)) } },
        containerColor = AromaColors.surface,
        title = {
            Column {
                Text(stringResource(Res.string.reminder_title), color = MaterialTheme.colorScheme.primary, fontSize = 13.sp)
                Text(item.title, fontSize = 20.sp, fontWeight = FontWeight.SemiBold)
            }
        },
        text = { Text(stringResource(Res.string.reminder_body, item.channelName), color = AromaColors.textMuted) },
    )
}
