/*
 * Builds the TV settings sections for profiles, parental controls and the programme guide in
 * Compose. ParentalGate wraps the profile and parental sections: it reads the PIN state, the
 * shared session unlock and the current profile's kids flag from the repositories, and renders the
 * wrapped rows only when no PIN exists or the user has unlocked. Each section keeps its dialog
 * flags and selections in remembered state and passes them, as MutableState objects or setter
 * lambdas, to small top-level handlers that flip those flags and launch helper calls in the
 * composable's coroutine scope. The guide section reads EPG stats in an effect and reports refresh
 * and offset changes through callbacks.
 */
package com.welvezo.tvplayer.feature.settings

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.tv.material3.Text
import com.welvezo.tvplayer.core.data.parental.ParentalRepository
import com.welvezo.tvplayer.core.data.profile.ProfileRepository
import com.welvezo.tvplayer.core.designsystem.AromaColors
import com.welvezo.tvplayer.core.designsystem.component.PinDialog
import kotlinx.coroutines.flow.map
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.focus.FocusRequester
import com.welvezo.tvplayer.core.database.ProfileEntity
import kotlinx.coroutines.launch
import androidx.compose.ui.focus.focusRequester
import com.welvezo.tvplayer.core.designsystem.component.NewPinDialog
import com.welvezo.tvplayer.core.designsystem.component.SelectableItem
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import com.welvezo.tvplayer.core.data.catalog.CatalogRepository
import com.welvezo.tvplayer.core.database.ContentType
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.ui.Alignment
import com.welvezo.tvplayer.core.data.epg.EpgRepository
import com.welvezo.tvplayer.core.data.epg.EpgStatus
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.derivedStateOf
import kotlin.math.absoluteValue
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import com.welvezo.tvplayer.core.data.parental.ContentRules
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import kotlinx.coroutines.CoroutineScope
import com.welvezo.tvplayer.core.database.CategoryEntity
import com.welvezo.tvplayer.core.database.LockedCategoryEntity
import com.welvezo.tvplayer.core.data.security.PinResult

// Gates the wrapped settings sections behind the parental PIN: shows a locked hint,
// a lock/unlock row and the PIN dialog, and only renders the content once unlocked.
@Composable
fun ParentalGate(parental: ParentalRepository, profiles: ProfileRepository, content: @Composable () -> Unit) {
    // null until the first value arrives; the when below returns in that state, so neither the
    // hint nor the content appears before the PIN state is known.
    val hasPin by parental.hasPin.collectAsState(initial = null)
    val sessionUnlocked by parental.unlocked.collectAsState()
    // The mapped flow is remembered per repository so collectAsState keeps a single collection;
    // mapping inline would build a new flow on every recomposition and restart collection. A null
    // current profile counts as not kids.
    val kids by remember(profiles) { profiles.current.map { it?.kids == true } }
        .collectAsState(initial = true) // assume the safe side while it resolves
    // Local unlock used only in kids mode; it survives recompositions but is lost when the gate
    // leaves composition, so coming back to the screen starts locked.
    var unlockedHere by remember { mutableStateOf(false) }
    val relocks by parental.relocks.collectAsState()

    // Re-lock whenever the relock counter changes.
    LaunchedEffect(relocks) { unlockedHere = false }

    // Kids-mode lock is local to this screen; otherwise the shared session unlock applies.
    val unlocked = if (kids) unlockedHere else sessionUnlocked
    // Whether the PIN dialog is open; set from the lock row, cleared on dismiss or on a correct
    // PIN.
    var ask by remember { mutableStateOf(false) }

    when (hasPin) {
        null -> return // resolving; render nothing
        true -> {
            if (!unlocked) {
                Text(
                    stringResource(R.string.parental_gate),
                    color = AromaColors.textMuted,
                    fontSize = 13.sp,
                    modifier = Modifier.padding(bottom = 6.dp),
                )
            }
            // One row serves as both lock and unlock: its label follows the unlocked state, and
            // the click either relocks or opens the PIN dialog.
            ValueRow(
                label = stringResource(if (unlocked) R.string.parental_relock else R.string.parental_enter_pin),
                value = "",
            ) {
                if (unlocked) {
                    // In kids mode only this screen's flag drops; otherwise parental.relock() ends
                    // the shared session, and unlocked then follows the repository's flow.
                    if (kids) unlockedHere = false else parental.relock()
                } else {
                    ask = true
                }
            }
        }
        else -> Unit // no PIN yet → sections behave as before
    }

    // Content shows when no PIN exists or when unlocked; with hasPin still null the function has
    // already returned above.
    if (hasPin == false || unlocked) content()

    if (ask) {
        // Kids mode checks the PIN with verify and keeps the unlock local; otherwise unlock opens
        // the shared session, so onUnlocked only closes the dialog and sessionUnlocked carries the
        // change.
        PinDialog(
            title = stringResource(R.string.parental_enter_pin),
            onDismiss = { ask = false },
            verify = { entered ->
                if (kids) parental.verify(entered) else parental.unlock(entered)
            },
            onUnlocked = {
                ask = false
                if (kids) unlockedHere = true
            },
        )
    }
}

