package com.welvezo.tvplayer.core.data.security

import java.security.KeyFactory
import java.security.MessageDigest
import java.security.Signature
import java.security.spec.X509EncodedKeySpec

/** Digest and signature checks on the JVM's own providers. */
object Crypto {
    fun sha256(data: ByteArray): ByteArray = MessageDigest.getInstance("SHA-256").digest(data)

    /**
     * ECDSA over SHA-256: [publicKey] is an X.509 SubjectPublicKeyInfo (DER), [signature] DER
     * encoded. A malformed key or signature verifies as false.
     */
    fun verifyEcdsaSha256(publicKey: ByteArray, data: ByteArray, signature: ByteArray): Boolean = runCatching {
        val key = KeyFactory.getInstance("EC").generatePublic(X509EncodedKeySpec(publicKey))
        Signature.getInstance("SHA256withECDSA").run {
            initVerify(key)
            update(data)
            verify(signature)
        }
    }.getOrDefault(false)
}
