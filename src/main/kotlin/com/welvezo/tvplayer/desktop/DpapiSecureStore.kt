package com.welvezo.tvplayer.desktop

import com.welvezo.tvplayer.core.data.platform.SecureStore
import com.sun.jna.platform.win32.Crypt32Util
import java.util.Base64

/**
 * Windows-DPAPI [SecureStore]: protects data with the current user's Windows
 * secret (`CryptProtectData`, no prompt) and stores the result Base64-encoded.
 * Uses JNA's `Crypt32Util`.
 */
internal class DpapiSecureStore(
    /**
     * Used as the DPAPI data description and, as UTF-8 bytes, as extra entropy
     * on top of DPAPI's own per-user key.
     */
    private val keyAlias: String,
) : SecureStore {

    override fun encrypt(plain: String): String {
        // Entropy and alias both come from keyAlias; changing the alias makes earlier values
        // undecryptable, so decrypt returns null.
        val encrypted = Crypt32Util.cryptProtectData(
            plain.toByteArray(Charsets.UTF_8),
            entropy(),
            0,
            keyAlias,
            null,
        )
        // Base64 keeps the protected bytes storable as text.
        return Base64.getEncoder().encodeToString(encrypted)
    }

    /** Returns null when the input can't be decoded or unprotected. */
    override fun decrypt(encoded: String): String? = runCatching {
        // DPAPI unprotects only for the same Windows user, with the same entropy.
        val decrypted = Crypt32Util.cryptUnprotectData(
            Base64.getDecoder().decode(encoded),
            entropy(),
            0,
            null,
        )
        String(decrypted, Charsets.UTF_8)
    }.getOrNull()

    private fun entropy(): ByteArray = keyAlias.toByteArray(Charsets.UTF_8)
}
