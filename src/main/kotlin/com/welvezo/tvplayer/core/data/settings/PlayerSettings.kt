package com.welvezo.tvplayer.core.data.settings

import com.welvezo.tvplayer.core.data.platform.Platform
import com.welvezo.tvplayer.core.data.platform.Prefs

/**
 * Platform-routed player preferences. Each getter falls back to a default when the stored
 * value is outside the supported set or range.
 */
class PlayerSettings(private val platform: Platform) {
    /**
     * Changing this file name likewise makes every getter fall back to its default.
     */
    private val prefs: Prefs = platform.prefs("aroma_player")
    /**
     * Read once per instance, so the trailer default follows the memory state at construction and
     * only applies while KEY_BG_TRAILERS has never been written.
     */
    private val lowMemory: Boolean = platform.lowMemory

    // ── Decoder preference
    // "hw" = hardware decoding (default) | "sw" = software decoding
    var decoder: String
        get() = prefs.getString(KEY_DECODER, "hw")?.takeIf { it == "hw" || it == "sw" } ?: "hw"
        /**
         * Stored as given; the getter reads anything other than "hw" or "sw" as "hw".
         */
        set(value) { prefs.edit().putString(KEY_DECODER, value).apply() }

    // ── Audio language preference. Language code of the favoured audio track.
    // null = player default.
    val preferredAudioLanguage: String? get() = prefs.getString(KEY_AUDIO_LANG, null)
    fun setPreferredAudioLanguage(value: String?) { prefs.edit().putString(KEY_AUDIO_LANG, value).apply() }

    // ── Subtitle language preference. Language code of the favoured subtitle track.
    // null = none preferred (default).
    val preferredSubtitleLanguage: String? get() = prefs.getString(KEY_SUB_LANG, null)
    fun setPreferredSubtitleLanguage(value: String?) { prefs.edit().putString(KEY_SUB_LANG, value).apply() }

    // ── Subtitle look.
    // Size index 0..3, default 1.
    val subtitleSize: Int get() = prefs.getInt(KEY_SUB_SIZE, 1).coerceIn(0, 3)
    /**
     * Clamped on write and on read, so a stored value outside 0..3 still reads as 0 or 3.
     */
    fun setSubtitleSize(value: Int) { prefs.edit().putInt(KEY_SUB_SIZE, value.coerceIn(0, 3)).apply() }
    // Colour index 0..2, default 0.
    val subtitleColor: Int get() = prefs.getInt(KEY_SUB_COLOR, 0).coerceIn(0, 2)
    fun setSubtitleColor(value: Int) { prefs.edit().putInt(KEY_SUB_COLOR, value.coerceIn(0, 2)).apply() }
    // Background index 0..2, default 1.
    val subtitleBackground: Int get() = prefs.getInt(KEY_SUB_BG, 1).coerceIn(0, 2)
    fun setSubtitleBackground(value: Int) { prefs.edit().putInt(KEY_SUB_BG, value.coerceIn(0, 2)).apply() }

    // ── Smart network routing mode: "auto" (default) or "direct".
    var smartRouteMode: String
        get() = prefs.getString(KEY_SMART_ROUTE, "auto")?.takeIf { it == "auto" || it == "direct" } ?: "auto"
        /**
         * Stored as given; the getter reads anything other than "auto" or "direct" as "auto".
         */
        set(value) { prefs.edit().putString(KEY_SMART_ROUTE, value).apply() }

    // ── Buffer size preference. 0 = Small, 1 = Medium (default), 2 = Large; index into [BUFFERS]
    var bufferLevel: Int
        get() = prefs.getInt(KEY_BUFFER, 1).coerceIn(0, 2)
        /**
         * The 0..2 range matches the three BUFFERS entries; adding a preset means widening both
         * clamps.
         */
        set(value) { prefs.edit().putInt(KEY_BUFFER, value.coerceIn(0, 2)).apply() }

    // ── Match Frame Rate (AFR). Opt-in, default OFF.
    var autoFrameRate: Boolean
        get() = prefs.getBoolean(KEY_AFR, false)
        set(value) { prefs.edit().putBoolean(KEY_AFR, value).apply() }

    // ── Auto-reconnect. Default ON.
    val autoReconnect: Boolean get() = prefs.getBoolean(KEY_RECONNECT, true)
    fun setAutoReconnect(value: Boolean) { prefs.edit().putBoolean(KEY_RECONNECT, value).apply() }

