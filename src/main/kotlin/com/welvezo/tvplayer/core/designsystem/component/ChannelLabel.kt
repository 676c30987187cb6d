package com.welvezo.tvplayer.core.designsystem.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection

/**
 * A channel "number  name" label, bidi-safe for mixed Arabic/English. A leading direction
 * mark sets the paragraph direction; the name is isolated so its internal script can't
 * reorder against the number. The number is omitted when it isn't positive.
 */
@Composable
fun channelLabel(number: Int, name: String): String {
    // Isolating the name keeps Arabic script or trailing punctuation inside it from reordering
    // around the number.
    val safeName = isolate(name)
    // Number and name are split by two spaces; zero or negative numbers drop out. For example, (5,
    // "News") gives the direction mark, "5  ", then "News" wrapped in FSI…PDI.
    return if (number > 0) "${directionMark()}$number  $safeName" else "${directionMark()}$safeName"
}

/**
 * Joins fragments on one display line, safely bidi-mixed: the whole line's paragraph
 * direction follows the UI (RTL under Arabic), and each fragment is first-strong
 * isolated, so English fragments and Arabic ones may follow each other in any order
 * without one's punctuation flipping the rest. Null and empty fragments are skipped.
 */
@Composable
fun bidiLine(vararg parts: String?, separator: String = " \u00b7 "): String =
    directionMark() + parts.filterNotNull().filter { it.isNotEmpty() }.joinToString(separator) { isolate(it) }

/** Wraps [text] in Left-to-Right Isolate marks (LRI … PDI): it always reads LTR. */
fun ltr(text: String): String = "\u2066$text\u2069"

/** Wraps [text] in First-Strong Isolate marks (FSI … PDI): its direction is taken from its
 *  first strong character, isolated from the paragraph's direction. */
fun isolate(text: String): String = "\u2068$text\u2069"

/** The Unicode RLM/LRM direction mark (U+200F / U+200E) matching the UI's layout direction,
 *  prepended to a line to fix its paragraph direction. */
@Composable
fun directionMark(): String =
    if (LocalLayoutDirection.current == LayoutDirection.Rtl) "\u200f" else "\u200e"
