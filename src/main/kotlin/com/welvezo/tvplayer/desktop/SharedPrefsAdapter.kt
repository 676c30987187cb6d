package com.welvezo.tvplayer.desktop

import android.content.FileSharedPreferences
import com.welvezo.tvplayer.core.data.platform.Prefs

/** Binds a [FileSharedPreferences] file as the data layer's [Prefs]. */
class SharedPrefsAdapter(private val prefs: FileSharedPreferences) : Prefs {
    override fun getString(key: String, default: String?): String? = prefs.getString(key, default)
    override fun getStringSet(key: String, default: Set<String>?): Set<String>? = prefs.getStringSet(key, default)
    override fun getInt(key: String, default: Int): Int = prefs.getInt(key, default)
    override fun getLong(key: String, default: Long): Long = prefs.getLong(key, default)
    override fun getBoolean(key: String, default: Boolean): Boolean = prefs.getBoolean(key, default)
    override fun contains(key: String): Boolean = prefs.contains(key)
    override fun edit(): Prefs.Editor = EditorAdapter(prefs.edit())

    private class EditorAdapter(private val e: FileSharedPreferences.Editor) : Prefs.Editor {
        override fun putString(key: String, value: String?): Prefs.Editor = also { e.putString(key, value) }
        override fun putStringSet(key: String, value: Set<String>?): Prefs.Editor = also { e.putStringSet(key, value) }
        override fun putInt(key: String, value: Int): Prefs.Editor = also { e.putInt(key, value) }
        override fun putLong(key: String, value: Long): Prefs.Editor = also { e.putLong(key, value) }
        override fun putBoolean(key: String, value: Boolean): Prefs.Editor = also { e.putBoolean(key, value) }
        override fun remove(key: String): Prefs.Editor = also { e.remove(key) }
        override fun clear(): Prefs.Editor = also { e.clear() }
        override fun apply() = e.apply()
        override fun commit(): Boolean = e.commit()
    }
}
