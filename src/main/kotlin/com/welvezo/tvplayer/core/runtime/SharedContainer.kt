package com.welvezo.tvplayer.core.runtime

import com.welvezo.tvplayer.core.branding.Branding
import com.welvezo.tvplayer.core.data.account.AccountRepository
import com.welvezo.tvplayer.core.data.catalog.CatalogRepository
import com.welvezo.tvplayer.core.data.catalog.DetailsRepository
import com.welvezo.tvplayer.core.data.catalog.RefreshSchedule
import com.welvezo.tvplayer.core.data.epg.EpgRepository
import com.welvezo.tvplayer.core.data.library.EpisodeAlerts
import com.welvezo.tvplayer.core.data.library.LibraryRepository
import com.welvezo.tvplayer.core.data.library.RecentSearches
import com.welvezo.tvplayer.core.data.parental.ParentalRepository
import com.welvezo.tvplayer.core.data.platform.Platform
import com.welvezo.tvplayer.core.data.playback.WatchReport
import com.welvezo.tvplayer.core.data.profile.ProfileRepository
import com.welvezo.tvplayer.core.data.remote.FleetPolicy
import com.welvezo.tvplayer.core.data.remote.PhoneCode
import com.welvezo.tvplayer.core.data.remote.PhonePoll
import com.welvezo.tvplayer.core.data.remote.RefreshResult
import com.welvezo.tvplayer.core.data.remote.RemoteConfig
import com.welvezo.tvplayer.core.data.remote.RemoteConfigRepository
import com.welvezo.tvplayer.core.data.remote.SmartRoute
import com.welvezo.tvplayer.core.data.remote.SpeedResult
import com.welvezo.tvplayer.core.data.remote.SpeedStage
import com.welvezo.tvplayer.core.data.remote.SpeedTester
import com.welvezo.tvplayer.core.data.schedule.ScheduleRepository
import com.welvezo.tvplayer.core.data.settings.AccountSettings
import com.welvezo.tvplayer.core.data.settings.PinGuard
import com.welvezo.tvplayer.core.data.settings.PlayerSettings
import com.welvezo.tvplayer.core.database.AromaDatabase
import com.welvezo.tvplayer.core.database.ContentType
import com.welvezo.tvplayer.core.network.currentTimeMillis
import com.welvezo.tvplayer.core.network.tmdb.TmdbClient
import com.welvezo.tvplayer.core.network.xtream.XtreamClient
import com.welvezo.tvplayer.feature.auth.PhoneLogin
import java.util.concurrent.CancellationException
import kotlin.random.Random
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * App-scoped object graph: database, repositories, config.
 */
