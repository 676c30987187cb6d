/*
 * Builds a four-digit PIN keypad dialog whose digits come from on-screen keys or hardware number
 * keys. A shared private pad owns the typed digits and, when the fourth arrives, calls a
 * completion callback with the PIN and a function that empties the pad. One wrapper checks an
 * existing PIN through a suspend call launched in the composition's coroutine scope, with a busy
 * flag that blocks overlapping checks. The other wrapper asks for the PIN twice and confirms it
 * only when both entries match. Error text and progress live in each wrapper and flow into the pad
 * as parameters.
 */
package com.welvezo.tvplayer.core.designsystem.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import com.welvezo.tvplayer.core.designsystem.R
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import com.welvezo.tvplayer.core.data.security.PinResult
import com.welvezo.tvplayer.core.designsystem.AromaColors
import com.welvezo.tvplayer.desktop.NavDialog
import kotlinx.coroutines.launch

/** Verify an existing PIN (4 digits, with keyboard digit support). */
@Composable
fun PinDialog(
    title: String,
    onDismiss: () -> Unit,
    verify: suspend (String) -> PinResult,
    onUnlocked: () -> Unit,
) {
    val scope = rememberCoroutineScope()
    val error = remember { mutableStateOf<String?>(null) }
    val busy = remember { mutableStateOf(false) }
    // Both messages are resolved here because stringResource can only run during composition, not
    // inside the launched coroutine.
    val wrongMsg = stringResource(R.string.pin_wrong)
    val lockedMsg = stringResource(R.string.pin_locked)
    PinPad(title = title, subtitle = null, error = error.value, onDismiss = onDismiss) { pin, clear ->
        if (busy.value) return@PinPad
        // Set before launching, so a second completion that arrives while the check is still
        // running hits the early return above.
        busy.value = true
        // The clear callback and both state holders are passed along so the outcome of the check
        // can reset the pad and update the error and busy state.
        scope.launch { submitPin(verify, pin, onUnlocked, wrongMsg, lockedMsg, clear, error, busy) }
    }
}

/** Create a new PIN with entry + confirmation. */
@Composable
fun NewPinDialog(
    title: String,
    onDismiss: () -> Unit,
    onConfirm: (String) -> Unit,
) {
    // Null means the first entry is still being typed. Once it is set, the subtitle switches to
    // the confirmation prompt.
    var first by remember { mutableStateOf<String?>(null) }
    var error by remember { mutableStateOf<String?>(null) }
    val mismatch = stringResource(R.string.pin_mismatch)
    PinPad(
        title = title,
        subtitle = if (first != null) stringResource(R.string.pin_confirm) else null,
        error = error,
        onDismiss = onDismiss,
    ) { pin, clear ->
        when (val f = first) {
            null -> {
                first = pin
                error = null
            }
            else -> if (f == pin) onConfirm(pin) else {
                first = null
                error = mismatch
            }
        }
        // Runs on every completion, including after onConfirm, so the dots empty before the next
        // entry.
        clear()
    }
}

/**
 * Lays out the title, hint or subtitle, four progress dots, the optional error and a 3x4 keypad,
 * and feeds every digit through digitPressed.
 */