/**
 * Shows the switch row, then the gated list or editor, plus the profile PIN check and the add
 * dialog outside the gate. The id of the profile being edited lives here, so the list, the verify
 * dialog and the add flow all write the same value.
 */
@Composable
fun ProfilesSection(profiles: ProfileRepository, parental: ParentalRepository, onSwitchProfile: () -> Unit) {
    val list by profiles.profiles.collectAsState(initial = emptyList())
    val currentId by profiles.currentId.collectAsState()
    // Defaults to true so the tip about setting a parental PIN stays hidden until the real value
    // is known.
    val hasParentalPin by parental.hasPin.collectAsState(initial = true)
    // Kept as a MutableState object as well as a delegate so profilesSectionAdd can receive it and
    // set the edited id itself.
    val editingState = remember { mutableStateOf<Long?>(null) }
    var editing by editingState
    var verifyFor by remember { mutableStateOf<ProfileEntity?>(null) }
    var adding by remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    // Remember the row being edited; once editing ends, move focus back onto that row.
    var lastEdited by remember { mutableStateOf<Long?>(null) }
    val rowFocus = remember { FocusRequester() }
    LaunchedEffect(editing) {
        if (editing != null) {
            lastEdited = editing
        } else if (lastEdited != null) {
            // requestFocus throws when no node holds the requester, as when the edited profile was
            // deleted and no row carries lastEdited's id; runCatching drops that case.
            runCatching { rowFocus.requestFocus() }
        }
    }
    // Switching is only offered when there is more than one profile.
    if (list.size > 1) {
        // Placed outside ParentalGate, so switching stays reachable while the gate is locked.
        ValueRow(stringResource(R.string.profiles_switch), "", onClick = onSwitchProfile)
    }
    ParentalGate(parental, profiles) {
        // State is passed as setter lambdas so the content can change it.
        profilesContent(
            profiles, parental, list, editing, rowFocus, currentId, lastEdited,
            onVerifyFor = { verifyFor = it }, onEditing = { editing = it },
            onAdd = { adding = it }, hasParentalPin = hasParentalPin,
        )
    }

    // PIN gate for the profile awaiting verification.
    verifyFor?.let { target ->
        PinDialog(
            title = stringResource(R.string.profiles_pin_for, target.name),
            onDismiss = { verifyFor = null },
            verify = { pin -> profiles.verifyPin(target.id, pin) },
            onUnlocked = {
                verifyFor = null
                editing = target.id
            },
        )
    }

    // Add-profile name dialog.
    if (adding) {
        val title = stringResource(R.string.profiles_add)
        NameDialog(title, "", onConfirm = { name ->
            scope.launch {
                // Runs before adding is cleared, so the dialog stays up until this call returns;
                // editingState is passed so the call can choose which profile is edited next.
                profilesSectionAdd(profiles, name, editingState)
                adding = false
            }
        }, onDismiss = { adding = false })
    }

}

