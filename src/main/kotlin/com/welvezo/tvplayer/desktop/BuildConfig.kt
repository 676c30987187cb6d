package com.welvezo.tvplayer.desktop

/**
 * Build-time constants for the desktop app: the version and the name of the
 * per-user data folder.
 */
object BuildConfig {
    const val VERSION_NAME = "1.0.4"
    const val VERSION_CODE = 5
    /**
     * Both the data and cache folders in AppDirs use this name, so renaming it moves them.
     */
    const val DATA_FOLDER = "AromaTV"
}
