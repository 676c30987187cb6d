/*
 * Exposes the current color scheme and typography under this package's theme name.
 */
package androidx.tv.material3

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

// Delegates to the Compose Material 3 theme.
object MaterialTheme {
    /**
     * A read-only composable getter, so it is usable only in composition and yields the scheme of
     * the nearest enclosing theme.
     */
    val colorScheme: ColorScheme
        @Composable
        @ReadOnlyComposable
        get() = androidx.compose.material3.MaterialTheme.colorScheme

    /**
     * Reads typography the same way colorScheme is read.
     */
    val typography: Typography
        @Composable
        @ReadOnlyComposable
        get() = androidx.compose.material3.MaterialTheme.typography
}