open class SharedContainer(
    private val device: Platform,
    private val database: AromaDatabase,
    http: ContainerHttp,
    speedTester: (SmartRoute) -> SpeedTester,
    /** The build defaults without the remote overlay. */
    val baseBranding: Branding,
    val versionName: String,
    val versionCode: Int,
    val platform: String,
    storeBuild: Boolean = false,
) {
    /** Scope that outlives the UI; work in flight survives navigation but not process death.
     *  Uncaught failures of background work are swallowed. */
    val appScope = CoroutineScope(SupervisorJob() + Dispatchers.Default + CoroutineExceptionHandler { _, _ -> })

    val userAgent = "AromaTVPlayer/$versionName"
    private val standardHttp = http.standard
    private val xtream = XtreamClient(http.standard, userAgent, http.bulk)

    /* ── Aroma server remote config ── */
    val remote: RemoteConfigRepository? =
        if (baseBranding.usesAromaServer) RemoteConfigRepository(
            device,
            http.config,
            baseBranding.providerCode!!,
            baseBranding.configUrl!!,
            baseBranding.configPublicKey!!,
            platform,
            storeBuild,
            baseBranding.appProviderCode.orEmpty(),
        ) else null

    /* ── Branding: defaults, overlaid with the provider's remote branding when present. ── */
    val branding: StateFlow<Branding> =
        (remote?.config?.map { it?.withRemote() ?: baseBranding }
            ?.stateIn(appScope, SharingStarted.Eagerly, remote.config.value?.withRemote() ?: baseBranding))
            ?: MutableStateFlow(baseBranding)

    /**
     * Fields not copied here keep their build defaults. Blank support contacts become null.
     */
    private fun RemoteConfig.withRemote() = baseBranding.copy(
        appName = branding.appName,
        logoPrimary = branding.logoPrimary,
        logoAccent = branding.logoAccent,
        accentColor = branding.accentColor,
        supportWhatsapp = support.whatsapp.ifBlank { null },
        supportTelegram = support.telegram.ifBlank { null },
    )

    /* ── Accounts ── */
    val accounts = AccountRepository(device, xtream, ::servers)
    /**
     * The catalog gets `clearAccountStores` so it can wipe the same account-specific stores
     * itself.
     */
    val catalog: CatalogRepository = CatalogRepository(device, database, xtream, accounts, ::clearAccountStores)
    private val accountSettings = AccountSettings(database)
    private val pinGuard = PinGuard(accountSettings)
    val profiles = ProfileRepository(database, accountSettings, pinGuard)
    val parental = ParentalRepository(database, accountSettings, profiles, pinGuard)
    val library = LibraryRepository(database, profiles.currentId)
    val epg = EpgRepository(
        database, xtream, accounts, accountSettings,
        RefreshSchedule(device, "epg") { FleetPolicy.current.epgHours * 3_600_000L }
    )
    val schedule = ScheduleRepository(device)
    val recentSearches = RecentSearches(device) { library.currentProfile }
    /**
     * The saved alerts load in the background as soon as the container is built, and again on
     * every profile switch (the current id is skipped, so there is no second load at start).
     */
    val episodeAlerts = EpisodeAlerts(device) { library.currentProfile }.also { alerts ->
        appScope.launch { alerts.reload() }
        appScope.launch { profiles.currentId.drop(1).collect { alerts.reload() } }
    }
    private var episodeJob: Job? = null

    /** Player preferences. */
    val playerSettings = PlayerSettings(device)

    private var refreshJob: Job? = null
    private var epgJob: Job? = null

    @Volatile private var lastSpeedTestAt = 0L
    @Volatile private var speedTestRunning = false

    /** The API key in use, paired with the client built from it. */
    @Volatile private var tmdb: Pair<String, TmdbClient>? = null

    /** The TMDb client for current metadata, or null when no key is configured.
     *  The key arrives from RemoteConfig for Aroma-served builds; standalone builds carry it in
     *  `branding.tmdbApiKey`. Rebuilt if the key ever changes. */
    internal fun tmdbClient(): TmdbClient? {
        // Aroma-served builds never fall back to the build key. There is no client until a config
        // with a non-blank key has loaded.
        val key = (if (remote != null) remote.config.value?.tmdbKey else baseBranding.tmdbApiKey)
            ?.takeIf { it.isNotBlank() } ?: return null
        // The cached client is reused only while the key is unchanged.
        tmdb?.let { if (it.first == key) return it.second }
        return TmdbClient(standardHttp, key).also { tmdb = key to it }
    }

    /** Shared movie/series metadata; the TMDb client is resolved on use, so a key change in the
     *  remote config is picked up. */
    val details = DetailsRepository(catalog, ::tmdbClient)

    /** Stream routing over the remote config's relays; active only in the "auto" route mode. */
    val smartRoute = SmartRoute(
        http.probe,
        { remote?.config?.value?.takeIf { it.isOk() }?.smartRoute?.relays.orEmpty() },
        { playerSettings.smartRouteMode == "auto" },
    )
    /**
     * Null without the Aroma server. Each report runs in `appScope`, so the caller doesn't wait
     * and failures are swallowed.
     */
    val reportWatch: ((WatchReport) -> Unit)? = remote?.let { remote ->
        { report: WatchReport ->
            appScope.launch { remote.reportActivity(report) }
        }
    }

    /**
     * Phone-code sign-in through the remote config server; null for builds without it.
     */
    val phoneLogin: PhoneLogin? = remote?.let { remote ->
        object : PhoneLogin {
            override suspend fun start(): PhoneCode? = remote.startPhoneLogin()
            override suspend fun poll(code: PhoneCode): PhonePoll = remote.pollPhoneLogin(code)
        }
    }

    /**
     * Lazy, so the tester is only built on the first speed test.
     */
    private val speedTest by lazy { speedTester(smartRoute) }

    /** Runs the connection test at most once a minute and never overlaps itself; null when throttled. */
    suspend fun runSpeedTest(channelId: Long?, onStage: (SpeedStage, SpeedResult) -> Unit): SpeedResult? {
        val started = currentTimeMillis()
        if (speedTestRunning || started - lastSpeedTestAt < 60_000L) return null
        speedTestRunning = true
        return try {
            val account = accounts.currentAccount()
            // Without a given channel, the first live channel of the catalog is measured.
            val channel = channelId ?: catalog.catalog.firstChannel()?.streamId
            // With no account or no channel, the tester gets a null URL.
            val url = if (account != null && channel != null) XtreamClient.liveUrl(account.credentials, channel, "ts") else null
            speedTest.run(url, onStage).also { result ->
                remote?.let { repo -> appScope.launch { repo.reportSpeedTest(result) } }
            }
        } finally {
            speedTestRunning = false
            // Only runs longer than 5 seconds start the one-minute throttle, so a quick run can be
            // retried at once. For example, a test that fails after 2 s leaves `lastSpeedTestAt`
            // unchanged.
            if (currentTimeMillis() - started > 5_000) lastSpeedTestAt = currentTimeMillis()
        }
    }

    /** Background refresh of catalog and EPG when their cache stamps are stale. Safe to call
     *  repeatedly; a running job is left alone. */
    fun refreshCatalogIfStale() {
        refreshJob?.takeIf { it.isActive }?.let { return }
        refreshJob = appScope.launch {
            // When neither store is stale, the job ends before any delay.
            if (!catalog.isStale() && !epg.isStale()) return@launch

            // Random start delay, bounded above by the fleet policy.
            delay(Random.nextLong(REFRESH_DELAY_MIN_MS, (FleetPolicy.current.maxStartDelayMinutes * 60_000L).coerceAtLeast(REFRESH_DELAY_MIN_MS + 1)))

            // Staleness is checked again after the delay because it may have changed while
            // waiting. A catalog is only synced here if one already exists.
            if (catalog.hasCatalog() && catalog.isStale()) catalog.sync()
            if (epg.isStale()) refreshEpg()
        }
    }

    /** EPG refresh on request; skipped when the guide was updated within the last 30 minutes. */
    fun refreshEpgNow() {
        epgJob?.takeIf { it.isActive }?.let { return }
        epgJob = appScope.launch {
            // The guide counts as fresh for 30 minutes (1_800_000 ms) after its last update.
            if (currentTimeMillis() - epg.lastUpdated() < 1_800_000L) return@launch
            refreshEpg()
        }
    }

    private suspend fun refreshEpg() {
        // The EPG is only refreshed once a catalog exists.
        if (!catalog.hasCatalog()) return
        epg.refresh()
    }

    /** Runs new-episode checks in the background after a random start delay, at most once per
     *  `EPISODE_CHECK_MS`. */
    fun startEpisodeChecks() {
        // A running check loop is left alone.
        if (episodeJob?.isActive == true) return
        episodeJob = appScope.launch {
            // The first run starts 2 to 15 minutes after the call.
            delay(Random.nextLong(EPISODE_START_MIN_MS, EPISODE_START_MAX_MS))
            while (true) {
                val wait = episodeAlerts.lastCheckAt() + EPISODE_CHECK_MS - currentTimeMillis()
                // A wait of zero or less means a run is due. A wait longer than a full interval
                // means the stored stamp lies in the future, and that also runs now instead of
                // sleeping. For example, a check 2 h ago gives a wait of 4 h.
                if (wait in 1..EPISODE_CHECK_MS) {
                    delay(wait)
                    continue
                }
                if (FleetPolicy.current.episodeCheck) {
                    try {
                        checkNewEpisodes()
                    } catch (e: CancellationException) {
                        // Cancellation must propagate, or cancelling `episodeJob` would be
                        // swallowed and the loop would keep going.
                        throw e
                    } catch (e: Exception) {
                        // A failed run is retried at the next interval.
                    }
                }
                // The stamp is written even when the run failed or `episodeCheck` is off, so the
                // next attempt waits a full interval.
                episodeAlerts.setLastCheckAt(currentTimeMillis())
            }
        }
    }

    /** Checks followed series (favorites and recently watched) for new episodes: at most
     *  `EPISODE_CHECKS_PER_RUN` of them per run, as picked by `EpisodeAlerts`, each with freshly
     *  fetched series info. */
    suspend fun checkNewEpisodes() {
        episodeAlerts.reload()
        // Favorites first, then series from the last 200 history entries; at most 40, filtered
        // by parental rules.
        val favorites = library.favoriteSeries().first().map { it.seriesId }
        val history = library.history(200).first().mapNotNull { it.seriesId }
        // `distinct` keeps the first occurrence, so favorites stay ahead of history. The parental
        // filter runs after `take`, so fewer than 40 series may remain.
        val followed = (favorites + history).distinct().take(40)
            .filter { parental.allows(ContentType.Series, it) }
        val modifiedById = followed.mapNotNull { id -> catalog.catalog.series(id)?.let { id to it.lastModified } }.toMap()
        for (id in episodeAlerts.seriesToCheck(modifiedById, EPISODE_CHECKS_PER_RUN)) {
            // If series info can't be fetched, the series is not marked checked and stays a
            // candidate for the next run.
            val info = catalog.seriesInfo(id, true) ?: continue
            info.name?.let { episodeAlerts.update(id, it, info.cover, info.seasons.values.flatten().map { it.id }) }
            // The series is marked checked even when its info has no name and no update was
            // stored.
            episodeAlerts.checked(id, modifiedById.getValue(id))
            // 10 series at 400 ms apart add about 4 s to each run.
            delay(400)  // Spaces out the provider calls.
        }
    }

    /** Servers the app should try: the provider's server list from the remote config,
     *  or (standalone builds) the build-configured list. */
    internal fun servers(): List<String> =
        if (remote != null) remote.config.value?.takeIf(RemoteConfig::isOk)?.servers.orEmpty()
        else baseBranding.servers

    /**
     * Pulls a fresh remote config and, when it is valid, passes its server list on to the
     * accounts. Null for builds without the Aroma server.
     */
    suspend fun refreshRemote(): RefreshResult? {
        val repo = remote ?: return null
        val result = repo.refresh(versionCode, versionName)
        // The server list is passed on only when the current config is valid. The refresh result
        // is returned either way.
        repo.config.value?.takeIf(RemoteConfig::isOk)?.let { config ->
            accounts.followServers(config.servers)
        }
        return result
    }

    /** Stops background refreshes, logs the account out and clears its local data. */
    suspend fun logout() {
        // Jobs are cancelled and the EPG is awaited before anything is cleared, so a refresh in
        // flight doesn't write into stores being wiped.
        refreshJob?.cancel()
        epgJob?.cancel()
        episodeJob?.cancel()
        epg.awaitIdle()
        accounts.logout()
        catalog.clearAll()
        clearAccountStores()
    }

    /** Clears the stores that hold account-specific data. */
    private fun clearAccountStores() {
        parental.relock()
        details.clear()
        schedule.clear()
        recentSearches.clearAll()
        episodeAlerts.clearAll()
    }

    private companion object {
        /** Series checked per new-episode run. */
        const val EPISODE_CHECKS_PER_RUN = 10
        /** Interval between new-episode runs. */
        const val EPISODE_CHECK_MS = 6L * 60 * 60_000
        const val EPISODE_START_MIN_MS = 120_000L
        const val EPISODE_START_MAX_MS = 900_000L

        /** Bounds for the random start delay of background refreshes. */
        const val REFRESH_DELAY_MIN_MS = 120_000L
        const val REFRESH_DELAY_MAX_MS = 1_800_000L
    }
}
