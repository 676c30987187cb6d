package com.welvezo.tvplayer.core.data.platform

/**
 * Abstraction over everything that differs between targets: device facts, connectivity,
 * secret storage, and key-value prefs.
 */
interface Platform {
    val deviceModel: String
    val osVersion: String
    val lowMemory: Boolean
    /**
     * Always a plain answer, unlike onWifi(), which returns null when the link type cannot be
     * read.
     */
    fun isOnline(): Boolean

    /** null when the link type cannot be read. */
    fun onWifi(): Boolean?

    /** Open a named key-value store. */
    fun prefs(name: String): Prefs

    /** Open the secret store for the given alias. */
    fun secureStore(alias: String): SecureStore
}