// The ProfileEditor composable lays out the rows of a profile's settings and their dialogs.
@Composable
private fun ProfileEditor(
    profile: ProfileEntity,
    canDelete: Boolean,
    profiles: ProfileRepository,
    parental: ParentalRepository,
    onDone: () -> Unit,
) {
    val scope = rememberCoroutineScope()
    // Each flag opens one dialog below; they are remembered per editor instance, so they start
    // false again each time the editor enters composition.
    val rename = remember { mutableStateOf(false) }
    val newPin = remember { mutableStateOf(false) }
    val parentalPinForKids = remember { mutableStateOf(false) }
    val confirmDelete = remember { mutableStateOf(false) }

    Text(profile.name, color = AromaColors.text, fontSize = 16.sp, modifier = Modifier.padding(bottom = 4.dp))

    val firstRow = remember { FocusRequester() }
    // Moves focus onto the name row once, when the editor first composes; runCatching covers a
    // requester that is not attached yet.
    LaunchedEffect(Unit) { runCatching { firstRow.requestFocus() } }

    ValueRow(stringResource(R.string.profiles_name), profile.name, Modifier.focusRequester(firstRow)) { rename.value = true }
    // The kids toggle runs in a coroutine and receives the parentalPinForKids flag, which lets
    // profileEditorKidsToggle open the parental PIN dialog below.
    ValueRow(
        label = stringResource(R.string.profiles_type_kids),
        value = stringResource(if (profile.kids) R.string.settings_on else R.string.settings_off),
        onClick = {
            scope.launch { profileEditorKidsToggle(profile, parental, profiles, parentalPinForKids) }
        },
    )
    ValueRow(stringResource(R.string.profiles_pin), stringResource(if (profile.pinHash != null) R.string.settings_on else R.string.settings_off)) { newPin.value = true }
    // The remove row exists only while the profile has a PIN hash.
    if (profile.pinHash != null) {
        ValueRow(stringResource(R.string.profiles_pin_remove), "") {
            scope.launch { profileEditorClearPin(profiles, profile) }
        }
    }
    // canDelete is false when a single profile exists, so the last profile has no delete row.
    if (canDelete) {
        // Two-step button: the first click only sets confirmDelete, which swaps the label and
        // marks the item selected; see onDeleteClick.
        SelectableItem(
            label = stringResource(if (confirmDelete.value) R.string.profiles_delete_confirm else R.string.profiles_delete),
            selected = confirmDelete.value,
            onClick = {
                onDeleteClick(scope, confirmDelete, profiles, profile, onDone)
            },
        )
    }
    ValueRow(stringResource(R.string.profiles_back), "") { onDone() }

    if (rename.value) {
        NameDialog(stringResource(R.string.profiles_name), profile.name, onConfirm = { onRenameConfirm(scope, rename, profiles, profile, it) }, onDismiss = { rename.value = false })
    }
    // The PIN entered here goes to onPinForKidsConfirm together with this profile, which closes
    // the dialog and then launches lockKidsProfile.
    if (parentalPinForKids.value) {
        NewPinDialog(stringResource(R.string.parental_pin_title), onDismiss = { parentalPinForKids.value = false }) {
            onPinForKidsConfirm(scope, parentalPinForKids, parental, profiles, profile, it)
        }
    }
    if (newPin.value) {
        NewPinDialog(stringResource(R.string.profiles_pin_for, profile.name), onDismiss = { newPin.value = false }) { pin -> onNewPinConfirm(scope, newPin, profiles, profile, pin) }
    }
}

/**
 * Gated parental settings: the PIN row, the adult filter and the per-category locks, with the
 * new-PIN dialog kept outside the gate. The picked content type and the category waiting on a PIN
 * live here so the dialog handler can read both.
 */
@Composable
fun ParentalSection(
    parental: ParentalRepository,
    profiles: ProfileRepository,
    catalog: CatalogRepository,
) {
    val scope = rememberCoroutineScope()
    val hasPin = parental.hasPin.collectAsState(initial = null)
    // Starts as true, so the row reads "On" until the stored value arrives. Toggling before
    // then writes false.
    val hideAdult = parental.hideAdult.collectAsState(initial = true)
    val newPin = remember { mutableStateOf(false) }
    val confirmRemove = remember { mutableStateOf(false) }
    // Content type whose categories are listed; starts on Live.
    val type = remember { mutableStateOf(ContentType.Live) }
    // Content lock waiting on the new PIN; cleared when the PIN dialog is dismissed.
    val pendingLockContent = remember { mutableStateOf<String?>(null) }

    ParentalGate(parental, profiles) {
        when (hasPin.value) {
            // Placeholder while this collector has no PIN state yet; the content description gives
            // screen readers a status instead of the bare ellipsis.
            null -> Text(
                "…",
                modifier = Modifier.semantics {
                    contentDescription = "Parental controls, status loading"
                },
            )
            else -> ParentalControls(parental, catalog, scope, hideAdult, type, hasPin, newPin, confirmRemove, pendingLockContent)
        }
    }

    // Dismissing also clears the pending category, so a PIN set later from the PIN row does not
    // lock it.
    if (newPin.value) {
        NewPinDialog(
            title = stringResource(R.string.parental_pin_title),
            onDismiss = { newPin.value = false; pendingLockContent.value = null },
            onConfirm = { pin -> onParentalPinEntered(scope, newPin, type, pendingLockContent, parental, pin) },
        )
    }
}

