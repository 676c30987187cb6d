/*
 * Sets up a complete test environment for feature tests without a real device or provider.
 * MemPlatform and MemPrefs stand in for the device platform with shared in-memory preferences and
 * a secure store that stores values unchanged. World starts a local HTTP provider with a fixed
 * catalogue and a guide timed around NOW, and opens a database file in the given folder. It then
 * builds the app container over the server, the platform and the database, and close stops all of
 * them. The await and eventually helpers wait up to ten seconds for state to appear, and Pages
 * loads paged data the way a grid screen would.
 */
package com.welvezo.tvplayer.feature

import androidx.paging.PagingData
import androidx.paging.PagingDataEvent
import androidx.paging.PagingDataPresenter
import com.welvezo.tvplayer.core.branding.Branding
import com.welvezo.tvplayer.core.data.platform.Platform
import com.welvezo.tvplayer.core.data.platform.Prefs
import com.welvezo.tvplayer.core.data.platform.SecureStore
import com.welvezo.tvplayer.core.database.AromaDatabase
import com.welvezo.tvplayer.core.database.create
import com.welvezo.tvplayer.core.network.base
import com.welvezo.tvplayer.core.network.reply
import com.welvezo.tvplayer.core.network.serve
import com.welvezo.tvplayer.core.runtime.AppContainer
import java.io.File
import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeout

/** In-memory prefs and a pass-through secret store (the desktop Platform lives in the desktop package). */
class MemPlatform : Platform {
    /**
     * Each name gets its own MemPrefs, created on first use, so two prefs("x") calls share the
     * same values.
     */
    private val stores = ConcurrentHashMap<String, MemPrefs>()
    override val deviceModel = "test"
    override val osVersion = "1"
    override val lowMemory = false
    override fun isOnline() = true
    override fun onWifi(): Boolean? = null
    override fun prefs(name: String): Prefs = stores.getOrPut(name) { MemPrefs() }
    override fun secureStore(alias: String) = object : SecureStore {
        // Encrypt and decrypt hand back their input unchanged, so decrypt(encrypt(s)) == s and
        // secrets are stored as plain text.
        override fun encrypt(plain: String) = plain
        override fun decrypt(encoded: String) = encoded
    }
}

class MemPrefs : Prefs {
    private val map = ConcurrentHashMap<String, Any>()
    @Suppress("UNCHECKED_CAST")
    private fun <T> get(key: String, default: T): T = (map[key] ?: default) as T
    override fun getString(key: String, default: String?) = get(key, default)
    override fun getStringSet(key: String, default: Set<String>?) = get(key, default)
    override fun getInt(key: String, default: Int) = get(key, default)
    override fun getLong(key: String, default: Long) = get(key, default)
    override fun getBoolean(key: String, default: Boolean) = get(key, default)
    override fun contains(key: String) = map.containsKey(key)
    override fun edit() = object : Prefs.Editor {
        // Edits are buffered here and reach the map only on commit or apply. A null value marks
        // the key for removal.
        val puts = HashMap<String, Any?>()
        var clear = false
        override fun putString(key: String, value: String?) = apply { puts[key] = value }
        override fun putStringSet(key: String, value: Set<String>?) = apply { puts[key] = value }
        override fun putInt(key: String, value: Int) = apply { puts[key] = value }
        override fun putLong(key: String, value: Long) = apply { puts[key] = value }
        override fun putBoolean(key: String, value: Boolean) = apply { puts[key] = value }
        override fun remove(key: String) = apply { puts[key] = null }
        override fun clear() = apply { clear = true }
        // apply commits immediately, so a read right after apply already sees the new values.
        override fun apply() { commit() }
        override fun commit(): Boolean {
            // The clear runs before the buffered puts, so clear().putInt("a", 1) leaves only "a"
            // in the map.
            if (clear) map.clear()
            puts.forEach { (k, v) -> if (v == null) map.remove(k) else map[k] = v }
            return true
        }
    }
}

/**
 * Seconds since the epoch, fixed when the file is first loaded, so the guide times and the movies'
 * added times keep stable offsets from each other throughout a test run.
 */
val NOW = System.currentTimeMillis() / 1000
private const val DAY = 86_400L

/**
 * A provider on 127.0.0.1 (user "u", password "p"), a database file in [dir] and the app's
 * container over both. Live: News (101, 102) and Sports (201); movies Action (Alpha 4K, Bravo)
 * and Drama (Charlie FHD); one series with two episodes; a guide for 101 and 102.
 */
class World(dir: File, var activeCons: Int = 0) : AutoCloseable {
    /**
     * Formats times as 14 digits for year through seconds, then the UTC offset "+0000".
     */
    private val xmltvTime = DateTimeFormatter.ofPattern("yyyyMMddHHmmss Z").withZone(ZoneOffset.UTC)
    private fun programme(ch: String, from: Long, to: Long, title: String) =
        """<programme channel="$ch" start="${xmltvTime.format(Instant.ofEpochSecond(from))}" """ +
            """stop="${xmltvTime.format(Instant.ofEpochSecond(to))}"><title>$title</title></programme>"""

