/*
 * Hashes a PIN with a fresh random salt. It checks a PIN against a stored string by deriving again
 * with the salt and iteration count parsed from that string.
 */
package com.welvezo.tvplayer.core.data.security

import java.security.MessageDigest
import java.security.SecureRandom
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.PBEKeySpec
import kotlin.io.encoding.Base64

/** Salted PBKDF2 hashes of PINs, stored as `iterations:salt:hash` (Base64). */
object PinHasher {
    /**
     * verify reads the count from the stored string, so changing this constant only affects new
     * hashes.
     */
    private const val ITERATIONS = 120_000
    private const val SALT_BYTES = 16
    private const val HASH_BITS = 256

    fun hash(pin: String): String {
        val salt = ByteArray(SALT_BYTES).also { SecureRandom().nextBytes(it) }
        return "$ITERATIONS:${Base64.encode(salt)}:${Base64.encode(derive(pin, salt, ITERATIONS))}"
    }

    /** False for a wrong PIN or a stored value that does not parse. */
    fun verify(pin: String, stored: String): Boolean = runCatching {
        val (iterations, salt, hash) = stored.split(':').also { require(it.size == 3) }
        // isEqual takes time that does not depend on where the bytes differ. A non-numeric count
        // or bad Base64 throws, which yields false.
        MessageDigest.isEqual(derive(pin, Base64.decode(salt), iterations.toInt()), Base64.decode(hash))
    }.getOrDefault(false)

    private fun derive(pin: String, salt: ByteArray, iterations: Int): ByteArray =
        SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256")
            .generateSecret(PBEKeySpec(pin.toCharArray(), salt, iterations, HASH_BITS)).encoded
}