// Guide section: EPG status, last update time, programme count and a time-offset selector.
@Composable
fun GuideSection(
    epg: EpgRepository,
    onRefresh: () -> Unit,
    onSetOffset: (Int) -> Unit,
) {
    val status by epg.status.collectAsState()
    val offset by epg.offsetMinutes.collectAsState(initial = 0)
    // 0 stands for no update yet, which the last-update row shows as the never text. Kept as a
    // MutableLongState object so the helpers below can read and write it.
    val lastUpdated = remember { mutableLongStateOf(0L) }
    var programmeCount by remember { mutableIntStateOf(0) }

    // Refresh the stats whenever the EPG status or the offset changes.
    LaunchedEffect(status, offset) {
        // Both values are reloaded in the effect's coroutine on first composition and each time
        // status or offset changes.
        setGuideLastUpdated(lastUpdated, epg.lastUpdated())
        programmeCount = epg.count()
    }

    // Minutes value shown in the refresh row instead of the status text, when set.
    val recentElapsedMinutes = remember { mutableStateOf<Long?>(null) }

    // Running always shows progress with its programme count. Otherwise a minutes value saved by
    // the last refresh click wins over Done and Failed, and any other status shows an empty value.
    val refreshLabel = when (val s = status) {
        is EpgStatus.Running -> stringResource(R.string.guide_refreshing, s.programmes)
        else -> {
            val elapsed = guideRecentMinutesOf(recentElapsedMinutes)
            if (elapsed != null) {
                stringResource(R.string.settings_recently_updated, elapsed)
            } else when (s) {
                is EpgStatus.Done -> stringResource(R.string.settings_refreshed)
                EpgStatus.Failed  -> stringResource(R.string.settings_refresh_failed)
                else              -> ""
            }
        }
    }
    // A click does not always refresh; onGuideRefreshClick decides from the stored last update
    // time.
    ValueRow(stringResource(R.string.guide_refresh), refreshLabel, onClick = {
        onGuideRefreshClick(onRefresh, lastUpdated, recentElapsedMinutes)
    })
    InfoRow(
        stringResource(R.string.guide_last_update),
        if (guideLastUpdatedOf(lastUpdated) > 0) {
            // Day, short month and 24-hour time in the device locale; the formatter is built
            // during composition each time this row recomposes.
            SimpleDateFormat("d MMM HH:mm", Locale.getDefault()).format(Date(guideLastUpdatedOf(lastUpdated)))
        } else stringResource(R.string.guide_never)
    )
    InfoRow(stringResource(R.string.guide_programmes), programmeCount.toString())
    InfoRow(
        stringResource(R.string.guide_offset),
        formatOffset(offset),
        ltrValue = true,
    )
    Row(verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.spacedBy(6.dp)) {
        // Each button sends the offset moved by 30 minutes to onSetOffset; no range is enforced
        // here, and the shown offset changes only once epg.offsetMinutes emits the new value.
        SelectableItem("−30 ${stringResource(R.string.guide_minutes)}", false,
            onClick = { onSetOffset(offset - 30) })
        SelectableItem("+30 ${stringResource(R.string.guide_minutes)}", false,
            onClick = { onSetOffset(offset + 30) })
        // Reset appears only while an offset is in effect.
        if (offset != 0) {
            SelectableItem(stringResource(R.string.guide_offset_reset), false,
                onClick = { onSetOffset(0) })
        }
    }
    Text(
        stringResource(R.string.guide_offset_hint),
        color = AromaColors.textFaint,
        fontSize = 12.sp,
        modifier = Modifier.padding(top = 6.dp)
    )
}

/**
 * Formats signed minutes as hours and zero-padded minutes: -90 gives sign minus, abs 90, h 1, m
 * 30, so minus then 1:30; 5 gives +0:05 and 0 gives +0:00, since zero takes the plus sign. Hours
 * do not wrap, so 1500 gives +25:00.
 */
private fun formatOffset(minutes: Int): String {
    // Negative values get the same minus-sign character as the −30 button label.
    val sign = if (minutes < 0) "−" else "+"
    val abs = minutes.absoluteValue
    val h = abs / 60
    val m = abs % 60
    return "$sign$h:${m.toString().padStart(2, '0')}"
}

// ─── Parental controls ───────────────────────────────────────────────────────

/**
 * Wraps the parental controls area in a PIN gate. Once unlocked, the controls stay
 * reachable for the current visit and re-lock whenever asked again.
 */
