package com.welvezo.tvplayer.desktop

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.focusGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RippleConfiguration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusTargetModifierNode
import androidx.compose.ui.focus.Focusability
import androidx.compose.ui.focus.getFocusedRect
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.isShiftPressed
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.onPointerEvent
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.node.DelegatingNode
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.unit.dp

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

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun KeyboardNavHost(
    modifier: Modifier = Modifier,
    main: Boolean = false,
    content: @Composable BoxScope.() -> Unit,
) {
    val focusManager = LocalFocusManager.current
    // Only the main host hands its focus manager to KeyboardNav, and this runs again after every
    // successful recomposition.
    if (main) SideEffect { KeyboardNav.focusManager = focusManager }

    val focusedRect = remember { FocusedRect() }
    var ring by remember { mutableStateOf<Rect?>(null) }
    // Bumped on every key press; each bump follows the focus for half a second of frames, so the
    // ring also keeps up with the scrolling that brings the newly focused node into view.
    var keyTick by remember { mutableIntStateOf(0) }
    val accent = MaterialTheme.colorScheme.primary

    // Recomputes the focus ring bounds of the focused node relative to the host.
    fun refresh() {
        // Boxes 1px or smaller are dropped so a collapsed or clipped node shows no ring.
        ring = runCatching { focusedRect.get() }.getOrNull()?.takeIf { it.width > 1f && it.height > 1f }
    }
    LaunchedEffect(keyTick) {
        repeat(30) {
            withFrameNanos { }
            refresh()
        }
    }

    val muted = remember {
        RippleConfiguration(
            color = Color.White,
            rippleAlpha = RippleAlpha(
                draggedAlpha = 0.16f, focusedAlpha = 0.24f,
                hoveredAlpha = 0.08f, pressedAlpha = 0.18f,
            ),
        )
    }
    CompositionLocalProvider(LocalRippleConfiguration provides muted) {
        // The press is seen in the Initial pass, before children can consume it, so any click
        // inside the host hides the focus ring.
        Box(
            modifier = modifier
                .then(if (main) Modifier.fillMaxSize() else Modifier)
                .onGloballyPositioned { refresh() }
                // Focus entering or leaving the host (a screen replaced without a key) moves the ring too.
                .onFocusChanged { keyTick++ }
                .then(
                    if (main) Modifier.onFocusChanged { s -> KeyboardNav.anyFocus = s.hasFocus }
                    else Modifier
                )
                .onPointerEvent(PointerEventType.Press, pass = PointerEventPass.Initial) { KeyboardNav.keyboard = false }
                .onPreviewKeyEvent {
                    // Any key press switches to keyboard mode; returning false lets the key still
                    // reach the focused child.
                    if (it.type == KeyEventType.KeyDown) {
                        KeyboardNav.keyboard = true
                        keyTick++
                    }
                    false
                }
                .onKeyEvent { KeyboardNav.moveFocus(it, focusManager) }
                .then(FocusedRectElement(focusedRect)),
            contentAlignment = Alignment.TopStart,
        ) {
            content()
            val r = ring
            // Focus ring, only shown while navigating with the keyboard.
            if (KeyboardNav.keyboard && r != null) Canvas(
                Modifier.matchParentSize(),
                remember<DrawScope.() -> Unit>(r, accent) {
                    {
                        val pad = 3.dp.toPx(); val sw = 2.5.dp.toPx()
                        // The ring sits 3dp outside the focused bounds and is clamped so half the
                        // stroke stays on the canvas; at density 1, a node at left 0 gives -3,
                        // clamped to 1.25.
                        val l = (r.left - pad).coerceAtLeast(sw / 2); val t = (r.top - pad).coerceAtLeast(sw / 2)
                        val gr = (r.right + pad).coerceAtMost(size.width - sw / 2)
                        val b = (r.bottom + pad).coerceAtMost(size.height - sw / 2)
                        drawRoundRect(
                            accent, Offset(l, t), Size(gr - l, b - t),
                            CornerRadius(10.dp.toPx()), style = Stroke(sw),
                        )
                    }
                },
            )
        }
    }
}

/**
 * Reads the bounds of the focused node inside a [KeyboardNavHost], in the host's coordinates,
 * through a focus group at the host.
 */
private class FocusedRect {
    var node: FocusTargetModifierNode? = null

    fun get(): Rect? = node?.takeIf { it.node.isAttached }?.getFocusedRect()
}

private class FocusedRectElement(val holder: FocusedRect) : ModifierNodeElement<FocusedRectNode>() {
    override fun create() = FocusedRectNode(holder)
    override fun update(node: FocusedRectNode) {
        node.holder = holder
        holder.node = node.target
    }
    override fun equals(other: Any?) = other is FocusedRectElement && other.holder === holder
    override fun hashCode() = System.identityHashCode(holder)
}

private class FocusedRectNode(var holder: FocusedRect) : DelegatingNode() {
    val target = delegate(FocusTargetModifierNode(Focusability.Never))

    override fun onAttach() {
        holder.node = target
    }

    override fun onDetach() {
        if (holder.node === target) holder.node = null
    }
}

@Composable
fun Modifier.focusFirst(): Modifier {
    val req = remember { FocusRequester() }
    // Waits one frame before requesting focus.
    LaunchedEffect(Unit) { withFrameNanos { }; runCatching { req.requestFocus() } }
    return focusRequester(req)
}

@Composable
fun Modifier.arrowsLeaveField(): Modifier {
    val fm = LocalFocusManager.current
    val handle = remember(fm) {
        { e: KeyEvent ->
            if (e.type != KeyEventType.KeyDown) false
            else when (e.key) {
                Key.DirectionDown -> fm.moveFocus(FocusDirection.Down)
                Key.DirectionUp -> fm.moveFocus(FocusDirection.Up)
                else -> false
            }
        }
    }
    // Preview runs before the text field sees the key, so Up and Down leave the field while Left
    // and Right still move the cursor; if no move is possible, the key passes through.
    return onPreviewKeyEvent(handle)
}

/**
 * Focus requests on KeyboardNav.entry land on this group, which passes focus into its children.
 */
fun Modifier.navEntry(): Modifier = this
    .focusRequester(KeyboardNav.entry)
    .focusGroup()

fun Modifier.reorderKeys(
    active: Boolean,
    back: Key,
    forward: Key,
    onMove: (Int) -> Unit,
    onDone: () -> Unit,
): Modifier = if (!active) this else this.onPreviewKeyEvent { e ->
    // Non-press events of the handled keys are consumed as well.
    if (e.type != KeyEventType.KeyDown) {
        // Key-ups of the handled keys are consumed too, so outer handlers never see half of a
        // press.
        return@onPreviewKeyEvent e.key in setOf(back, forward, Key.Enter, Key.NumPadEnter, Key.Escape)
    }
    when (e.key) {
        back -> { onMove(-1); true }
        forward -> { onMove(1); true }
        Key.Enter, Key.NumPadEnter, Key.Escape -> { onDone(); true }
        else -> false
    }
}

fun Modifier.menuKey(onMenu: () -> Unit): Modifier =
    onPreviewKeyEvent { e ->
        val isMenu = e.key == Key.Menu ||
            (e.key == Key.F10 && e.isShiftPressed)
        if (isMenu && e.type == KeyEventType.KeyDown) onMenu()
        // Menu key events are consumed in both directions, but onMenu fires only on key down.
        isMenu
    }
