/*
 * Holds one build's branding settings as a serializable data class. Only the name, two logos and
 * accent color are required; the other fields default to null or an empty server list.
 */
package com.welvezo.tvplayer.core.branding

import kotlinx.serialization.Serializable

/**
 * Fields with defaults may be left out of decoded input. usesAromaServer has no backing field, so
 * it is never serialized.
 */
@Serializable
data class Branding(
    val appName: String,
    val logoPrimary: String,
    val logoAccent: String,
    val accentColor: String,
    val supportWhatsapp: String? = null,
    val supportTelegram: String? = null,
    val servers: List<String> = emptyList(),
    val tmdbApiKey: String? = null,
    // ── Aroma Server ────────────────────────────────────────────────────────
    val providerCode: String? = null,
    val configUrl: String? = null,
    val configPublicKey: String? = null,
    val appProviderCode: String? = null,
) {
    // True when provider code, config URL and config public key are all non-blank.
    val usesAromaServer: Boolean
        get() = !providerCode.isNullOrBlank() &&
                !configUrl.isNullOrBlank() &&
                !configPublicKey.isNullOrBlank()
}
