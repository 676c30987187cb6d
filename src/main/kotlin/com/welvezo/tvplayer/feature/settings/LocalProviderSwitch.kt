/*
 * Supplies an optional ProviderSwitch to composables; defaults to null when unset.
 */
package com.welvezo.tvplayer.feature.settings

import androidx.compose.runtime.staticCompositionLocalOf

val LocalProviderSwitch = staticCompositionLocalOf<ProviderSwitch?> { null }