    // ── User-Agent preference. Index into [USER_AGENTS]. Default 0 (no override).
    val userAgentIndex: Int get() = prefs.getInt(KEY_UA, 0).coerceIn(0, USER_AGENTS.size - 1)
    /**
     * Clamped on write and again on read against the current preset count, so an index beyond the
     * list reads as the last preset (e.g. 7 becomes 4, "Chrome") and userAgentOverride never
     * indexes out of bounds.
     */
    fun setUserAgentIndex(value: Int) { prefs.edit().putInt(KEY_UA, value.coerceIn(0, USER_AGENTS.size - 1)).apply() }
    // Header value of the selected preset; null = keep the default User-Agent.
    val userAgentOverride: String? get() = USER_AGENTS[userAgentIndex].second

    // ── Live TV container preference.
    // "ts" = keep the original link (default) | "m3u8" = use the playlist extension.
    val liveExtension: String get() = prefs.getString(KEY_LIVE_EXT, "ts")?.takeIf { it == "ts" || it == "m3u8" } ?: "ts"
    /**
     * Stored as given; liveExtension reads anything other than "ts" or "m3u8" as "ts".
     */
    fun setLiveExtension(value: String) { prefs.edit().putString(KEY_LIVE_EXT, value).apply() }

    // ── Autoplay Next Episode. Default ON.
    val autoplayNextEpisode: Boolean get() = prefs.getBoolean(KEY_AUTOPLAY, true)
    fun setAutoplayNextEpisode(value: Boolean) { prefs.edit().putBoolean(KEY_AUTOPLAY, value).apply() }

    // ── Channel-change preview. Default ON.
    val channelPreview: Boolean get() = prefs.getBoolean(KEY_PREVIEW, true)
    fun setChannelPreview(value: Boolean) { prefs.edit().putBoolean(KEY_PREVIEW, value).apply() }

    // ── Background trailers on detail screens. Default ON, except on low-memory devices.
    val backgroundTrailers: Boolean get() = prefs.getBoolean(KEY_BG_TRAILERS, !lowMemory)
    fun setBackgroundTrailers(value: Boolean) { prefs.edit().putBoolean(KEY_BG_TRAILERS, value).apply() }

    // ── Default picture fit for the full player. Index 0..4, default 0.
    val resizeMode: Int get() = prefs.getInt(KEY_RESIZE, 0).coerceIn(0, 4)
    fun setResizeMode(value: Int) { prefs.edit().putInt(KEY_RESIZE, value.coerceIn(0, 4)).apply() }

    /**
     * These strings are the stored key names; renaming one makes its getter return the default on
     * existing installs.
     */
    companion object {
        private const val KEY_DECODER = "decoder"
        private const val KEY_BUFFER = "buffer"
        private const val KEY_AFR = "afr"
        private const val KEY_RECONNECT = "reconnect"
        private const val KEY_UA = "user_agent"
        private const val KEY_SMART_ROUTE = "smart_route"
        private const val KEY_SUB_SIZE = "sub_size"
        private const val KEY_SUB_COLOR = "sub_color"
        private const val KEY_SUB_BG = "sub_bg"
        private const val KEY_LIVE_EXT = "live_ext"
        private const val KEY_AUTOPLAY = "autoplay_next"
        private const val KEY_PREVIEW = "channel_preview"
        private const val KEY_BG_TRAILERS = "background_trailers"
        private const val KEY_RESIZE = "resize_mode"
        private const val KEY_AUDIO_LANG = "audio_lang"
        private const val KEY_SUB_LANG = "sub_lang"

        /**
         * Buffer presets per buffer level: (min, max, playback) buffer values.
         */
        val BUFFERS = listOf(
            Triple(8_000, 30_000, 1_500),    // Small
            Triple(15_000, 50_000, 4_000),   // Medium — default
            Triple(30_000, 90_000, 8_000)    // Large
        )

        /**
         * User-Agent presets: display name to header value (null = no override).
         */
        val USER_AGENTS = listOf(
            "Aroma" to null,
            "VLC" to "VLC/3.0.21 LibVLC/3.0.21",
            "Smarters" to "IPTVSmartersPlayer",
            "Kodi" to "Kodi/21.1 (Linux; Android 12) Android/12.0.0",
            "Chrome" to "Mozilla/5.0 (Linux; Android 12) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/131.0 Safari/537.36"
        )
    }
}