@Composable
private fun ParentalPromptGate(
    parental: ParentalRepository,
    profiles: ProfileRepository,
    content: @Composable () -> Unit,
) {
    val hasPin by parental.hasPin.collectAsState(initial = null)
    val sessionUnlocked by parental.unlocked.collectAsState()
    val currentProfile by profiles.current.collectAsState(initial = null)
    // derivedStateOf recomputes kids from currentProfile and notifies readers only when the
    // Boolean itself changes.
    val kids by remember { derivedStateOf { currentProfile?.kids == true } }
    // Unlocked by the PIN prompt on this screen; reset whenever the repository
    // relocks or kids mode changes.
    var unlockedHere by remember { mutableStateOf(false) }
    val relocks by parental.relocks.collectAsState(initial = 0)
    LaunchedEffect(relocks, kids) { unlockedHere = false }

    // Asks for the PIN again from the controls row.
    var ask by remember { mutableStateOf(false) }

    // While a PIN exists and neither unlock applies, only the prompt is drawn and the function
    // returns, so neither the row nor the content composes. Cancelling does nothing, so the prompt
    // stays.
    if (hasPin == true && !sessionUnlocked && !unlockedHere) {
        PinPrompt(
            title = "ENTER PARENTAL PIN",
            onVerify = parental::verify,
            onUnlocked = { unlockedHere = true },
            onCancel = {},
        )
        return
    }

    val unlocked = sessionUnlocked || unlockedHere
    Column {
        // With a PIN, this point is reached only when unlocked, so the row relocks: locally in
        // kids mode, through parental.relock() otherwise. With no PIN, or while hasPin is still
        // null, the content shows without the row.
        if (hasPin == true) {
            ValueRow(
                "Parental controls",
                "Unlocked",
                onClick = {
                    if (!unlocked) {
                        ask = true
                    } else if (kids) {
                        unlockedHere = false
                    } else {
                        parental.relock()
                    }
                },
            )
        }
        content()
    }

    if (ask) {
        // A PIN given from the controls row opens the repository session instead of setting the
        // local unlock.
        PinPrompt(
            title = "PARENT PIN REQUIRED",
            onVerify = parental::unlock,
            onUnlocked = { ask = false },
            onCancel = { ask = false },
        )
    }
}

/** Asks for a PIN checked by [onVerify]; [onUnlocked] runs once it is right. */
@Composable
private fun PinPrompt(
    title: String,
    onVerify: suspend (String) -> PinResult,
    onUnlocked: () -> Unit,
    onCancel: () -> Unit,
) = PinDialog(title = title, onDismiss = onCancel, verify = onVerify, onUnlocked = onUnlocked)

// The profile list of ProfilesSection, or the editor of the profile being edited.
@Composable
private fun profilesContent(
    profiles: ProfileRepository,
    parental: ParentalRepository,
    list: List<ProfileEntity>,
    editing: Long?,
    rowFocus: FocusRequester,
    currentId: Long,
    lastEdited: Long?,
    onVerifyFor: (ProfileEntity) -> Unit,
    onEditing: (Long?) -> Unit,
    onAdd: (Boolean) -> Unit,
    hasParentalPin: Boolean,
) {
    when {
        else -> Column {
            // An editing id that matches no profile, as after a delete, falls back to the list
            // view.
            val profile = list.firstOrNull { it.id == editing }
            if (profile != null) {
                ProfileEditor(
                    profile = profile,
                    canDelete = list.size > 1,
                    profiles = profiles,
                    parental = parental,
                    onDone = { onEditing(null) },
                )
            } else {
                // Each row's value joins the tags that apply, in order current, kids, locked,
                // separated by a middle dot; a profile with none shows an empty value.
                list.forEach { p ->
                    val tag = listOfNotNull(
                        stringResource(R.string.profiles_current).takeIf { p.id == currentId },
                        stringResource(R.string.profiles_kids_badge).takeIf { p.kids },
                        stringResource(R.string.profiles_locked_badge).takeIf { p.pinHash != null },
                    ).joinToString(" \u00b7 ")
                    // Only rows whose id equals lastEdited get rowFocus, which ProfilesSection
                    // requests once editing ends.
                    ValueRow(
                        label = p.name,
                        value = tag,
                        modifier = if (lastEdited == p.id) Modifier.focusRequester(rowFocus) else Modifier,
                        onClick = {
                            // A PIN-locked profile other than the current one asks for
                            // its PIN first, then edits.
                            if (p.pinHash != null && p.id != currentId) onVerifyFor(p) else onEditing(p.id)
                        },
                    )
                }
                // The add row disappears once five profiles exist.
                if (list.size < 5) {
                    ValueRow(stringResource(R.string.profiles_add), "", onClick = { onAdd(true) })
                }
                if (!hasParentalPin) {
                    Text(
                        stringResource(R.string.profiles_tip_pin),
                        color = AromaColors.textFaint, fontSize = 12.sp,
                        modifier = Modifier.padding(top = 8.dp),
                    )
                }
            }
        }
    }
}

