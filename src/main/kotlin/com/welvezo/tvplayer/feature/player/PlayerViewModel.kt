package com.welvezo.tvplayer.feature.player

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welvezo.tvplayer.core.data.catalog.CatalogRepository
import com.welvezo.tvplayer.core.data.epg.EpgRepository
import com.welvezo.tvplayer.core.data.library.LibraryRepository
import com.welvezo.tvplayer.core.data.parental.ParentalRepository
import com.welvezo.tvplayer.core.data.playback.PlayRequest
import com.welvezo.tvplayer.core.data.playback.WatchReport
import com.welvezo.tvplayer.core.data.playback.of
import com.welvezo.tvplayer.core.data.remote.FleetPolicy
import com.welvezo.tvplayer.core.data.remote.SmartRoute
import com.welvezo.tvplayer.core.data.settings.PlayerSettings
import com.welvezo.tvplayer.core.database.ContentType
import com.welvezo.tvplayer.core.database.LiveChannelEntity
import com.welvezo.tvplayer.core.network.currentTimeMillis
import com.welvezo.tvplayer.core.network.ioDispatcher
import com.welvezo.tvplayer.core.network.xtream.XtreamClient
import com.welvezo.tvplayer.core.network.xtream.XtreamCredentials
import com.welvezo.tvplayer.core.network.xtream.XtreamEpgEntry
import com.welvezo.tvplayer.core.network.xtream.XtreamEpisode
import com.welvezo.tvplayer.core.network.xtream.XtreamSeriesInfo
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

/**
 * Single source of truth for playback. All state lives in [state]; the screen
 * only reads it and sends events. Progress is saved about every 10s for
 * movies and episodes; live channels only record a watch-history entry.
 *
 * [reportWatch], when set, receives periodic watching reports and an idle
 * report when playback stops.
 */
