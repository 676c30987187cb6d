package com.welvezo.tvplayer.feature.settings

/**
 * Provider switch shown in Settings.
 *
 * @param confirmLabel label shown to confirm the switch.
 */
class ProviderSwitch(
    val label: String,
    val confirmLabel: String,
    val onChange: () -> Unit,
)
