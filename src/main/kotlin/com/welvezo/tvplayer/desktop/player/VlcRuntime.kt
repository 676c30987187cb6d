/*
 * Finds the LibVLC native libraries, trying a vlc folder under the app resources directory first
 * and then vlcj's system discovery. Once available is true, later init calls return at once.
 */
package com.welvezo.tvplayer.desktop.player

import com.sun.jna.NativeLibrary
import java.io.File
import uk.co.caprica.vlcj.factory.discovery.NativeDiscovery

/**
 * Finds the LibVLC native libraries. Order:
 *  1) the vlc folder in the app's resources (compose.application.resources.dir);
 *  2) the system VLC install (vlcj's platform discovery).
 */
object VlcRuntime {
    @Volatile
    var available: Boolean = false
        private set

    fun init() {
        if (available) return
        val bundled = bundledVlcDir()
        if (bundled != null) {
            NativeLibrary.addSearchPath("libvlc", bundled.absolutePath)
            NativeLibrary.addSearchPath("libvlccore", bundled.absolutePath)
            // Loading libvlccore tests that the bundled folder really works, and any load failure
            // becomes false, so discovery below still runs.
            available = runCatching { NativeLibrary.getInstance("libvlccore"); true }.getOrDefault(false)
        }
        if (!available) {
            available = runCatching { NativeDiscovery().discover() }.getOrDefault(false)
        }
    }

    private fun bundledVlcDir(): File? {
        val res = System.getProperty("compose.application.resources.dir")
        if (res != null) {
            val d = File(res, "vlc")
            // Only libvlc.dll is checked for, so a folder without it gives null.
            if (File(d, "libvlc.dll").isFile) return d
        }
        return null
    }
}
