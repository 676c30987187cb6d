package androidx.compose.ui.res

import androidx.compose.runtime.Composable
import com.welvezo.tvplayer.desktop.SharedResources

/** Desktop string lookup for Android resource ids, backed by Compose Multiplatform resources. */
@Composable
fun stringResource(id: Int): String =
    org.jetbrains.compose.resources.stringResource(SharedResources.strings.getValue(id))

/** Resolve `id` and interpolate `formatArgs` into the string. */
@Composable
fun stringResource(id: Int, vararg formatArgs: Any): String =
    org.jetbrains.compose.resources.stringResource(SharedResources.strings.getValue(id), *formatArgs)

/** Resolve a plurals resource from the Android id and pick the variant for `count`. */
@Composable
fun pluralStringResource(id: Int, count: Int): String =
    org.jetbrains.compose.resources.pluralStringResource(SharedResources.plurals.getValue(id), count)

/** Same as above but also interpolates `formatArgs` into the resolved string. */
@Composable
fun pluralStringResource(id: Int, count: Int, vararg formatArgs: Any): String =
    org.jetbrains.compose.resources.pluralStringResource(SharedResources.plurals.getValue(id), count, *formatArgs)
