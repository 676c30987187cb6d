package com.welvezo.tvplayer.desktop

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type

/**
 * Keyboard navigation: arrow keys move focus in their direction, falling back
 * to the next focusable element. [keyboard] tells whether the app is currently
 * keyboard-controlled.
 *
 * When nothing has focus yet, the first arrow key tries [entry], then
 * [content], before a regular focus move.
 */
internal object KeyboardNav {
    /**
     * Compose state, so UI reading it recomposes when the mode flips.
     */
    var keyboard by mutableStateOf(false)
        internal set

    /** Focus manager used by default in [moveFocus]. */
    internal var focusManager: FocusManager? = null

    /** Attach to a stable landing element (e.g. a grid's root box). */
    val content = FocusRequester()

    /** First landing spot tried when nothing has focus yet. */
    val entry = FocusRequester()

    internal var anyFocus = false

    private fun direction(key: Key): FocusDirection? = when (key) {
        Key.DirectionUp -> FocusDirection.Up
        Key.DirectionDown -> FocusDirection.Down
        Key.DirectionLeft -> FocusDirection.Left
        Key.DirectionRight -> FocusDirection.Right
        else -> null
    }

    /**
     * Moves focus one step on an arrow key-down. Returns whether the event was
     * consumed.
     */
    fun moveFocus(event: KeyEvent, manager: FocusManager? = focusManager): Boolean {
        // Key-up and non-arrow keys are left unconsumed for other handlers.
        if (event.type != KeyEventType.KeyDown) return false
        val dir = direction(event.key) ?: return false
        if (manager == null) return false
        // Nothing focused yet: try the entry node, then the content node.
        if (manager === focusManager && !anyFocus) {
            // requestFocus throws if the requester isn't attached; runCatching treats that as a
            // miss, and anyFocus confirms focus really landed.
            if (runCatching { entry.requestFocus() }.isSuccess && anyFocus) return true
            if (runCatching { content.requestFocus() }.isSuccess && anyFocus) return true
        }
        // When no element lies in that direction, cycling to Next keeps the key from being a dead
        // end.
        return manager.moveFocus(dir) || manager.moveFocus(FocusDirection.Next)
    }

    /** Escape or Backspace on key-down counts as back. */
    fun isBack(event: KeyEvent): Boolean =
        event.type == KeyEventType.KeyDown &&
            (event.key == Key.Escape || event.key == Key.Backspace)
}
