package com.welvezo.tvplayer.core.runtime

import com.welvezo.tvplayer.core.data.remote.RemoteUpdate
import java.awt.Desktop
import java.io.File
import java.security.MessageDigest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Downloads a pushed update into the cache folder, checks its size and SHA-256, and hands the
 * installer to the operating system.
 */
class UpdateInstaller(
    private val client: OkHttpClient,
    private val cacheDir: File = File(System.getProperty("java.io.tmpdir"), "aroma-update"),
) {
    /** A desktop needs no permission to start an installer. */
    fun canInstall(): Boolean = true

    /** There is no install permission to grant on a desktop. */
    fun openInstallPermission() {}

    /**
     * The installer file, or null when the download failed or its size or SHA-256 differ from
     * [update]. [onProgress] gets the downloaded fraction of `update.size`.
     */
    suspend fun download(update: RemoteUpdate, onProgress: (Float) -> Unit): File? = withContext(Dispatchers.IO) {
        cacheDir.mkdirs()
        val name = update.url.substringBefore('?').substringAfterLast('/').ifBlank { "update-${update.versionName}" }
        val file = File(cacheDir, name)
        val digest = MessageDigest.getInstance("SHA-256")
        var written = 0L
        client.newCall(Request.Builder().url(update.url).build()).execute().use { response ->
            if (!response.isSuccessful) return@withContext null
            response.body!!.byteStream().use { input ->
                file.outputStream().use { out ->
                    val buffer = ByteArray(64 * 1024)
                    while (true) {
                        val n = input.read(buffer)
                        if (n < 0) break
                        out.write(buffer, 0, n)
                        digest.update(buffer, 0, n)
                        written += n
                        if (update.size > 0) onProgress((written.toFloat() / update.size).coerceAtMost(1f))
                    }
                }
            }
        }
        val sha = digest.digest().joinToString("") { "%02x".format(it) }
        if (written != update.size || !sha.equals(update.sha256, ignoreCase = true)) {
            file.delete()
            return@withContext null
        }
        file
    }

    /** Starts the downloaded installer; false when the system can't open it. */
    fun install(file: File): Boolean = runCatching {
        if (Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.OPEN)) {
            Desktop.getDesktop().open(file)
        } else {
            file.setExecutable(true)
            ProcessBuilder(file.absolutePath).start()
        }
        true
    }.getOrDefault(false)
}
