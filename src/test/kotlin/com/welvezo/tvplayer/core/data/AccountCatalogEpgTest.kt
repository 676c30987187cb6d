/*
 * Runs the account, catalog and guide repositories against a local fake provider and a temporary
 * database. The fake server builds its answers from the mutable lists and xmltv fields, so a test
 * can change what the provider returns between calls. The tests cover remembered logins across new
 * repository instances, a partial sync failure that keeps older rows, and guide refresh, lookups,
 * offset and a broken refresh.
 */
package com.welvezo.tvplayer.core.data

import com.welvezo.tvplayer.core.data.account.AccountRepository
import com.welvezo.tvplayer.core.data.catalog.CatalogRepository
import com.welvezo.tvplayer.core.data.catalog.RefreshSchedule
import com.welvezo.tvplayer.core.data.catalog.SyncState
import com.welvezo.tvplayer.core.data.catalog.SyncStep
import com.welvezo.tvplayer.core.data.epg.EpgRepository
import com.welvezo.tvplayer.core.data.epg.EpgStatus
import com.welvezo.tvplayer.core.data.settings.AccountSettings
import com.welvezo.tvplayer.core.database.AromaDatabase
import com.welvezo.tvplayer.core.database.ContentType
import com.welvezo.tvplayer.core.database.create
import com.welvezo.tvplayer.core.network.base
import com.welvezo.tvplayer.core.network.fetcher
import com.welvezo.tvplayer.core.network.reply
import com.welvezo.tvplayer.core.network.serve
import com.welvezo.tvplayer.core.network.xtream.LoginResult
import com.welvezo.tvplayer.core.network.xtream.XtreamClient
import com.welvezo.tvplayer.feature.MemPlatform
import java.io.File
import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import kotlin.test.AfterTest
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFalse
import kotlin.test.assertIs
import kotlin.test.assertNull
import kotlin.test.assertTrue
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.io.TempDir

class AccountCatalogEpgTest {
    @TempDir
    lateinit var dir: File
    /**
     * Lazy, so the database opens only after JUnit has injected dir; an eager initializer would
     * run before the lateinit field is set.
     */
    private val db by lazy { AromaDatabase.create(File(dir, AromaDatabase.FILE_NAME)) }
    private val platform = MemPlatform()
    private val client = XtreamClient(fetcher, "AromaTVPlayer/1.0.4")

    /** The provider's answers per `action`; a missing one answers 500. */
    private val lists = mutableMapOf(
        "get_live_categories" to """[{"category_id":"1","category_name":"News"}]""",
        "get_live_streams" to """[{"stream_id":1,"name":"News HD","category_id":"1","epg_channel_id":"news.tv"}]""",
        "get_vod_categories" to """[{"category_id":"5","category_name":"Action"}]""",
        "get_vod_streams" to """[{"stream_id":10,"name":"Movie A","category_id":"5"}]""",
        "get_series_categories" to """[{"category_id":"7","category_name":"Drama"}]""",
        "get_series" to """[{"series_id":20,"name":"Show","category_id":"7"}]""",
    )
    private var xmltv = "<tv></tv>"
    /**
     * Branch order matters. The guide path is answered before the password check, a wrong password
     * gets 401, a request with no action gets the login reply, and an action missing from lists
     * gets 500.
     */
    private val server = serve { q ->
        when {
            requestURI.path == "/xmltv.php" -> reply(xmltv)
            q["password"] != "p" -> reply(401)
            q["action"] == null -> reply("""{"user_info":{"auth":1,"username":"u","status":"Active","max_connections":"1"},"server_info":{"timezone":"UTC"}}""")
            else -> lists[q["action"]]?.let { reply(it) } ?: reply(500)
        }
    }
    /**
     * Each call builds a new repository over the same platform, so a remembered login can only
     * come from the platform's storage.
     */
    private fun accounts() = AccountRepository(platform, client) { listOf(server.base) }

    @AfterTest
    fun stop() {
        server.stop(0)
        db.close()
    }

    @Test
    fun `a remembered login survives a new repository and a login without remember forgets it`() = runBlocking {
        assertIs<LoginResult.InvalidCredentials>(accounts().login("u", "wrong", remember = true))
        // The password matches even with the padded name " u ", and the next check expects the
        // stored account to read plain "u".
        assertIs<LoginResult.Success>(accounts().login(" u ", "p", remember = true))
        assertEquals(server.base to "u", accounts().currentAccount()?.let { it.serverUrl to it.username })
        // A login without remember clears the earlier remembered account, as seen from yet another
        // new repository.
        accounts().login("u", "p", remember = false)
        assertNull(accounts().currentAccount())
    }

