package com.welvezo.tvplayer.core.data.epg

import com.welvezo.tvplayer.core.data.account.AccountRepository
import com.welvezo.tvplayer.core.data.catalog.RefreshSchedule
import com.welvezo.tvplayer.core.data.settings.AccountSettings
import com.welvezo.tvplayer.core.database.AromaDatabase
import com.welvezo.tvplayer.core.database.EpgProgrammeEntity
import com.welvezo.tvplayer.core.network.currentTimeMillis
import com.welvezo.tvplayer.core.network.xtream.XtreamClient
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/** Keeps the guide a rolling window around *now*, on its own cadence. */
class EpgRepository(
    private val db: AromaDatabase,
    private val client: XtreamClient,
    private val accounts: AccountRepository,
    private val settings: AccountSettings,
    private val schedule: RefreshSchedule,
    private val clock: () -> Long = { currentTimeMillis() },
) {
    private val lock = Mutex()

    private val _status = MutableStateFlow<EpgStatus>(EpgStatus.Idle)
    val status: StateFlow<EpgStatus> = _status.asStateFlow()

    val offsetMinutes: Flow<Int> =
        settings.flow(KEY_OFFSET).map { it?.toIntOrNull() ?: 0 }

    suspend fun lastUpdated(): Long = settings[KEY_LAST]?.toLongOrNull() ?: 0L

    suspend fun isStale(): Boolean = schedule.isDue(lastUpdated())

    /**
     * Downloads the guide window. Returns false when another refresh is
     * already running, when there is no account, or when the download fails.
     */
    suspend fun refresh(): Boolean {
        // tryLock does not wait, so a second caller returns false at once instead of queueing
        // behind a running refresh.
        if (!lock.tryLock()) return false
        return try {
            download()
        } finally {
            lock.unlock()
        }
    }

    private suspend fun download(): Boolean {
        // No account means no guide, not an error.
        val account = accounts.currentAccount() ?: return false
        val credentials = account.credentials
        // A hash set keeps the per-programme membership test in keep cheap.
        val epgIds = db.catalog().epgChannelIds().toHashSet()

        val nowSeconds = clock() / 1000
        val pastDays = db.catalog().maxArchiveDays().coerceIn(0, MAX_PAST_DAYS)
        // With no archive days the window is 6 hours. With 2 days it is 172800 seconds.
        val pastWindow = (pastDays * DAY).coerceAtLeast(MIN_PAST_SECONDS)
        val windowStart = nowSeconds - pastWindow
        val windowEnd = nowSeconds + FUTURE_DAYS * DAY
        // Offsets are stored in minutes and applied in seconds, so 90 becomes 5400.
        val offsetSeconds = (settings[KEY_OFFSET]?.toIntOrNull() ?: 0) * 60L

        // Watermark every row with this refresh time; rows with older marks
        // were not delivered by this run and are removed afterwards.
        val runAt = clock()
        val previous = db.epg().count()
        _status.value = EpgStatus.Running(0)

        return try {
            var written = 0
            // With no EPG channel ids nothing is written. This fails if rows already exist and
            // succeeds with an empty guide if none do.
            if (epgIds.isNotEmpty()) {
                client.xmltv(
                    credentials = credentials,
                    keep = { channelId, start, stop ->
                        channelId in epgIds &&
                            stop + offsetSeconds > windowStart &&
                            start + offsetSeconds < windowEnd
                    },
                ) { batch ->
                    // The writer filtered against one account; never write its
                    // guide under another one.
                    val current = accounts.currentAccount()
                    if (current?.credentials != credentials) {
                        throw java.io.IOException("Account changed during guide download")
                    }
                    db.epg().insert(
                        batch.map {
                            EpgProgrammeEntity(
                                channelId = it.channelId,
                                start = it.start + offsetSeconds,
                                end = it.end + offsetSeconds,
                                title = it.title,
                                description = it.description,
                                fetchedAt = runAt,
                            )
                        },
                    )
                    written += batch.size
                    _status.value = EpgStatus.Running(written)
                }
            }
            // An empty download must not replace the previous guide.
            if (written == 0 && previous > 0) {
                throw java.io.IOException("Empty guide; keeping the previous one")
            }
            // Old rows are removed only after the download succeeded; before this, a failure
            // leaves the previous guide in place.
            db.epg().deleteOlderRuns(runAt)
            db.epg().deleteEndedBefore(windowStart)
            settings.put(KEY_LAST, runAt.toString())
            schedule.recordSuccess()
            _status.value = EpgStatus.Done(written)
            true
        } catch (e: CancellationException) {
            _status.value = EpgStatus.Idle
            throw e
        } catch (e: Exception) {
            schedule.recordFailure()
            _status.value = EpgStatus.Failed
            false
        }
    }

    /** Waits for any running refresh to finish, then resets the status. */
    suspend fun awaitIdle() {
        // withLock suspends until a running refresh releases the lock.
        lock.withLock { _status.value = EpgStatus.Idle }
    }

    /** Moves the stored guide and the window to match a corrected clock offset. */
    suspend fun setOffsetMinutes(minutes: Int) {
        // Holding the lock keeps a shift from interleaving with a download that writes rows using
        // the old offset.
        lock.withLock {
            // The offset is clamped to plus or minus 720 minutes.
            val target = minutes.coerceIn(-MAX_OFFSET_MINUTES, MAX_OFFSET_MINUTES)
            val current = settings[KEY_OFFSET]?.toIntOrNull() ?: 0
            if (target == current) return@withLock
            // The shift and the stored offset change together, so the rows never disagree with the
            // saved offset. For example, going from 60 to -30 moves every row by -5400 seconds.
            db.transaction {
                db.epg().shift((target - current) * 60L)
                settings.put(KEY_OFFSET, target.toString())
            }
        }
    }

    /** Programmes for the given channels between from and to, queried in chunks and grouped by channel. */
    suspend fun programmes(channelIds: Collection<String>, from: Long, to: Long): Map<String, List<EpgProgrammeEntity>> =
        channelIds.distinct()
            .chunked(QUERY_CHUNK)
            .flatMap { db.epg().programmes(it, from, to) }
            .groupBy { it.channelId }

    suspend fun programmesFor(channelId: String, from: Long, to: Long): List<EpgProgrammeEntity> =
        db.epg().programmesFor(channelId, from, to)

    suspend fun count(): Int = db.epg().count()

    /** Escapes LIKE wildcards so the query is matched literally. */
    suspend fun search(text: String, now: Long, limit: Int): List<EpgProgrammeEntity> {
        val query = text.trim()
        // Queries shorter than two characters after trimming return nothing.
        if (query.length < 2) return emptyList()
        // The backslash is escaped first; otherwise the escapes added for % and _ would be
        // doubled. For example, "50%_" becomes "50\%\_".
        val escaped = query
            .replace("\\", "\\\\")
            .replace("%", "\\%")
            .replace("_", "\\_")
        return db.epg().searchProgrammes("%$escaped%", now, limit)
    }

    companion object {
        private const val KEY_LAST = "epg_last_update"
        const val KEY_OFFSET = "epg_offset_minutes"

        private const val MAX_PAST_DAYS = 7
        private const val FUTURE_DAYS = 3L

        /** Smallest past window kept, even without archive channels. */
        private const val MIN_PAST_SECONDS = 6 * 60 * 60L

        const val MAX_AGE_MS = 24 * 60 * 60 * 1000L

        private const val DAY = 86_400L

        private const val QUERY_CHUNK = 500

        const val MAX_OFFSET_MINUTES = 12 * 60
    }
}
