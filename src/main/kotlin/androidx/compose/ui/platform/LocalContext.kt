package androidx.compose.ui.platform

import android.content.Context
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/** Provides the shared application `Context` on desktop. */
val LocalContext: ProvidableCompositionLocal<Context> = staticCompositionLocalOf { Context.app }
