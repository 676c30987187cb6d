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
        override fun putString(key: String, value: String?): Prefs.Editor {
            e.putString(key, value)
            return this
        }
        override fun putStringSet(key: String, value: Set<String>?): Prefs.Editor {
            e.putStringSet(key, value)
            return this
        }
        override fun putInt(key: String, value: Int): Prefs.Editor {
            e.putInt(key, value)
            return this
        }
        override fun putLong(key: String, value: Long): Prefs.Editor {
            e.putLong(key, value)
            return this
        }
        override fun putBoolean(key: String, value: Boolean): Prefs.Editor {
            e.putBoolean(key, value)
            return this
        }
        override fun remove(key: String): Prefs.Editor {
            e.remove(key)
            return this
        }
        override fun clear(): Prefs.Editor {
            e.clear()
            return this
        }
        override fun apply() = e.apply()
        override fun commit(): Boolean = e.commit()
    }
}
