/*
 * Shows a profile picker for a TV player, with one focusable round avatar per profile, a tile for
 * adding a profile and an entry to manage profiles. Each nullable or boolean state at the top
 * opens one PIN or name dialog while it is set, and that dialog clears it again on dismiss or
 * unlock. Clicks only set that state, sometimes after a parent-PIN check in a coroutine through
 * guarded. The dialogs' verify lambdas call the repositories, so a correct PIN both unlocks and
 * selects the profile before onSelected or onManage runs.
 */
package com.welvezo.tvplayer.feature.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Edit
import androidx.compose.material.icons.outlined.Lock
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.tv.material3.Text
import com.welvezo.tvplayer.core.data.parental.ParentalRepository
import com.welvezo.tvplayer.core.data.profile.ProfileRepository
import com.welvezo.tvplayer.core.data.security.PinResult
import com.welvezo.tvplayer.core.database.ProfileEntity
import com.welvezo.tvplayer.core.designsystem.AromaColors
import com.welvezo.tvplayer.core.designsystem.component.PinDialog
import com.welvezo.tvplayer.core.designsystem.component.SelectableItem
import com.welvezo.tvplayer.core.designsystem.component.TextInputDialog
import com.welvezo.tvplayer.core.designsystem.component.touchClick
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Avatar tint palette — cycled by profile colour index. */
val ProfilePalette = listOf(
    Color(0xFFD85A30), Color(0xFF3B7DD8), Color(0xFF2E9E6A),
    Color(0xFF9B59B6), Color(0xFFD4A72C), Color(0xFFC0392B),
)

/**
 * Profile picker. Each profile is a focusable avatar; PIN-locked profiles
 * ask for the PIN first.
 */