@Composable
private fun PinPad(
    title: String,
    subtitle: String?,
    error: String?,
    onDismiss: () -> Unit,
    onComplete: (String, () -> Unit) -> Unit,
) {
    // Kept as a MutableState object rather than only a delegate, so digitPressed and the key
    // handler mutate the same state that the dots and the Delete key read.
    val digitsState = remember { mutableStateOf("") }
    var digits by digitsState
    val firstKeyFocus = remember { FocusRequester() }

    fun type(d: Char) = digitPressed(digitsState, d, onComplete)

    // Runs once on first composition to put focus on the "1" key. runCatching keeps a failed focus
    // request from breaking the dialog.
    androidx.compose.runtime.LaunchedEffect(Unit) {
        runCatching { firstKeyFocus.requestFocus() }
    }

    NavDialog(onDismiss = onDismiss) {
        Column(
            modifier = Modifier
                .width(360.dp)
                .background(AromaColors.surface, RoundedCornerShape(14.dp))
                .padding(24.dp)
                // Digit keys type and Backspace/Delete erase; every other key, such as D-pad or
                // back, falls through to focus handling.
                .onPreviewKeyEvent(PinPadKeyHandler(onComplete, digitsState)),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Text(title, color = AromaColors.text, fontSize = 18.sp, textAlign = TextAlign.Center)
            Text(
                subtitle ?: stringResource(R.string.pin_hint),
                color = AromaColors.textMuted,
                fontSize = 12.sp,
                textAlign = TextAlign.Center,
            )
            Row(horizontalArrangement = Arrangement.spacedBy(14.dp)) {
                // One dot is filled per typed digit. With "12" typed, dots 0 and 1 use the primary
                // color and dots 2 and 3 stay grey.
                repeat(4) { i ->
                    Box(
                        Modifier
                            .size(16.dp)
                            .background(
                                if (i < digits.length) MaterialTheme.colorScheme.primary
                                else Color(0xFF444441),
                                CircleShape,
                            ),
                    )
                }
            }
            if (error != null)
                Text(error, color = Color(0xFFF09595), fontSize = 13.sp, textAlign = TextAlign.Center)

            // Forces left-to-right layout so the keys keep their 1-2-3 order in right-to-left
            // locales.
            CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
                Column(verticalArrangement = Arrangement.spacedBy(6.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                    listOf("123", "456", "789").forEachIndexed { rowIndex, row ->
                        Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                            row.forEachIndexed { colIndex, d ->
                                PadKey(
                                    label = d.toString(),
                                    onClick = { type(d) },
                                    modifier = if (rowIndex == 0 && colIndex == 0)
                                        Modifier.focusRequester(firstKeyFocus)
                                    else Modifier,
                                )
                            }
                        }
                    }
                    Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                        PadKey(stringResource(R.string.pin_cancel), onDismiss)
                        PadKey("0", { type('0') })
                        // Erasing bypasses digitPressed, so it can never trigger completion. On an
                        // empty pad, dropLast leaves the empty string unchanged.
                        PadKey(stringResource(R.string.pin_delete), { digits = digits.dropLast(1) })
                    }
                }
            }
        }
    }
}

@Composable
private fun PadKey(label: String, onClick: () -> Unit, modifier: Modifier = Modifier) {
    // Every key gets the same fixed width, so the Cancel and Delete labels line up with the digit
    // columns.
    SelectableItem(label, false, onClick, modifier.width(88.dp), shape = RoundedCornerShape(8.dp))
}

/**
 * Both the main-row digit keys and the numpad keys map to the same character. Every other key
 * yields null, which lets callers treat it as "not a digit".
 */
internal fun digitOf(key: androidx.compose.ui.input.key.Key): Char? = when (key) {
    androidx.compose.ui.input.key.Key.Zero, androidx.compose.ui.input.key.Key.NumPad0 -> '0'
    androidx.compose.ui.input.key.Key.One, androidx.compose.ui.input.key.Key.NumPad1 -> '1'
    androidx.compose.ui.input.key.Key.Two, androidx.compose.ui.input.key.Key.NumPad2 -> '2'
    androidx.compose.ui.input.key.Key.Three, androidx.compose.ui.input.key.Key.NumPad3 -> '3'
    androidx.compose.ui.input.key.Key.Four, androidx.compose.ui.input.key.Key.NumPad4 -> '4'
    androidx.compose.ui.input.key.Key.Five, androidx.compose.ui.input.key.Key.NumPad5 -> '5'
    androidx.compose.ui.input.key.Key.Six, androidx.compose.ui.input.key.Key.NumPad6 -> '6'
    androidx.compose.ui.input.key.Key.Seven, androidx.compose.ui.input.key.Key.NumPad7 -> '7'
    androidx.compose.ui.input.key.Key.Eight, androidx.compose.ui.input.key.Key.NumPad8 -> '8'
    androidx.compose.ui.input.key.Key.Nine, androidx.compose.ui.input.key.Key.NumPad9 -> '9'
    else -> null
}

/** Types one digit; the fourth completes the PIN and hands it on with a way to clear the pad. */
internal fun digitPressed(digitsState: MutableState<String>, d: Char, onComplete: (String, () -> Unit) -> Unit) {
    // Once four digits are held, further presses are ignored until the clear callback empties the
    // state.
    if (digitsState.value.length >= 4) return
    digitsState.value += d
    // For example, "123" plus '4' gives "1234", which fires onComplete. A fifth press before clear
    // runs returns at the guard above.
    if (digitsState.value.length == 4) onComplete(digitsState.value) { digitsState.value = "" }
}

/** PIN-entry digit for a remote-control key (main row or numpad), else null. */
fun remoteDigit(key: androidx.compose.ui.input.key.Key): Int? = digitOf(key)?.digitToInt()
