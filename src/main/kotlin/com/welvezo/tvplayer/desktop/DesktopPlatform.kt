/*
 * Gives the desktop Platform: prefs backed by file-based SharedPreferences per name, secure
 * storage by DpapiSecureStore per alias, isOnline always true and onWifi always null.
 */
package com.welvezo.tvplayer.desktop

import android.content.FileSharedPreferences
import com.welvezo.tvplayer.core.data.platform.Platform
import com.welvezo.tvplayer.core.data.platform.Prefs
import com.welvezo.tvplayer.core.data.platform.SecureStore

object DesktopPlatform : Platform {
    /**
     * A missing or blank COMPUTERNAME falls back to PC, giving "Windows PC".
     */
    override val deviceModel: String =
        "Windows " + System.getenv("COMPUTERNAME")?.takeIf { it.isNotBlank() }.orEmpty().ifBlank { "PC" }

    override val osVersion: String = System.getProperty("os.version").orEmpty()
    override fun prefs(name: String): Prefs = SharedPrefsAdapter(FileSharedPreferences.named(name))
    override fun secureStore(alias: String): SecureStore = DpapiSecureStore(alias)
    override fun isOnline(): Boolean = true
    override fun onWifi(): Boolean? = null
    override val lowMemory: Boolean
        get() = lowMemoryFlag

    private var lowMemoryFlag: Boolean = false
}