    /**
     * The guide path is checked before the password, so xmltv.php answers without valid
     * credentials.
     */
    val server = serve { q ->
        if (requestURI.path.endsWith("xmltv.php")) return@serve reply(
            "<tv>" + programme("n1", NOW - 1800, NOW + 1800, "Morning News") +
                programme("n1", NOW + 3600, NOW + 7200, "Late Show") +
                programme("n2", NOW - 600, NOW + 3000, "Weather") + "</tv>",
        )
        // Any other password gets auth 0, whatever the action.
        if (q["password"] != "p") return@serve reply("""{"user_info":{"auth":0}}""")
        reply(
            when (q["action"]) {
                // Reads activeCons on every request, so a test can change it between calls.
                null -> """{"user_info":{"auth":1,"username":"u","status":"Active","max_connections":"2",
                    "active_cons":"$activeCons"},"server_info":{"timezone":"UTC"}}"""
                "get_live_categories" -> """[{"category_id":"1","category_name":"News"},{"category_id":"2","category_name":"Sports"}]"""
                "get_live_streams" -> """[
                    {"stream_id":101,"num":1,"name":"News One","category_id":"1","epg_channel_id":"n1","tv_archive":1,"tv_archive_duration":2},
                    {"stream_id":102,"num":2,"name":"News Two","category_id":"1","epg_channel_id":"n2"},
                    {"stream_id":201,"num":3,"name":"Sport One","category_id":"2"}]"""
                "get_vod_categories" -> """[{"category_id":"10","category_name":"Action"},{"category_id":"11","category_name":"Drama"}]"""
                "get_vod_streams" -> """[
                    {"stream_id":1001,"name":"Alpha 2020 4K","category_id":"10","rating_5based":4.5,"added":${NOW - 30 * DAY}},
                    {"stream_id":1002,"name":"Bravo 2019","category_id":"10","rating_5based":3,"added":${NOW - DAY}},
                    {"stream_id":1003,"name":"Charlie 2020 FHD","category_id":"11","rating_5based":4.2,"added":${NOW - 60 * DAY}}]"""
                "get_series_categories" -> """[{"category_id":"20","category_name":"Shows"}]"""
                "get_series" -> """[{"series_id":3001,"name":"Show A","category_id":"20","rating_5based":4,"last_modified":$NOW}]"""
                "get_series_info" -> """{"info":{"name":"Show A"},"episodes":{"1":[
                    {"id":5001,"episode_num":1,"season":1,"title":"Pilot","container_extension":"mkv"},
                    {"id":5002,"episode_num":2,"season":1,"title":"Two","container_extension":"mkv"}]}}"""
                else -> """{"epg_listings":[]}"""
            },
        )
    }

    val platform = MemPlatform()
    val db = AromaDatabase.create(File(dir, "aroma.db"))
    val branding = Branding("Aroma", "A", "B", "#ffffff", servers = listOf(server.base))
    val container = AppContainer(platform, db, branding, "1.0.4", 5, "linux")

    /** Signs in, syncs the catalogue and loads the guide. */
    suspend fun signIn() = apply {
        // check throws if sync or refresh returns false, so a failed setup stops the test here.
        container.accounts.login("u", "p", true)
        check(container.catalog.sync())
        check(container.epg.refresh())
    }

    /**
     * Separate from container.appScope; close cancels both.
     */
    private val scope = CoroutineScope(Dispatchers.Default)

    /** Runs [block] until the world closes, as a screen collecting a flow would. */
    fun background(block: suspend () -> Unit) {
        // The job is not awaited. It runs until it finishes or close cancels the scope.
        scope.launch { block() }
    }

    override fun close() {
        // Coroutines are cancelled before the server stops and the database closes.
        scope.cancel()
        container.appScope.cancel()
        server.stop(0)
        db.close()
    }
}

/** The first value of this flow that passes [test], within ten seconds. */
suspend fun <T> Flow<T>.await(test: (T) -> Boolean): T = withTimeout(10_000) { first(test) }

/** Polls [value] until it passes [test], within ten seconds. */
suspend fun <T> eventually(value: suspend () -> T, test: (T) -> Boolean): T = withTimeout(10_000) {
    // Polls every 20 ms. On success it reads value() again and returns that fresh read, not the
    // one that passed the test.
    while (!test(value())) delay(20)
    value()
}

/** The items a paged grid shows, as a screen would load them. */
class Pages<T : Any> : PagingDataPresenter<T>() {
    /**
     * Events are ignored because only the presenter's snapshot of items is read.
     */
    override suspend fun presentPagingDataEvent(event: PagingDataEvent<T>) {}
    /**
     * collectLatest cancels loading of the previous PagingData when a new one arrives. This does
     * not return while the flow stays open, so it is meant to be run through background.
     */
    suspend fun show(data: Flow<PagingData<T>>) = data.collectLatest { collectFrom(it) }
}
