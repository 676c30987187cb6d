package com.welvezo.tvplayer.core.data.platform

/** A small vault for secrets such as a device token. */
interface SecureStore {
    /** Encrypt a value and return it in encoded form. */
    fun encrypt(plain: String): String

    /** Decrypt a previously encoded value, or null if it cannot be recovered. */
    fun decrypt(encoded: String): String?
}
