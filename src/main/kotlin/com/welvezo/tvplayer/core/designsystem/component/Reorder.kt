/*
 * Adds a preview key handler that works only while moving is true. It turns up/down presses into
 * one-step moves and ends the mode when a confirm or back key is released.
 */
package com.welvezo.tvplayer.core.designsystem.component

import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.input.key.key

/**
 * Remote-control keys of the move mode. ↑/↓ call [onMove] with -1 / 1, ←/→ are swallowed,
 * OK / Back call [onDone] on release, if the press was seen in this mode.
 */
fun Modifier.reorderKeys(moving: Boolean, onMove: (Int) -> Unit, onDone: () -> Unit): Modifier = composed {
    // A one-slot array acts as a mutable flag without causing recomposition; keying it on moving
    // resets it each time the mode toggles.
    val fired = remember(moving) { BooleanArray(1) }
    if (!moving) return@composed this
    val onKey = remember(onMove, fired, onDone) {
        { ev: KeyEvent ->
            when (ev.key) {
                Key.DirectionUp, Key.DirectionDown -> {
                    // Only KeyDown moves, so a held key's repeats step again; releases are
                    // consumed.
                    if (ev.type == KeyEventType.KeyDown) onMove(if (ev.key == Key.DirectionUp) -1 else 1)
                    true
                }
                Key.DirectionLeft, Key.DirectionRight -> true
                Key.DirectionCenter, Key.Enter, Key.NumPadEnter, Key.Back, Key.Escape -> {
                    when (ev.type) {
                        // A release whose press came before the mode started, such as the OK press
                        // that opened it, leaves fired false and is ignored.
                        KeyEventType.KeyDown -> if (!fired[0]) { fired[0] = true }
                        KeyEventType.KeyUp -> if (fired[0]) onDone()
                    }
                    true
                }
                else -> false
            }
        }
    }
    onPreviewKeyEvent(onKey)
}