    @Test
    fun `a full sync stores every section and a failed section keeps its old rows`() = runBlocking {
        val accounts = accounts().apply { login("u", "p", remember = false) }
        val catalog = CatalogRepository(platform, db, client, accounts)
        assertTrue(catalog.sync())
        assertTrue(catalog.hasCatalog())
        assertEquals(listOf("News"), catalog.orderedCategories(ContentType.Live).first().map { it.name })

        // Second round: live streams now return two rows, movie streams answer 500, and series
        // answer an empty list.
        lists["get_live_streams"] = """[{"stream_id":1,"name":"News HD"},{"stream_id":2,"name":"Sport"}]"""
        lists.remove("get_vod_streams")
        lists["get_series"] = "[]"
        val states = mutableMapOf<SyncStep, SyncState>()
        assertFalse(catalog.sync { step, state -> states[step] = state })
        // The empty series list is reported as Failed, the same as the 500 for movies, and Live
        // reports Done with its new count of 2.
        assertEquals(mapOf(SyncStep.Live to SyncState.Done(2), SyncStep.Movies to SyncState.Failed, SyncStep.Series to SyncState.Failed), states)
        assertEquals(2, db.catalog().channelCount())
        // The failed sections still hold their first-sync rows: Movie A, Show and the Action
        // category.
        assertEquals("Movie A", db.catalog().movie(10)?.name)
        assertEquals("Show", db.catalog().series(20)?.name)
        assertEquals(listOf("Action"), db.catalog().categories(ContentType.Movie).first().map { it.name })
    }

    @Test
    fun `the guide keeps the window around now, answers lookups and survives a broken refresh`() = runBlocking {
        val accounts = accounts().apply { login("u", "p", remember = false) }
        CatalogRepository(platform, db, client, accounts).sync()
        val now = 1_700_000_000L
        fun programme(channel: String, start: Long, title: String) =
            """<programme channel="$channel" start="${time(start)}" stop="${time(start + 3600)}"><title>$title</title></programme>"""
        // This feed has a programme running now on news.tv, one starting half an hour ahead, one
        // on a channel no catalog stream names, and one three days old.
        xmltv = "<tv>" + programme("news.tv", now - 1800, "Morning News") + programme("news.tv", now + 1800, "Weather") +
            programme("other", now, "Elsewhere") + programme("news.tv", now - 3 * 86_400, "Old") + "</tv>"
        // now is in seconds and the clock is passed in milliseconds, hence now * 1000.
        val epg = EpgRepository(db, client, accounts, AccountSettings(db), RefreshSchedule(platform, "epg") { 3_600_000L }, { now * 1000 })

        assertTrue(epg.refresh())
        // Done(2) counts only the two recent news.tv programmes. The unknown channel and the
        // three-day-old item are not kept.
        assertEquals(EpgStatus.Done(2), epg.status.value)
        // The window now..now+60 overlaps only Morning News, which runs from now-1800 to now+1800.
        assertEquals(listOf("Morning News"), epg.programmesFor("news.tv", now, now + 60).map { it.title })
        assertEquals(listOf("Weather"), epg.search("weath", now, 5).map { it.title })
        assertEquals(listOf("news.tv"), epg.programmes(listOf("news.tv", "other"), now, now + 7200).keys.toList())
        epg.setOffsetMinutes(60)
        // A 60 minute offset moves every start by 3600 s: now-1800 becomes now+1800, and now+1800
        // becomes now+5400.
        assertEquals(listOf(now + 1800, now + 5400), epg.programmesFor("news.tv", 0, Long.MAX_VALUE).map { it.start })

        // An unclosed <tv> makes the refresh fail. The status turns Failed, but the two stored
        // programmes remain.
        xmltv = "<tv>"
        assertFalse(epg.refresh())
        assertEquals(EpgStatus.Failed, epg.status.value)
        assertEquals(2, epg.count())
    }

    /**
     * Formats epoch seconds in the yyyyMMddHHmmss Z pattern with a UTC zone, the form the
     * programme attributes use.
     */
    private fun time(epochSeconds: Long) =
        DateTimeFormatter.ofPattern("yyyyMMddHHmmss Z").withZone(ZoneOffset.UTC).format(Instant.ofEpochSecond(epochSeconds))
}