class PlayerViewModel(
    /** The playback engine driven by this model. */
    val engine: PlayerEngine,
    private val episodeCode: (Int, Int) -> String,
    initial: PlayRequest,
    private val catalog: CatalogRepository,
    private val library: LibraryRepository,
    private val settings: PlayerSettings,
    private val parental: ParentalRepository,
    private val epg: EpgRepository,
    private val smartRoute: SmartRoute? = null,
    private val reportWatch: ((WatchReport) -> Unit)? = null,
) : ViewModel() {

    private val player = engine

    /** Parental category filter for live channels, used while zapping. */
    private val liveFilter = parental.filter(ContentType.Live)
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /** Frame rate (fps) of the stream being played. */
    private val _frameRate = MutableStateFlow(0f)
    val frameRate = _frameRate.asStateFlow()

    val autoFrameRate: Boolean = settings.autoFrameRate

    private val profileId = library.currentProfile
    private var numberJob: Job? = null

    private val _state = MutableStateFlow(
        PlayerUiState(
            request = initial,
            resizeMode = settings.resizeMode,
            subtitleStyle = SubtitleStyle(
                settings.subtitleSize, settings.subtitleColor, settings.subtitleBackground,
            ),
        ),
    )
    val state = _state.asStateFlow()

    private var reconnectAttempts = 0
    private var stableJob: Job? = null
    private var progressJob: Job? = null
    /** True once the current stream position has seen READY (not a first-frame buffer). */
    private var hadReady = false
    private val rebuffers = ArrayDeque<Long>()
    private var rerouting = false

    private val listener = object : PlayerEngine.Listener {
        override fun onPlaybackChanged() {
            _state.update {
                it.copy(
                    isPlaying = player.isPlaying,
                    isBuffering = player.state == PlayerEngine.State.Buffering,
                )
            }
        }

        override fun onStateChanged(state: PlayerEngine.State) {
            // A buffer AFTER the stream was already playing is a rebuffer.
            if (state == PlayerEngine.State.Buffering && hadReady) onRebuffer()
            // Reset the stability timer on any state change.
            stableJob?.cancel()
            when (state) {
                PlayerEngine.State.Ready -> {
                    hadReady = true
                    // Only a sustained READY resets the retry count.
                    stableJob = viewModelScope.launch {
                        delay(STABLE_PLAYBACK_MS)
                        reconnectAttempts = 0
                    }
                    _state.update { it.copy(error = false, reconnecting = false) }
                }
                PlayerEngine.State.Ended -> onEnded()
                else -> Unit
            }
        }

        override fun onTracksChanged(tracks: TrackInfo) {
            _frameRate.value = tracks.frameRate
            _state.update {
                it.copy(
                    audioTracks = tracks.audio,
                    textTracks = tracks.text,
                    videoTracks = tracks.video,
                    videoLabel = tracks.videoLabel,
                    audioChannels = tracks.audioChannels,
                    audioLanguage = tracks.audioLanguage,
                )
            }
            // Re-apply the preferred audio and subtitle languages to the new tracks.
            player.setPreferredLanguages(settings.preferredAudioLanguage, settings.preferredSubtitleLanguage)
        }

        override fun onError(error: PlayerError) = this@PlayerViewModel.onError(error)
    }

    /** Periodic watching report; only running when [reportWatch] is set. */
    private var heartbeat: Job? = null
    /** A buffering/retry burst since the last watching report — flag it. */
    private var problemSinceReport = false
    /** An idle report went out and no watching report since. */
    private var reportedIdle = false
    /** At least one watching report went out. */
    private var reportedWatching = false

    init {
        // Once the parental lock is lifted, start a stream that was blocked.
        viewModelScope.launch {
            // drop(1) skips the first emitted value, so only a later transition to unlocked
            // restarts a blocked stream.
            parental.unlocked.drop(1).filter { it }.collect {
                val request = _state.value.request
                if (_state.value.lockedOut && allowedNow(request)) {
                    _state.update { s -> s.copy(lockedOut = false) }
                    start(request)
                }
            }
        }
        // Once the lock comes back, the current request is rechecked, and a refusal stops playback
        // and asks for the PIN again. The first value is skipped: the opening request is checked
        // where it starts, below.
        viewModelScope.launch {
            parental.unlocked.drop(1).filter { !it }.collect {
                if (!allowedNow(_state.value.request)) {
                    player.stop()
                    _state.update { it.copy(lockedOut = true) }
                }
            }
        }
        player.addListener(listener)
        viewModelScope.launch {
            if (allowedNow(initial)) start(initial)
            else _state.update { it.copy(lockedOut = true) }
        }

        // Progress ticker — cheap enough at 500ms, drives the seek bar smoothly.
        progressJob = viewModelScope.launch {
            var ticks = 0
            while (isActive) {
                delay(500)
                val s = _state.value
                val duration = player.duration
                val position = player.currentPosition
                _state.update {
                    it.copy(
                        positionMs = position,
                        durationMs = duration,
                        bufferedMs = player.bufferedPosition,
                    )
                }
                // Show the next-episode card during the last 20 seconds.
                if (!s.request.isLive && s.nextEpisode != null && duration > 0) {
                    val remaining = duration - position
                    // The range starts at 1, so the card hides once the position reaches or passes
                    // the duration.
                    _state.update { it.copy(showNextCard = remaining in 1..NEXT_CARD_MS) }
                }
                // Throttled history writes: every ~10s is plenty for "resume near here".
                if (++ticks % 20 == 0) saveProgress()
            }
        }

        // Watching heartbeat: first report after a random 30–60s, then every
        // heartbeat interval plus up to 20% jitter.
        if (reportWatch != null) {
            heartbeat = viewModelScope.launch {
                // The first report comes after 30–60 s, with the upper bound exclusive.
                delay(Random.nextLong(30_000, 60_000))
                while (isActive) {
                    reportNow()
                    // The jitter adds up to a fifth of the interval. For example, with 300 s the
                    // next report comes 300–360 s later.
                    delay(heartbeatMs + Random.nextLong(0, heartbeatMs / 5))
                }
            }
        }
    }

    /** Heartbeat interval from the fleet policy; a fixed default when it has none. */
    private val heartbeatMs: Long
        get() {
            val seconds = FleetPolicy.current.heartbeatSeconds
            // For example, 120 s gives 120_000 ms. When the value is 0 or less, reportsOn is false
            // anyway, so reportNow sends nothing.
            return if (seconds <= 0) HEARTBEAT_MS else seconds * 1000L
        }

    private val reportsOn: Boolean get() = FleetPolicy.current.heartbeatSeconds > 0

    /** An idle report, sent once after watching has been reported. */
    private fun reportIdle() {
        val report = reportWatch ?: return
        // Only one idle report is sent per watching period, and never before any watching report.
        if (reportsOn && reportedWatching && !reportedIdle) {
            report(WatchReport.Idle)
            reportedIdle = true
        }
    }

    /**
     * One watching report from the current playback state; while paused or
     * stopped an idle report is sent instead.
     */
    private fun reportNow() {
        val report = reportWatch ?: return
        if (!reportsOn) return
        if (!player.playWhenReady) {
            reportIdle()
            return
        }
        // A new watching report re-arms the idle report for the next pause or stop.
        reportedIdle = false
        reportedWatching = true
        report(WatchReport.of(_state.value.request, smartRoute?.activeRelay?.id, problemSinceReport))
        // The problem flag covers the time since the last report only.
        problemSinceReport = false
    }

    /** A parental gate for a stream: series episodes hang off the SERIES' id. */
    private suspend fun allowedNow(request: PlayRequest): Boolean =
        request.seriesId?.let { parental.allows(ContentType.Series, it) }
            ?: parental.allows(request.type, request.itemId)

    /** Whether the next episode starts automatically at the end. */
    val autoplayNextEpisode: Boolean get() = settings.autoplayNextEpisode

    /**
     * Load and play [request]. Channel lists, guide and episode data load
     * afterwards in [onStarted] and are dropped if another stream has started
     * meanwhile.
     */
    fun start(request: PlayRequest) {
        // These resets must come before the state update below. In particular, saveProgress reads
        // _state.value.request, so at this point it still saves the stream being left, not the new
        // one.
        hadReady = false
        rebuffers.clear()
        saveProgress()
        reconnectAttempts = 0
        stableJob?.cancel()
        retryJob?.cancel()
        _state.update {
            // Remember the live channel being left so it can be returned to.
            val previous = when {
                // The left channel is remembered only when it was live, not a catch-up, and
                // differs from the new one. A catch-up restart of the same channel therefore keeps
                // the earlier previousChannel.
                it.request.isLive && !it.request.isCatchup &&
                    it.request.itemId != request.itemId -> it.request
                else -> it.previousChannel
            }
            it.copy(
            request = request,
            positionMs = 0,
            durationMs = 0,
            speed = 1f,
            reconnecting = false,
            error = false,
            audioTracks = emptyList(),
            textTracks = emptyList(),
            videoTracks = emptyList(),
            epg = emptyList(),
            nextEpisode = null,
            showNextCard = false,
            previousChannel = previous,
            introEndMs = null,
            videoLabel = null,
            audioChannels = null,
            audioLanguage = null,
        )
        }
        setStream(request, request.startPositionMs)
        player.setSpeed(1f)
        player.prepare()
        player.playWhenReady = true
        // Report the new stream once it has played for a while, so quick
        // zapping doesn't send a report per channel.
        if (heartbeat != null) {
            // Each start cancels the pending report, so while zapping only the channel held for 30
            // seconds is reported.
            switchReport?.cancel()
            switchReport = viewModelScope.launch {
                delay(30_000)
                reportNow()
            }
        }
        // onStarted runs concurrently and may finish after another start(). Every state write in
        // it first checks that request.itemId is still the playing one.
        viewModelScope.launch { onStarted(request) }
    }

    /** Debounced "user settled on this channel" report; see [start]. */
    private var switchReport: Job? = null

    private suspend fun onStarted(request: PlayRequest) {
        when (request.type) {
            ContentType.Live -> {
                // Catch-up replays stay out of the watch history.
                if (!request.isCatchup) {
                    // Watch history only — live has no resume position.
                    library.record(
                        ContentType.Live, request.itemId, request.title,
                        request.image, profileId = profileId,
                    )
                }
                // The zap list is the channel's category, filtered by the
                // parental lock.
                val access = parental.filter(ContentType.Live).first()
                // Without a category id the zap list is empty, and zap() does nothing.
                val zapChannels = request.channelCategoryId
                    ?.let { catalog.catalog.channelsIn(it).first() }
                    .orEmpty()
                    .filter { access.allows(it.categoryId) }
                val epg = guideFor(request.itemId)
                _state.update {
                    // A stale stream's late EPG must not land on the channel that
                    // has since taken over.
                    if (it.request.itemId != request.itemId) it
                    else it.copy(epg = epg, zapChannels = zapChannels)
                }
                // Follow the favorite state of the playing channel.
                favoriteJob?.cancel()
                favoriteJob = viewModelScope.launch {
                    library.isFavorite(ContentType.Live, request.itemId).collect { fav ->
                        _state.update {
                            if (it.request.itemId == request.itemId) it.copy(isFavorite = fav) else it
                        }
                    }
                }
                // "Now showing" under every channel in the zap list (batched).
                val nowShowing = nowShowing(zapChannels)
                _state.update {
                    if (it.request.itemId == request.itemId) it.copy(channelNow = nowShowing)
                    else it
                }
            }
            ContentType.Movie -> Unit   // nothing to load
            ContentType.Series -> {
                val (next, episodes) = seasonOf(request)
                // The intro spans episodes, so reuse the remembered end for this
                // series rather than asking the user to re-mark it every episode.
                val introEnd = request.seriesId?.let { library.introEnd(it) }
                _state.update {
                    // Only the stream still playing may touch the autoplay target
                    // — otherwise a slow lookup for A can overwrite B's.
                    if (it.request.itemId != request.itemId) it
                    else it.copy(nextEpisode = next, seasonEpisodes = episodes, introEndMs = introEnd)
                }
            }
        }
    }

    /**
     * Guide for the next 12 hours from the local EPG; falls back to the
     * server's short EPG when there is none.
     */
    private suspend fun guideFor(streamId: Long): List<XtreamEpgEntry> {
        // EPG times are in seconds, and 43_200 s is 12 hours.
        val now = currentTimeMillis() / 1000
        val local = catalog.catalog.channel(streamId)?.epgChannelId?.let { id ->
            epg.programmesFor(id, now, now + 43_200)
                .map { XtreamEpgEntry(it.title, it.description, it.start, it.end) }
        }.orEmpty()
        if (local.isNotEmpty()) return local
        return catalog.shortEpg(streamId)
    }

    /** The episode after [request] and all episodes of its season. */
    private suspend fun seasonOf(request: PlayRequest): Pair<PlayRequest?, List<PlayRequest>> {
        val seriesId = request.seriesId ?: return null to emptyList()
        val credentials = catalog.credentials() ?: return null to emptyList()
        val series = catalog.seriesInfo(seriesId) ?: return null to emptyList()
        // Episodes of all seasons are flattened in map order, so the next episode can be the first
        // one of the following season.
        val all = series.seasons.values.flatten()
        val current = all.firstOrNull { it.id == request.itemId }
        val index = all.indexOfFirst { it.id == request.itemId }
        // When the item is not found, index is -1 and the first episode in the list becomes next.
        val next = all.getOrNull(index + 1)?.let { episodeRequest(series, credentials, seriesId, it) }
        // When the current episode is not found, the season list is empty.
        val season = current
            ?.let { series.seasons[it.season].orEmpty() }
            ?.map { episodeRequest(series, credentials, seriesId, it) }
            .orEmpty()
        return next to season
    }

    private fun episodeRequest(
        info: XtreamSeriesInfo,
        credentials: XtreamCredentials,
        seriesId: Long,
        e: XtreamEpisode,
    ) = PlayRequest(
        type = ContentType.Series,
        itemId = e.id,
        title = "${info.name.orEmpty()} · ${episodeCode(e.season, e.episode)} ${e.title}".trim(),
        url = XtreamClient.episodeUrl(credentials, e.id, e.extension),
        image = e.image ?: info.cover,
        seriesId = seriesId,
    )

    /** "Now showing" title per channel for the given list, from local EPG. */
    private suspend fun nowShowing(channels: List<LiveChannelEntity>): Map<Long, String> {
        val now = currentTimeMillis() / 1000
        // epgChannelId -> the channel(s) carrying it (XMLTV ids can repeat).
        val byEpg = channels.filter { it.epgChannelId != null }.groupBy { it.epgChannelId!! }
        if (byEpg.isEmpty()) return emptyMap()
        val out = LinkedHashMap<Long, String>()
        // Ids are queried in batches of 500. The window now..now+1 only needs programmes that
        // overlap this second.
        for (ids in byEpg.keys.chunked(500)) {
            for ((epgId, programmes) in epg.programmes(ids, now, now + 1)) {
                // A programme counts as airing when start <= now < end.
                val title = programmes.firstOrNull { now < it.end && it.start <= now }?.title
                    ?: continue
                for (channel in byEpg[epgId].orEmpty()) out[channel.streamId] = title
            }
        }
        return out
    }

    /** Starring the on-screen channel from inside the player. */
    fun toggleFavoriteChannel() {
        val play = _state.value.request
        if (play.type != ContentType.Live) return
        viewModelScope.launch { library.toggleFavorite(ContentType.Live, play.itemId) }
    }

    fun canRestartLive(): Boolean {
        val s = _state.value
        if (!s.request.isLive) return false
        // Only a programme airing now can be watched from its start, and the
        // channel must keep an archive.
        val now = currentTimeMillis() / 1000
        if (s.epg.none { now < it.end && it.start <= now }) return false
        // The archive depth comes from the zap list. A channel missing from it counts as 0 days,
        // so restarting is refused.
        val days = s.zapChannels.firstOrNull { it.streamId == s.request.itemId }?.archiveDays ?: 0
        return days > 0
    }

    /** Watch the current programme from its beginning instead of the live edge. */
    fun restartLive() {
        val s = _state.value
        val now = currentTimeMillis() / 1000
        val current = s.epg.firstOrNull { now < it.end && it.start <= now } ?: return
        // The programme length is in seconds, so 5_400 s becomes 90 minutes.
        val minutes = ((current.end - current.start) / 60).toInt()
        val url = catalog.catchupUrl(s.request.itemId, current.start, minutes) ?: return
        start(s.request.copy(
            title = "${s.request.title.substringBefore(" · ")} · ${current.title}",
            url = url,
            isCatchup = true,
            startPositionMs = 0,
        ))
    }

    /** Delay subtitles by [ms], clamped to 0–10s. */
    fun setSubtitleDelay(ms: Long) =
        _state.update { it.copy(subtitleDelayMs = ms.coerceIn(0L, 10_000L)) }

    private var favoriteJob: Job? = null

    private fun onEnded() {
        val s = _state.value
        // Catch-up replays end like a movie; a live stream "ending" is a drop.
        if (s.request.isLive && !s.request.isCatchup) {
            onError()   // a live stream "ending" is a drop, not an end
            return
        }
        // finished = true records position = duration, so the item counts as watched to the end.
        saveProgress(finished = true)
        // Only advance when the user opted in.
        s.nextEpisode?.takeIf { settings.autoplayNextEpisode }?.let { start(it) }
    }

    private fun onError(error: PlayerError? = null) {
        // Flag the next watching report, whether or not auto-reconnect is on.
        problemSinceReport = true
        val request = _state.value.request   // the stream that just failed
        if (!settings.autoReconnect) {
            _state.update { it.copy(reconnecting = false, error = true) }
            return
        }
        reconnectAttempts++
        val attempt = reconnectAttempts
        // A stream that answered but failed, or can't be played, gets one
        // attempt before the error shows; other failures get three.
        val limit = if (error?.answered == true || error?.unplayable == true) 1 else MAX_RECONNECTS
        // With limit 3, attempts 1–3 show "reconnecting" and attempt 4 shows the error. The retry
        // below is still scheduled past the limit, using the 60–180 s backoff range.
        _state.update {
            it.copy(
                error = attempt > limit,
                reconnecting = attempt <= limit,
            )
        }

        retryJob?.cancel()
        retryJob = viewModelScope.launch {
            // Waits the longer of the server's hint and the backoff, e.g. hint 500, backoff 2000
            // waits 2000.
            delay(maxOf(error?.retryAfterMs ?: 0L, backoffMs(attempt)))
            // The user may have left the stream while we waited.
            if (_state.value.request.itemId != request.itemId) return@launch
            // A manual retry in the meantime already restarted it.
            if (reconnectAttempts != attempt) return@launch
            // A first failure without any answer from the server tries another route.
            if (attempt == 1 && error?.answered != true) reroute(request.url)
            // Reopen the stream at the current position.
            restartStream(request)
        }
    }

    private var retryJob: Job? = null
    private var lastManualRetry = 0L

    /** Random delay within a range that grows with the attempt number. */
    private fun backoffMs(attempt: Int): Long {
        // The upper bound is exclusive for Random.nextLong. For example, attempt 2 waits 5–15 s,
        // and attempt 4 or later waits 60–180 s.
        val (low, high) = when (attempt) {
            1 -> 1_000L to 3_000L
            2 -> 5_000L to 15_000L
            3 -> 15_000L to 45_000L
            else -> 60_000L to 180_000L
        }
        return Random.nextLong(low, high)
    }

    private var stopped = false

    /** Re-arm the player on the current URL but do NOT start the retry budget over. */
    private fun restartStream(request: PlayRequest) {
        if (stopped) return            // backgrounded while the backoff ran
        // The fresh source buffers before its first READY. With hadReady false, that initial
        // buffer is not counted as a rebuffer in the listener.
        hadReady = false               // the fresh stream owns its first buffer
        // This restarts at the player's current position rather than at request.startPositionMs.
        // Unlike start(), it leaves reconnectAttempts untouched, so the backoff keeps growing
        // across attempts.
        setStream(request, player.currentPosition)
        player.prepare()
        player.playWhenReady = true
    }

    private fun setStream(request: PlayRequest, positionMs: Long) {
        player.setSource(routed(request.url), request.isLive, positionMs)
    }

    /** [url] rewritten onto the smart route's relay, if there is one. */
    private fun routed(url: String): String =
        smartRoute?.rewrite(url) ?: url

    /**
     * More than two rebuffers within a minute trigger a reroute; the stream
     * restarts if the relay changed.
     */
    private fun onRebuffer() {
        val now = currentTimeMillis()
        rebuffers.addLast(now)
        // Keep only rebuffers from the last 60 seconds, so the size counts the rebuffers in a
        // sliding one-minute window. Three rebuffers within a minute make the size 3, which passes
        // both "> 2" checks below.
        while (rebuffers.isNotEmpty() && now - rebuffers.first() > 60_000) rebuffers.removeFirst()
        if (rebuffers.size > MAX_REBUFFERS) problemSinceReport = true
        if (rebuffers.size > MAX_REBUFFERS && !rerouting && smartRoute != null) {
            // Clearing the window means another reroute needs three fresh rebuffers. The rerouting
            // flag also stops a second reroute from starting while this one is still running.
            rebuffers.clear()
            val request = _state.value.request
            viewModelScope.launch {
                // Restart only if the active relay changed and the stream is
                // still the current one.
                val before = smartRoute?.activeRelay
                reroute(request.url, whilePlaying = true)
                val after = smartRoute?.activeRelay
                // Compare by id, because a relay changing twice can end up on the same one.
                if (after?.id != before?.id && _state.value.request.itemId == request.itemId) {
                    restartStream(request)
                }
            }
        }
    }

    /**
     * Ask the smart route for the best relay for [url]; when it switches to
     * another relay, briefly show a notice.
     */
    private suspend fun reroute(url: String, whilePlaying: Boolean = false) {
        val route = smartRoute ?: return
        // The finally block clears the flag even when findBest throws or the call is cancelled.
        rerouting = true
        try {
            val before = route.activeRelay
            val relay = route.findBest(url, whilePlaying)
            if (relay != null && relay.id != before?.id) {
                _state.update { it.copy(routeImproved = true) }
                // Hide the notice after four seconds.
                viewModelScope.launch {
                    delay(4_000)
                    _state.update { it.copy(routeImproved = false) }
                }
            }
        } finally {
            rerouting = false
        }
    }

    /** Test helper: cancel any pending retry and stop the player. */
    fun holdForTest() {
        retryJob?.cancel()
        player.stop()
    }

    /** Test helper: reset the retry counters and retry. */
    fun resumeAfterTest() {
        reconnectAttempts = 0
        lastManualRetry = 0L
        retry()
    }

    /** Manual retry from the error screen — restarts the whole backoff budget. */
    fun retry() {
        val now = currentTimeMillis()
        // A second tap within 10 s is ignored. resumeAfterTest and onAppStarted clear
        // lastManualRetry to bypass this.
        if (now - lastManualRetry < MANUAL_RETRY_MS) return   // at most one manual retry per 10s
        lastManualRetry = now
        reconnectAttempts = 0
        val request = _state.value.request
        // A live stream restarts with position 0, and a VOD resumes where it failed.
        val position = if (!_state.value.request.isLive) player.currentPosition else 0L
        start(request.copy(startPositionMs = position))
    }

    /** Pause and persist whenever the app leaves the foreground. */
    fun onAppStopped() {
        stopped = true
        // A retry parked in its backoff delay must not fire into the background;
        // a stream that was failing is retried on return instead.
        retryOnStart = retryJob?.isActive == true || _state.value.error || _state.value.reconnecting
        retryJob?.cancel()
        // This is read before pause(), since togglePlay treats playWhenReady as the playing state.
        resumeOnStart = player.playWhenReady || retryOnStart
        saveProgress()
        player.pause()
        // Live should not keep buffering while the app is backgrounded.
        if (_state.value.request.isLive) player.stop()
        reportIdle()
    }

    private var resumeOnStart = false
    private var retryOnStart = false

    /** Resume only if we were playing before the stop (don't auto-start a paused stream). */
    fun onAppStarted() {
        stopped = false
        // A locked-out stream must not start on return.
        if (_state.value.lockedOut) return
        if (!resumeOnStart) return
        // lastManualRetry is cleared so the 10-second manual-retry throttle cannot swallow this
        // resume.
        if (retryOnStart) {
            retryOnStart = false
            lastManualRetry = 0L
            retry()
            return
        }
        if (player.state == PlayerEngine.State.Idle) {
            if (_state.value.request.isLive) player.seekToLiveEdge()
            player.prepare()
        }
        player.play()
        // Back from background — report the watching state immediately.
        reportNow()
    }

    fun togglePlay() = if (player.playWhenReady) player.pause() else player.play()
    fun play() = player.play()
    fun pause() = player.pause()

    fun seekBy(deltaMs: Long) {
        if (_state.value.request.isLive) return
        // With an unknown duration, only the lower bound of 0 limits the seek.
        val duration = player.duration.takeIf { it > 0 } ?: Long.MAX_VALUE
        hadReady = false               // the new position owns its first buffer
        player.seekTo((player.currentPosition + deltaMs).coerceIn(0, duration))
    }

    // --- live zapping -------------------------------------------------------

    /**
     * Step through the channels of the zap list, wrapping both ways. [step] is
     * the direction and size of each step.
     */
    fun zap(step: Int) {
        val s = _state.value
        val channels = s.zapChannels
        if (channels.isEmpty()) return
        val index = channels.indexOfFirst { it.streamId == s.request.itemId }
        val lock = liveFilter.value
        // Step until we land on an allowed channel, trying each channel at most once.
        val next = generateSequence(index) { it + step }
            .drop(1)
            .take(channels.size)
            .map { channels[((it % channels.size) + channels.size) % channels.size] }
            .firstOrNull { lock?.allows(it.categoryId) ?: true }
            ?: return
        playChannel(next)
    }

    /** Tune directly to [channel]. */
    fun playChannel(channel: LiveChannelEntity) {
        // Without credentials no URL can be built, so nothing is played.
        val credentials = catalog.credentials() ?: return
        val request = PlayRequest(
            type = ContentType.Live,
            itemId = channel.streamId,
            title = channel.name,
            url = XtreamClient.liveUrl(credentials, channel.streamId, settings.liveExtension),
            image = channel.icon,
            channelCategoryId = channel.categoryId,
        )
        start(request)
    }

    /** Start the series' very next episode. */
    fun playNextEpisode() {
        _state.value.nextEpisode?.let { start(it) }
    }

    /** Return to the channel watched just before this one. */
    fun playPreviousChannel() {
        val channel = _state.value.previousChannel ?: return
        viewModelScope.launch {
            // Going back must not become a way around the parental PIN.
            if (parental.allows(ContentType.Live, channel.itemId)) start(channel)
        }
    }

    /**
     * Jump to a channel by number: digits accumulate over a short window while
     * the typed number is shown.
     */
    fun typeDigit(digit: Int) {
        // Only the last five digits are kept. For example, typing "123456" leaves "23456".
        val typed = (_state.value.typedNumber + digit).takeLast(MAX_CHANNEL_DIGITS)
        _state.update { it.copy(typedNumber = typed) }
        numberJob?.cancel()
        // Every digit restarts the 1.5-second window, and the number is only used once typing
        // pauses.
        numberJob = viewModelScope.launch {
            delay(NUMBER_DELAY_MS)
            _state.update { it.copy(typedNumber = "") }
            // The typed field is cleared before the lookup, even when the number matches no
            // channel.
            val number = typed.toIntOrNull() ?: return@launch
            val channel = catalog.catalog.channelByNumber(number) ?: return@launch
            // Entering a number must not become a way around a parental lock.
            val filter = parental.filter(ContentType.Live).first()
            if (filter.allows(channel.categoryId)) playChannel(channel)
        }
    }

    /** Jump to the end of the marked intro. */
    fun skipIntro() {
        val end = _state.value.introEndMs ?: return
        hadReady = false               // the new position owns its first buffer
        player.seekTo(end)
    }

    /**
     * Mark where the intro of the current episode ends, at the current position.
     * Persisted per series so it applies to every later episode.
     */
    fun markIntroEnd() {
        val seriesId = _state.value.request.seriesId ?: return
        val end = player.currentPosition
        // Only a sane position is worth saving — a few seconds in.
        if (end <= 5_000) return
        _state.update { it.copy(introEndMs = end) }
        viewModelScope.launch { library.setIntroEnd(seriesId, end) }
    }

    fun setSpeed(speed: Float) {
        if (_state.value.request.isLive) return
        player.setSpeed(speed)
        _state.update { it.copy(speed = speed) }
    }

    fun setResize(mode: Int) {
        settings.setResizeMode(mode)
        // Read the mode back from settings so the state shows what was stored.
        _state.update { it.copy(resizeMode = settings.resizeMode) }
    }

    /** Cap the adaptive video quality; null returns to Auto. */
    fun selectQuality(option: TrackOption?) {
        player.selectTrack(TrackType.VIDEO, option)
        _state.update { it.copy(autoQuality = option == null) }
    }

    /** Apply a subtitle style and save it in the settings. */
    fun setSubtitleStyle(style: SubtitleStyle) {
        settings.setSubtitleSize(style.size)
        settings.setSubtitleColor(style.color)
        settings.setSubtitleBackground(style.background)
        _state.update { it.copy(subtitleStyle = currentSubtitleStyle()) }
    }

    private fun currentSubtitleStyle() = SubtitleStyle(
        settings.subtitleSize, settings.subtitleColor, settings.subtitleBackground,
    )

    /** [type]: [TrackType.AUDIO] or [TrackType.TEXT]. */
    fun selectTrack(option: TrackOption?, type: Int) {
        if (option == null) {
            // "Off" for subtitles is a real preference ("never auto-enable").
            if (type == TrackType.TEXT) settings.setPreferredSubtitleLanguage(null)
        } else {
            when (type) {
                TrackType.AUDIO -> settings.setPreferredAudioLanguage(option.language)
                TrackType.TEXT -> settings.setPreferredSubtitleLanguage(option.language)
            }
        }
        player.selectTrack(type, option)
    }

    // --- progress -----------------------------------------------------------

    private fun saveProgress(finished: Boolean = false) {
        val request = _state.value.request
        if (request.type == ContentType.Live) return
        // With an unknown duration no progress is saved.
        val duration = player.duration.takeIf { it > 0 } ?: return
        val position = if (finished) duration else player.currentPosition
        viewModelScope.launch {
            library.record(
                request.type, request.itemId, request.title, request.image,
                request.seriesId, position, duration, profileId,
            )
        }
    }

    override fun onCleared() {
        // Order matters here. The idle report and the save both read player and state, so they run
        // before release().
        favoriteJob?.cancel()
        heartbeat?.cancel()
        // Tell the fleet this device stopped watching.
        reportIdle()
        saveProgressBlocking()
        progressJob?.cancel()
        player.removeListener(listener)
        player.release()
    }

    /** Saves progress on a scope that outlives the cleared view model. */
    private fun saveProgressBlocking() {
        val request = _state.value.request
        if (request.type == ContentType.Live) return
        val duration = player.duration.takeIf { it > 0 } ?: return
        val position = player.currentPosition
        // viewModelScope is already cancelled in onCleared, so the write needs a scope of its own.
        CoroutineScope(ioDispatcher).launch {
            library.record(
                request.type, request.itemId, request.title, request.image,
                request.seriesId, position, duration, profileId,
            )
        }
    }

    private companion object {
        const val MAX_RECONNECTS = 3
        const val MANUAL_RETRY_MS = 10_000L
        const val STABLE_PLAYBACK_MS = 180_000L
        const val NEXT_CARD_MS = 20_000L
        const val NUMBER_DELAY_MS = 1_500L
        const val MAX_REBUFFERS = 2
        const val HEARTBEAT_MS = 300_000L
        const val FIRST_REPORT_MS = 30_000L
        const val MAX_CHANNEL_DIGITS = 5
    }
}