@Composable
fun ProfilePickerScreen(
    profiles: List<ProfileEntity>,
    repository: ProfileRepository,
    parental: ParentalRepository,
    onSelected: () -> Unit,
    onManage: () -> Unit = {},
) {
    // While non-null, this profile's own PIN dialog is shown; verification calls repository.select
    // with the entered PIN, so a correct PIN also makes the profile current.
    var pinTarget by remember { mutableStateOf<ProfileEntity?>(null) }
    // Set while the profile PIN is asked on the way to "Manage profiles" rather than to Main.
    var managing by remember { mutableStateOf(false) }
    // Holds the action to run after the parent PIN is accepted; guarded stores it here only when a
    // parent PIN exists.
    var guard by remember { mutableStateOf<(() -> Unit)?>(null) }
    var creating by remember { mutableStateOf(false) }
    // The MutableState object is kept, not just its delegate, so profilePickerParentalSelect can
    // open the kids gate from its coroutine by writing to it; kidsGate reads and writes the same
    // state.
    val kidsGateState = remember { mutableStateOf<ProfileEntity?>(null) }
    var kidsGate by kidsGateState
    // Leaving a kids profile needs the parent PIN.
    val currentId by repository.currentId.collectAsState()
    // Is null when the current id matches none of the listed profiles, and then leavingKids is
    // false.
    val currentProfile = profiles.find { it.id == currentId }
    val leavingKids = currentProfile?.kids == true
    val scope = rememberCoroutineScope()
    // Attached only to the first avatar. With an empty list it is never attached, and runCatching
    // swallows the exception that requestFocus then throws.
    val firstFocus = remember { androidx.compose.ui.focus.FocusRequester() }
    androidx.compose.runtime.LaunchedEffect(Unit) {
        runCatching { firstFocus.requestFocus() }
    }

    // The prompt includes the target profile's name.
    pinTarget?.let { p ->
        val prompt = androidx.compose.ui.res.stringResource(
            R.string.profiles_pin_for, p.name,
        )
        // Dismissing also resets managing, so a later plain selection goes to onSelected and not
        // to onManage.
        PinDialog(
            title = prompt,
            onDismiss = { pinTarget = null; managing = false },
            verify = remember(repository, p) { { pin: String -> repository.select(p.id, pin) } },
            onUnlocked = { pinTarget = null; if (managing) onManage() else onSelected() },
        )
    }
    // Kids gate: the parent PIN is asked before switching away from a kids
    // profile.
    kidsGate?.let { p ->
        PinDialog(
            title = androidx.compose.ui.res.stringResource(
                R.string.parental_enter_pin,
            ),
            onDismiss = { kidsGate = null },
            verify = remember(parental, repository, p) {
                { pin: String ->
                    val r = parental.unlock(pin)
                    // A non-Ok parent-PIN result goes back to the dialog unchanged, and the
                    // profile is not selected. Only after Ok is the profile selected, with null
                    // passed as its own PIN.
                    if (r != PinResult.Ok) r
                    else repository.select(p.id, null)
                }
            },
            onUnlocked = { kidsGate = null; onSelected() },
        )
    }
    // Shared by the add tile and the manage entry. Only the parent PIN is checked, and the stored
    // action runs after guard is cleared.
    guard?.let { action ->
        PinDialog(
            title = androidx.compose.ui.res.stringResource(
                R.string.parental_enter_pin,
            ),
            onDismiss = { guard = null },
            verify = remember(parental) { { pin: String -> parental.unlock(pin) } },
            onUnlocked = { guard = null; action() },
        )
    }
    // The dialog closes before the coroutine starts. profilePickerSelectAdded receives the entered
    // name and onSelected.
    if (creating) {
        NameDialog(
            title = stringResource(R.string.profiles_add),
            initial = "",
            onConfirm = { name ->
                creating = false
                scope.launch {
                    profilePickerSelectAdded(repository, name, onSelected)
                }
            },
            onDismiss = { creating = false },
        )
    }

    // Centres the heading, the avatar row and the manage entry on the screen background.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(AromaColors.background),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
    ) {
        Text(
            text = androidx.compose.ui.res.stringResource(
                R.string.profiles_who,
            ),
            color = AromaColors.text,
            fontSize = 28.sp,
        )
        Row(
            modifier = Modifier.padding(top = 36.dp),
            horizontalArrangement = Arrangement.spacedBy(28.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // The index is used only to attach firstFocus to the first avatar.
            profiles.forEachIndexed { idx, profile ->
                ProfileAvatar(
                    profile = profile,
                    onClick = {
                        if (profile.pinHash != null) {
                            // A profile with a PIN hash always opens its own PIN dialog first.
                            pinTarget = profile
                        } else {
                            scope.launch {
                                // Profiles without a PIN go to profilePickerParentalSelect, which
                                // receives leavingKids and the kids gate state. This lets it ask
                                // for the parent PIN before leaving a kids profile.
                                profilePickerParentalSelect(leavingKids, profile, parental, repository, onSelected, kidsGateState)
                            }
                        }
                    },
                    modifier = if (idx == 0) Modifier.focusRequester(firstFocus) else Modifier,
                )
            }
            // The add tile shows only below five profiles: with 4 it appears, with 5 it is hidden.
            if (profiles.size < 5) {
                // Opening the name dialog needs the parent PIN first, if one is set.
                AddProfileTile(onClick = {
                    guarded(scope, parental, { guard = it }) { creating = true }
                })
            }
        }
        // After the parent-PIN check, a PIN-locked current profile opens its PIN dialog with
        // managing set. A current profile without a PIN, or no matching current profile, goes
        // straight to onManage.
        SelectableItem(
            label = stringResource(R.string.profiles_manage),
            selected = false,
            onClick = {
                guarded(scope, parental, { guard = it }) {
                    // The current profile is entered as selecting it would: its own PIN first.
                    if (currentProfile?.pinHash != null) { managing = true; pinTarget = currentProfile } else onManage()
                }
            },
            modifier = Modifier.padding(top = 36.dp),
            leadingIcon = Icons.Outlined.Edit,
        )
    }
}