// Parental controls: PIN, adult filter, content type picker and per-category lock rows.
@Composable
private fun ParentalControls(
    parental: ParentalRepository,
    catalog: CatalogRepository,
    scope: kotlinx.coroutines.CoroutineScope,
    hideAdult: State<Boolean>,
    type: MutableState<ContentType>,
    hasPin: State<Boolean?>,
    newPin: MutableState<Boolean>,
    confirmRemove: MutableState<Boolean>,
    pendingLock: MutableState<String?>,
) {
    // Both lists start empty, so category rows appear only after the repositories emit.
    val locked = parental.lockedCategories.collectAsState(emptyList())
    // The flow is requested for the picked type; picking another type hands collectAsState a
    // different flow, so the rows follow the picker.
    val categories = catalog.catalog.categories(getType(type)).collectAsState(emptyList())

    // The label reads change when a PIN exists and set otherwise, including while hasPin is null;
    // clicking opens the new-PIN dialog in both cases.
    ValueRow(stringResource(R.string.parental_pin), stringResource(if (getHasPin(hasPin) == true) R.string.parental_pin_change else R.string.parental_pin_set)) { setParentalNewPin(newPin, true) }
    if (getHasPin(hasPin) == true) {
        // Two-step removal driven by confirmRemove; see onRemovePinClick.
        SelectableItem(stringResource(if (getConfirmRemove(confirmRemove)) R.string.parental_pin_remove_confirm else R.string.parental_pin_remove), getConfirmRemove(confirmRemove), {
            onRemovePinClick(scope, confirmRemove, parental)
        })
    }
    ValueRow(stringResource(R.string.parental_hide_adult), stringResource(if (getHideAdult(hideAdult)) R.string.settings_on else R.string.settings_off)) {
        scope.launch { toggleHideAdult(parental, hideAdult) }
    }

    Text(stringResource(R.string.parental_categories), color = AromaColors.text, fontSize = 14.sp,
        modifier = Modifier.padding(top = 14.dp, bottom = 2.dp))
    Row(horizontalArrangement = Arrangement.spacedBy(6.dp), verticalAlignment = Alignment.Top) {
        // One selectable chip per ContentType entry; the when is exhaustive, so a new entry will
        // not compile until it gets a label here.
        ContentType.entries.forEach { t -> SelectableItem(stringResource(when (t) { ContentType.Live -> R.string.parental_type_live; ContentType.Movie -> R.string.parental_type_movies; ContentType.Series -> R.string.parental_type_series }), t == getType(type), { onTypeSelected(t, type) }) }
    }
    getCategories(categories).forEach { c ->
        val adult = ContentRules.isAdult(c.name)
        // A lock entry matches only when both type and category id match, so equal ids under
        // different types stay independent.
        val isLocked = getLocked(locked).any { it.type == getType(type) && it.categoryId == c.id }
        // The adult state takes precedence: an adult-named category shows it whenever hiding is
        // on, even if it is also locked, while the click still passes the real lock state to
        // onCategoryClick.
        ValueRow(c.name, stringResource(
            if (adult && getHideAdult(hideAdult)) R.string.parental_state_adult
            else if (isLocked) R.string.parental_state_locked
            else R.string.parental_state_open,
        )) {
            onCategoryClick(isLocked, scope, c, parental, type, hasPin, pendingLock, newPin)
        }
    }
}

/**
 * Handles a confirmed new parental PIN: closes the dialog, clears the pending category, then
 * launches setParentalPin with the PIN, the pending category id or null, and the type. Type and id
 * are read before clearing and captured as values, so later changes to the picker or the pending
 * state do not reach the running call.
 */
private fun onParentalPinEntered(
    scope: CoroutineScope,
    newPin: MutableState<Boolean>,
    type: MutableState<ContentType>,
    pendingLock: MutableState<String?>,
    parental: ParentalRepository,
    pin: String,
) {
    setParentalNewPin(newPin, false)
    val lockType = getType(type)
    val lock = getPendingLock(pendingLock)
    setPendingLock(pendingLock, null)
    scope.launch { setParentalPin(parental, pin, lock, lockType) }
}

/**
 * Plain accessors over Compose state objects; a read through them during composition subscribes
 * the caller just as a direct read of .value would.
 */
private fun guideStatusOf(status: State<EpgStatus>): EpgStatus = status.value

private fun guideOffsetOf(offset: State<Int>): Int = offset.value

/**
 * longValue reads the MutableLongState without boxing the Long.
 */
private fun guideLastUpdatedOf(lastUpdated: MutableLongState): Long = lastUpdated.longValue

private fun setGuideLastUpdated(lastUpdated: MutableLongState, value: Long) {
    lastUpdated.longValue = value
}

