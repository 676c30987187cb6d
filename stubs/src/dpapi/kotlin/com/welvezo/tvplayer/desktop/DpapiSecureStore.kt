/*
 * Stand-in for Windows DPAPI: replaces the program's DpapiSecureStore, whose jna-platform
 * Crypt32Util works only on Windows, when stubs-classes comes first on the classpath (same name).
 * It protects data for this user with AES-GCM under a per-user key kept in the data folder,
 * readable by its owner only where the file system allows; the alias is bound in as associated
 * data, as DPAPI binds its entropy.
 */
package com.welvezo.tvplayer.desktop

import com.welvezo.tvplayer.core.data.platform.SecureStore
import java.io.File
import java.nio.file.Files
import java.nio.file.attribute.PosixFilePermissions
import java.security.SecureRandom
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

internal class DpapiSecureStore(
    /** Bound to every value as associated data: another alias can't unprotect it. */
    private val keyAlias: String,
) : SecureStore {

    override fun encrypt(plain: String): String {
        val iv = ByteArray(IV_BYTES).also(random::nextBytes)
        val sealed = cipher(Cipher.ENCRYPT_MODE, iv).doFinal(plain.toByteArray(Charsets.UTF_8))
        // Base64 keeps the protected bytes storable as text.
        return Base64.getEncoder().encodeToString(iv + sealed)
    }

    /** Returns null when the input can't be decoded or unprotected. */
    override fun decrypt(encoded: String): String? = runCatching {
        val bytes = Base64.getDecoder().decode(encoded)
        val plain = cipher(Cipher.DECRYPT_MODE, bytes.copyOf(IV_BYTES)).doFinal(bytes, IV_BYTES, bytes.size - IV_BYTES)
        String(plain, Charsets.UTF_8)
    }.getOrNull()

    private fun cipher(mode: Int, iv: ByteArray): Cipher = Cipher.getInstance("AES/GCM/NoPadding").apply {
        init(mode, userKey, GCMParameterSpec(128, iv))
        updateAAD(keyAlias.toByteArray(Charsets.UTF_8))
    }

    private companion object {
        const val IV_BYTES = 12
        val random = SecureRandom()

        /** This user's key: 32 random bytes in the data folder, made on first use. */
        val userKey: SecretKeySpec by lazy {
            val file = File(AppDirs.data, "user.key")
            if (!file.exists()) {
                val key = ByteArray(32).also(random::nextBytes)
                val path = file.toPath()
                if ("posix" in path.fileSystem.supportedFileAttributeViews()) {
                    Files.createFile(path, PosixFilePermissions.asFileAttribute(PosixFilePermissions.fromString("rw-------")))
                } else {
                    Files.createFile(path)
                }
                Files.write(path, key)
            }
            SecretKeySpec(file.readBytes(), "AES")
        }
    }
}
