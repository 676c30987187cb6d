package com.welvezo.tvplayer.desktop

import java.io.File

/**
 * Where the desktop app keeps user files: %APPDATA%\AromaTV on Windows, or
 * ~/.aromatv/AromaTV when APPDATA is not set.
 * `-Daroma.dataDir=<path>` overrides it and is then used as-is.
 */
object AppDirs {
    /**
     * Resolved once on first access, so later changes to the property or environment are not seen
     * and the folder is created only then.
     */
    val data: File by lazy {
        val override = System.getProperty("aroma.dataDir")
        if (override != null) {
            File(override).also { it.mkdirs() }
        } else {
            val appData = System.getenv("APPDATA")?.let(::File)
                ?: File(System.getProperty("user.home"), ".aromatv")
            File(appData, BuildConfig.DATA_FOLDER).also { it.mkdirs() }
        }
    }

    /**
     * Disposable caches live under %LOCALAPPDATA%\AromaTV\cache when that variable
     * is set and no data dir override is given; otherwise they follow the data dir.
     */
    val cache: File by lazy {
        val local = System.getenv("LOCALAPPDATA")?.takeIf {
            // The data dir override also takes the cache with it, keeping all files under that one
            // path.
            System.getProperty("aroma.dataDir") == null
        }?.let { File(it, BuildConfig.DATA_FOLDER) } ?: data
        File(local, "cache").also { it.mkdirs() }
    }
}
