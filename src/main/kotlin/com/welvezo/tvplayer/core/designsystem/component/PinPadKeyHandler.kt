/*
 * Turns remote key presses into PIN pad edits: digit keys go to digitPressed along with the shared
 * digits state and completion callback, and Backspace or Delete trims the last digit; returning
 * true consumes the event.
 */
package com.welvezo.tvplayer.core.designsystem.component

import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type

/** Handles remote digit keys and backspace/delete for the PIN pad. */
internal class PinPadKeyHandler(
    private val onComplete: (String, () -> Unit) -> Unit,
    private val digitsState: MutableState<String>,
) : (KeyEvent) -> Boolean {
    override fun invoke(event: KeyEvent): Boolean {
        // Only key-down events act, so each press edits the entry once.
        if (event.type != KeyEventType.KeyDown) return false
        digitOf(event.key)?.let { digit ->
            digitPressed(digitsState, digit, onComplete)
            return true
        }
        if (event.key == Key.Backspace || event.key == Key.Delete) {
            // dropLast on an empty entry leaves it empty.
            digitsState.value = digitsState.value.dropLast(1)
            return true
        }
        // Keys other than digits and deletes pass through unhandled.
        return false
    }
}
