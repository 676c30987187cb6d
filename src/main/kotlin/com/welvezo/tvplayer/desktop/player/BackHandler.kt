package com.welvezo.tvplayer.desktop.player

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember

/**
 * Routes a Back press to [onBack]. Handlers nest like a stack —
 * the one added last wins while [enabled] — so a modal above a screen intercepts
 * Back instead of it. The handler is always added, so toggling [enabled] keeps its
 * place in the stack.
 */
@Composable
fun BackHandler(
    enabled: Boolean = true,
    onBack: () -> Unit,
) {
    val entry = remember { BackDispatcher.Entry(enabled, onBack) }
    // Runs after every successful recomposition and updates the entry in place, so its position in
    // the stack never changes.
    SideEffect {
        entry.enabled = enabled
        entry.onBack = onBack
    }
    // Keyed on the remembered entry, so it is added once on entering composition and removed on
    // leaving.
    DisposableEffect(entry) {
        BackDispatcher.add(entry)
        onDispose { BackDispatcher.remove(entry) }
    }
}
