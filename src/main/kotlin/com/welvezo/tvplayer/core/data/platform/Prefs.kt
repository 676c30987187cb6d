package com.welvezo.tvplayer.core.data.platform

/** A named key-value store; changes are staged in an [Editor] and then applied or committed. */
interface Prefs {
    fun getString(key: String, default: String?): String?
    fun getStringSet(key: String, default: Set<String>?): Set<String>?
    fun getInt(key: String, default: Int): Int
    fun getLong(key: String, default: Long): Long
    fun getBoolean(key: String, default: Boolean): Boolean
    fun contains(key: String): Boolean
    fun edit(): Editor

    interface Editor {
        /** A null value removes the key. */
        fun putString(key: String, value: String?): Editor
        fun putStringSet(key: String, value: Set<String>?): Editor
        fun putInt(key: String, value: Int): Editor
        fun putLong(key: String, value: Long): Editor
        fun putBoolean(key: String, value: Boolean): Editor
        fun remove(key: String): Editor
        /** Clears the store first, whatever the call order on this editor. */
        fun clear(): Editor
        /** Writes in the background. */
        fun apply()
        /** Writes now; false when the write failed. */
        fun commit(): Boolean
    }
}