private fun guideCountOf(count: MutableIntState): Int = count.intValue

private fun setGuideCount(count: MutableIntState, value: Int) {
    count.intValue = value
}

/**
 * null means there are no recent-update minutes to show.
 */
private fun guideRecentMinutesOf(recentMinutes: MutableState<Long?>): Long? = recentMinutes.value

private fun setGuideRecentMinutes(recentMinutes: MutableState<Long?>, value: Long?) {
    recentMinutes.value = value
}

// Refreshes only when there is no recent update.
private fun onGuideRefreshClick(
    onRefresh: () -> Unit,
    lastUpdated: MutableLongState,
    recentMinutes: MutableState<Long?>,
) {
    // recentlyUpdatedMinutes gets the stored update time, which is 0 when none is known yet; its
    // result both decides whether to refresh and becomes the minutes shown in the refresh row. A
    // null result calls onRefresh and leaves the row on the status text.
    setGuideRecentMinutes(recentMinutes, recentlyUpdatedMinutes(guideLastUpdatedOf(lastUpdated)))
    if (guideRecentMinutesOf(recentMinutes) == null) onRefresh()
}

// Once the profile's PIN has been verified, close the check and open its editor.
private fun onProfileVerified(
    p: ProfileEntity,
    verifyForDelegate: MutableState<ProfileEntity?>,
    editingDelegate: MutableState<Long?>
) {
    setVerifyFor(verifyForDelegate, null)
    setEditing(editingDelegate, p.id)
}

/**
 * Closes the add dialog at once, then launches profilesSectionAdd with editingDelegate so that
 * call can move editing to a profile; unlike the inline handler in ProfilesSection, the dialog
 * does not wait for the call.
 */
private fun onAddProfileConfirm(
    scope: CoroutineScope,
    addingDelegate: MutableState<Boolean>,
    profiles: ProfileRepository,
    editingDelegate: MutableState<Long?>,
    name: String
) {
    setAdding(addingDelegate, false)
    scope.launch {
        profilesSectionAdd(profiles, name, editingDelegate)
    }
}

private fun setVerifyFor(verifyForDelegate: MutableState<ProfileEntity?>, p: ProfileEntity?) {
    verifyForDelegate.value = p
}

private fun setEditing(editingDelegate: MutableState<Long?>, id: Long?) {
    editingDelegate.value = id
}

private fun setAdding(addingDelegate: MutableState<Boolean>, value: Boolean) {
    addingDelegate.value = value
}

private fun getRename(renameDelegate: MutableState<Boolean>): Boolean = renameDelegate.value

private fun setRename(renameDelegate: MutableState<Boolean>, value: Boolean) {
    renameDelegate.value = value
}

private fun getProfileNewPin(newPinDelegate: MutableState<Boolean>): Boolean = newPinDelegate.value

private fun setProfileNewPin(newPinDelegate: MutableState<Boolean>, value: Boolean) {
    newPinDelegate.value = value
}

private fun getParentalPinForKids(parentalPinForKidsDelegate: MutableState<Boolean>): Boolean =
    parentalPinForKidsDelegate.value

private fun setParentalPinForKids(parentalPinForKidsDelegate: MutableState<Boolean>, value: Boolean) {
    parentalPinForKidsDelegate.value = value
}

private fun getConfirmDelete(confirmDeleteDelegate: MutableState<Boolean>): Boolean = confirmDeleteDelegate.value

private fun setConfirmDelete(confirmDeleteDelegate: MutableState<Boolean>, value: Boolean) {
    confirmDeleteDelegate.value = value
}

// The first click asks for confirmation, the second one deletes the profile.
private fun onDeleteClick(
    scope: CoroutineScope,
    confirmDeleteDelegate: MutableState<Boolean>,
    profiles: ProfileRepository,
    profile: ProfileEntity,
    onDone: () -> Unit
) {
    // confirmDelete is not reset after the delete is launched; onDone is handed to
    // profileEditorDelete rather than called here.
    if (getConfirmDelete(confirmDeleteDelegate)) {
        scope.launch {
            profileEditorDelete(profiles, profile, onDone)
        }
    } else {
        setConfirmDelete(confirmDeleteDelegate, true)
    }
}

/**
 * Closes the rename dialog before the rename starts, so the dialog never waits on it; the profile
 * object held by the editor goes along with the new name.
 */
private fun onRenameConfirm(
    scope: CoroutineScope,
    renameDelegate: MutableState<Boolean>,
    profiles: ProfileRepository,
    profile: ProfileEntity,
    name: String
) {
    setRename(renameDelegate, false)
    scope.launch {
        profileEditorRename(profiles, profile, name)
    }
}