/** Round "+" tile that adds a profile. */
@Composable
private fun AddProfileTile(onClick: () -> Unit) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        // Unfocused, the tile has a thin faint ring; focused, it has a thicker focus-coloured ring
        // and grows by 8 percent.
        androidx.tv.material3.Surface(
            onClick = onClick,
            modifier = Modifier
                .size(110.dp)
                .touchClick(onClick),
            shape = androidx.tv.material3.ClickableSurfaceDefaults.shape(CircleShape),
            colors = androidx.tv.material3.ClickableSurfaceDefaults.colors(
                containerColor = AromaColors.surfaceRaised,
                focusedContainerColor = AromaColors.surfaceRaised,
            ),
            border = androidx.tv.material3.ClickableSurfaceDefaults.border(
                border = androidx.tv.material3.Border(
                    border = androidx.compose.foundation.BorderStroke(2.dp, AromaColors.textFaint),
                    shape = CircleShape,
                ),
                focusedBorder = androidx.tv.material3.Border(
                    border = androidx.compose.foundation.BorderStroke(4.dp, AromaColors.focus),
                    shape = CircleShape,
                ),
            ),
            scale = androidx.tv.material3.ClickableSurfaceDefaults.scale(focusedScale = 1.08f),
        ) {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center,
            ) {
                Text(text = "+", color = AromaColors.textMuted, fontSize = 44.sp)
            }
        }
        Text(
            text = androidx.compose.ui.res.stringResource(
                R.string.profiles_add,
            ),
            color = AromaColors.textMuted,
            fontSize = 15.sp,
        )
    }
}

/**
 * Draws one profile as a circle tinted from ProfilePalette, showing the name's first letter, with
 * the name, a lock badge for PIN-locked profiles and a kids label below.
 */
@Composable
private fun ProfileAvatar(
    profile: ProfileEntity,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        // mod always gives an index within the palette, even for large or negative values: 7 gives
        // 1 and -1 gives 5.
        val tint = ProfilePalette[profile.color.mod(ProfilePalette.size)]
        androidx.tv.material3.Surface(
            onClick = onClick,
            modifier = modifier
                .size(110.dp)
                .touchClick(onClick),
            shape = androidx.tv.material3.ClickableSurfaceDefaults.shape(CircleShape),
            colors = androidx.tv.material3.ClickableSurfaceDefaults.colors(
                containerColor = tint,
                focusedContainerColor = tint,
            ),
            border = androidx.tv.material3.ClickableSurfaceDefaults.border(
                focusedBorder = androidx.tv.material3.Border(
                    border = androidx.compose.foundation.BorderStroke(4.dp, AromaColors.focus),
                    shape = CircleShape,
                ),
            ),
            scale = androidx.tv.material3.ClickableSurfaceDefaults.scale(focusedScale = 1.08f),
        ) {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    text = profile.name.take(1).uppercase(),
                    color = Color.White,
                    fontSize = 44.sp,
                )
            }
        }
        // Name with lock badge, then the kids label.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            // The badge mirrors the same pinHash test that sends a click to the PIN dialog. It has
            // no content description, so only the name text is announced.
            if (profile.pinHash != null) {
                androidx.tv.material3.Icon(
                    imageVector = androidx.compose.material.icons.Icons.Outlined.Lock,
                    contentDescription = null,
                    modifier = Modifier.size(14.dp),
                    tint = AromaColors.textMuted,
                )
            }
            Text(text = profile.name, color = AromaColors.text, fontSize = 15.sp)
        }
        // Only kids profiles get the extra label line.
        if (profile.kids) {
            Text(
                text = androidx.compose.ui.res.stringResource(
                    R.string.profiles_kids_badge,
                ),
                color = AromaColors.textMuted,
                fontSize = 12.sp,
            )
        }
    }
}

/**
 * Single-field name dialog built on [TextInputDialog].
 */
@Composable
fun NameDialog(
    title: String,
    initial: String,
    onConfirm: (String) -> Unit,
    onDismiss: () -> Unit,
) {
    // Entries are capped at 20 characters, and the entered text is passed unchanged to onConfirm.
    TextInputDialog(
        title = title,
        initial = initial,
        maxLength = 20,
        saveLabel = stringResource(R.string.profiles_save),
        cancelLabel = stringResource(R.string.profiles_cancel),
        onDone = onConfirm,
        onDismiss = onDismiss,
    )
}

/** Runs [action] behind the parent PIN if one is set. */
private fun guarded(
    scope: CoroutineScope,
    parental: ParentalRepository,
    set: (() -> Unit) -> Unit,
    action: () -> Unit,
) {
    // The parent-PIN check runs in a launched coroutine, so action never runs before guarded
    // returns. When a PIN exists, action is handed to set, and it runs only after the guard dialog
    // unlocks.
    scope.launch {
        if (parental.hasPinNow()) set(action) else action()
    }
}