/**
 * Closes the parental PIN dialog, then launches lockKidsProfile with the parental repository, the
 * new PIN and the profile; onNewPinConfirm below keeps the same order of close and then launch.
 */
private fun onPinForKidsConfirm(
    scope: CoroutineScope,
    parentalPinForKidsDelegate: MutableState<Boolean>,
    parental: ParentalRepository,
    profiles: ProfileRepository,
    profile: ProfileEntity,
    pin: String
) {
    setParentalPinForKids(parentalPinForKidsDelegate, false)
    scope.launch {
        lockKidsProfile(parental, pin, profiles, profile)
    }
}

private fun onNewPinConfirm(
    scope: CoroutineScope,
    newPinDelegate: MutableState<Boolean>,
    profiles: ProfileRepository,
    profile: ProfileEntity,
    pin: String
) {
    setProfileNewPin(newPinDelegate, false)
    scope.launch {
        setProfilePin(profiles, profile, pin)
    }
}

private fun getHasPin(hasPinDelegate: State<Boolean?>): Boolean? = hasPinDelegate.value

private fun getHideAdult(hideAdultDelegate: State<Boolean>): Boolean = hideAdultDelegate.value

private fun getParentalNewPin(newPinDelegate: MutableState<Boolean>): Boolean = newPinDelegate.value

private fun setParentalNewPin(newPinDelegate: MutableState<Boolean>, value: Boolean) {
    newPinDelegate.value = value
}

private fun getConfirmRemove(confirmRemoveDelegate: MutableState<Boolean>): Boolean = confirmRemoveDelegate.value

private fun setConfirmRemove(confirmRemoveDelegate: MutableState<Boolean>, value: Boolean) {
    confirmRemoveDelegate.value = value
}

private fun getType(typeDelegate: MutableState<ContentType>): ContentType = typeDelegate.value

private fun setType(typeDelegate: MutableState<ContentType>, type: ContentType) {
    typeDelegate.value = type
}

private fun getPendingLock(pendingLockDelegate: MutableState<String?>): String? = pendingLockDelegate.value

/**
 * Holds a category id; null means no lock is waiting on a PIN.
 */
private fun setPendingLock(pendingLockDelegate: MutableState<String?>, categoryId: String?) {
    pendingLockDelegate.value = categoryId
}

private fun getLocked(lockedDelegate: State<List<LockedCategoryEntity>>): List<LockedCategoryEntity> =
    lockedDelegate.value

private fun getCategories(categoriesDelegate: State<List<CategoryEntity>>): List<CategoryEntity> =
    categoriesDelegate.value

// The first click asks for confirmation, the second one removes the parental PIN.
private fun onRemovePinClick(
    scope: CoroutineScope,
    confirmRemoveDelegate: MutableState<Boolean>,
    parental: ParentalRepository
) {
    // confirmRemove goes back to false before clearPin starts, so the label returns to its plain
    // state at once and the next removal again needs two clicks.
    if (getConfirmRemove(confirmRemoveDelegate)) {
        setConfirmRemove(confirmRemoveDelegate, false)
        scope.launch {
            clearPin(parental)
        }
    } else {
        setConfirmRemove(confirmRemoveDelegate, true)
    }
}

private fun onTypeSelected(t: ContentType, typeDelegate: MutableState<ContentType>) {
    setType(typeDelegate, t)
}

// Locked categories are unlocked right away; locking without a PIN first asks for a new PIN.
private fun onCategoryClick(
    isLocked: Boolean,
    scope: CoroutineScope,
    category: CategoryEntity,
    parental: ParentalRepository,
    typeDelegate: MutableState<ContentType>,
    hasPinDelegate: State<Boolean?>,
    pendingLockDelegate: MutableState<String?>,
    newPinDelegate: MutableState<Boolean>
) {
    // Unlocking launches unlockCategory straight away, with no PIN prompt in this function.
    if (isLocked) {
        scope.launch {
            unlockCategory(parental, category, typeDelegate)
        }
    } else if (getHasPin(hasPinDelegate) != true) {
        // With no PIN, or PIN state still null, the category id waits in pendingLock and the
        // new-PIN dialog opens; onParentalPinEntered later passes that id to setParentalPin with
        // the type picked when the PIN is entered.
        setPendingLock(pendingLockDelegate, category.id)
        setParentalNewPin(newPinDelegate, true)
    } else {
        // With a PIN already set, locking happens without asking for it; lockCategory receives the
        // type state rather than a captured type.
        scope.launch {
            lockCategory(parental, category, typeDelegate)
        }
    }
}
