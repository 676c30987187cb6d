package com.welvezo.tvplayer.core.data.catalog

import co.touchlab.stately.collections.ConcurrentMutableMap

import com.welvezo.tvplayer.core.data.account.AccountRepository
import com.welvezo.tvplayer.core.data.platform.Platform
import com.welvezo.tvplayer.core.data.platform.Prefs
import com.welvezo.tvplayer.core.data.remote.FleetPolicy
import com.welvezo.tvplayer.core.data.settings.AccountSettings
import com.welvezo.tvplayer.core.database.AromaDatabase
import com.welvezo.tvplayer.core.database.CatalogDao
import com.welvezo.tvplayer.core.database.CategoryEntity
import com.welvezo.tvplayer.core.database.ContentType
import com.welvezo.tvplayer.core.network.currentTimeMillis
import com.welvezo.tvplayer.core.network.ioDispatcher
import com.welvezo.tvplayer.core.network.xtream.XtreamCategory
import com.welvezo.tvplayer.core.network.xtream.XtreamClient
import com.welvezo.tvplayer.core.network.xtream.XtreamCredentials
import com.welvezo.tvplayer.core.network.xtream.XtreamEpgEntry
import com.welvezo.tvplayer.core.network.xtream.XtreamMovieInfo
import com.welvezo.tvplayer.core.network.xtream.XtreamSection
import com.welvezo.tvplayer.core.network.xtream.XtreamSeriesInfo

import java.io.IOException
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref

import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Downloads a provider's full catalog into the local database and owns the
 * account-scoped caches that must die on account switch.
 */
class CatalogRepository(
    platform: Platform,
    private val db: AromaDatabase,
    private val client: XtreamClient,
    private val accounts: AccountRepository,
    /**
     * Runs when the signed-in account actually changes, after the local data
     * has been cleared and before the new account key is stored.
     */
    private val onAccountChanged: suspend () -> Unit = {},
) {
    private val prefs = platform.prefs("aroma_catalog")
    private val syncLock = Mutex()
    // Refresh interval follows the remote fleet policy's catalog hours.
    private val schedule = RefreshSchedule(platform, "catalog") { FleetPolicy.current.catalogHours * HOUR_MS }

    /** Single-item detail caches. */
    private val movieInfoCache = ConcurrentMutableMap<Long, XtreamMovieInfo>()
    private val seriesInfoCache = ConcurrentMutableMap<Long, XtreamSeriesInfo>()

    /** Failed lookups backed off briefly per (credentials, id). */
    private class Failure(val credentials: XtreamCredentials, val until: Long)
    // Keyed by id only, so the credentials are stored in each Failure and checked on lookup.
    private val movieInfoFailed = ConcurrentMutableMap<Long, Failure>()
    private val seriesInfoFailed = ConcurrentMutableMap<Long, Failure>()

    /**
     * Live-channel short EPGs, cached per streamId. A non-empty result serves until the first
     * entry's end, clamped between [SHORT_EPG_MIN_TTL] and [SHORT_EPG_MAX_TTL]; an empty or
     * failed one for [SHORT_EPG_EMPTY_TTL]. Entries are account-scoped through [clearData].
     */
    private class CachedEpg(val entries: List<XtreamEpgEntry>, val until: Long)
    private val shortEpgCache = ConcurrentMutableMap<Long, CachedEpg>()

    private val settings = AccountSettings(db)

    val catalog: CatalogDao get() = db.catalog()

    /** Provider categories with the saved custom order applied: saved ids come first,
     *  the remaining categories follow in provider order. */
    fun orderedCategories(type: ContentType): Flow<List<CategoryEntity>> =
        combine(catalog.categories(type), settings.flow(orderKey(type))) { cats, pins ->
            val byId = cats.associateBy { it.id }
            // Saved ids whose category is gone are dropped, which keeps getValue below from
            // throwing.
            val pinned = pins?.split('\n')?.filter { it in byId } ?: emptyList()
            // Example: provider order [a,b,c] and saved "c\nx\na" give [c,a,b].
            pinned.map { byId.getValue(it) } + cats.filter { it.id !in pinned }
        }

    /** Move [id] next to [neighbor]: after it for a positive [step], before it otherwise.
     *  The whole resulting order is saved. */
    suspend fun moveCategory(type: ContentType, id: String, neighbor: String, step: Int) {
        val ids = orderedCategories(type).first().map { it.id }.toMutableList()
        // Nothing changes when id is unknown, or when neighbor is id itself: after the removal it
        // is no longer in the list.
        if (!ids.remove(id) || neighbor !in ids) return
        // Example: order [a,b,c,d], move d by b. A positive step gives [a,b,d,c]; zero or negative
        // gives [a,d,b,c].
        ids.add(ids.indexOf(neighbor) + if (step > 0) 1 else 0, id)
        // Every category is written, so ones that were never moved are pinned at their current
        // place too.
        settings.put(orderKey(type), ids.joinToString("\n"))
    }

    private fun orderKey(type: ContentType) = "category_order_${type.name}"

    fun credentials(): XtreamCredentials? = accounts.currentAccount()?.credentials

    /**
     * A live channel's catch-up URL for [startEpochSeconds], stamped in the
     * account's own server zone. Null when no account is signed in.
     */
    fun catchupUrl(streamId: Long, startEpochSeconds: Long, minutes: Int): String? =
        accounts.currentAccount()?.let {
            XtreamClient.catchupUrl(it.credentials, streamId, startEpochSeconds, minutes, it.serverTimezone)
        }

    /** True only for a completed sync whose tables are actually populated. */
    suspend fun hasCatalog(): Boolean {
        // Zero means never synced or wiped, so the tables are not queried.
        if (lastSync() <= 0) return false
        val populated = catalog.channelCount() > 0 || catalog.movieCount() > 0 || catalog.seriesCount() > 0
        if (!populated) {
            // Keep the timestamp coherent with the tables so every reader agrees.
            prefs.edit().remove(KEY_LAST_SYNC).apply()
        }
        return populated
    }

    fun lastSync(): Long = prefs.getLong(KEY_LAST_SYNC, 0)

    fun isStale(): Boolean = schedule.isDue(lastSync())

    /**
     * Refresh every section. A failed section keeps its previous complete copy;
     * the call then reports incomplete.
     */
    suspend fun sync(onProgress: (SyncStep, SyncState) -> Unit = { _, _ -> }): Boolean {
        // clearAll takes the same lock, so a wipe cannot interleave with a running sync.
        return syncLock.withLock { // one refresh at a time, however many callers
        val account = accounts.currentAccount() ?: return@withLock false
        val credentials = account.credentials
        // Binding happens under the lock before any download, so a new account's rows are never
        // merged into the old account's tables.
        bindToAccount(accountKey(account.username))
        SyncStep.entries.forEach { onProgress(it, SyncState.Pending) }
        // Sections run one after another. runStep catches each failure, so a failed section does
        // not stop the next.
        val results = listOf(
            runStep(SyncStep.Live, onProgress) { syncLive(credentials) },
            runStep(SyncStep.Movies, onProgress) { syncMovies(credentials) },
            runStep(SyncStep.Series, onProgress) { syncSeries(credentials) },
        )
        // One good section is enough to stamp the sync time. With Live done and Movies failed,
        // lastSync moves forward but the call returns false.
        if (results.any { it }) {
            prefs.edit().putLong(KEY_LAST_SYNC, currentTimeMillis()).apply()
            schedule.recordSuccess()
        } else {
            schedule.recordFailure()
        }
        results.all { it }
        } // syncLock
    }

    // Wipes the local data when the catalog is bound to a different account.
    private suspend fun bindToAccount(key: String) {
        // On first use the stored key is null and never matches, so the first sync also wipes.
        if (prefs.getString(KEY_ACCOUNT, null) == key) return
        clearData()
        onAccountChanged()
        // Written last, so an interrupted switch repeats the wipe next time.
        prefs.edit().putString(KEY_ACCOUNT, key).apply()
    }

    private suspend fun runStep(
        step: SyncStep,
        onProgress: (SyncStep, SyncState) -> Unit,
        block: suspend () -> Int,
    ): Boolean {
        onProgress(step, SyncState.Running)
        try {
            onProgress(step, SyncState.Done(block()))
            return true
        } catch (e: CancellationException) {
            // Rethrown so the coroutine completes cancelled instead of
            // reporting a failed step.
            throw e
        } catch (e: Exception) {
            // The exception is not passed on; the caller sees only false and the Failed state.
            onProgress(step, SyncState.Failed)
            return false
        }
    }

    // Fetching categories happens before staging starts, so a category failure fails the step with
    // nothing staged.
    private suspend fun syncLive(credentials: XtreamCredentials): Int =
        replaceSection(credentials, ContentType.Live,
            client.categories(credentials, XtreamSection.Live),
            previousCount = catalog.channelCount(),
            clearStaged = { catalog.clearStagedChannels() },
            swap = { catalog.swapChannels() },
            download = { val position = Ref.IntRef()
                client.channels(credentials) { batch -> stageLiveBatch(catalog, batch, position) } })

    private suspend fun syncMovies(credentials: XtreamCredentials): Int =
        replaceSection(credentials, ContentType.Movie,
            client.categories(credentials, XtreamSection.Movies),
            previousCount = catalog.movieCount(),
            clearStaged = { catalog.clearStagedMovies() },
            swap = { catalog.swapMovies() },
            download = { val position = Ref.IntRef()
                client.movies(credentials) { batch -> stageMoviesBatch(catalog, batch, position) } })

    private suspend fun syncSeries(credentials: XtreamCredentials): Int =
        replaceSection(credentials, ContentType.Series,
            client.categories(credentials, XtreamSection.Series),
            previousCount = catalog.seriesCount(),
            clearStaged = { catalog.clearStagedSeries() },
            swap = { catalog.swapSeries() },
            download = { val position = Ref.IntRef()
                client.series(credentials) { batch -> stageSeriesBatch(catalog, batch, position) } })

    /**
     * Shared shape for all three sections. Stage while downloading, then
     * replace the categories and swap the staged rows in one local transaction.
     * The caller reports completion only after the section swap succeeds; on
     * any failure the staged rows are cleared and the previous copy stays.
     *
     * An empty download is refused when the section already had rows.
     */
    private suspend fun replaceSection(
        credentials: XtreamCredentials,
        type: ContentType,
        categories: List<XtreamCategory>,
        previousCount: Int,
        clearStaged: suspend () -> Unit,
        swap: suspend () -> Unit,
        download: suspend () -> Int,
    ): Int {
        // Clears rows left by an interrupted earlier run, so they cannot be swapped in with this
        // download.
        clearStaged()
        return try {
            val downloaded = download()
            // A first sync may legitimately bring zero rows. A section that already has rows
            // treats an empty list as a provider failure and keeps its old copy.
            if (downloaded == 0 && previousCount > 0) {
                throw IOException("Empty $type list; keeping the previous one")
            }
            db.transaction {
                // The download can outlast an account switch. Throwing inside the transaction
                // rolls back the category and row swap, so one account's rows never land under
                // another.
                if (accounts.currentAccount()?.credentials != credentials) {
                    throw IOException("Account changed during sync")
                }
                // Categories are replaced in the same transaction as the rows, and their index
                // keeps provider order.
                catalog.clearCategories(type)
                catalog.insertCategories(categories.mapIndexed { index, category ->
                    CategoryEntity(type, category.id, category.name, index)
                })
                swap()
            }
            downloaded
        } catch (error: Throwable) {
            // Cleanup runs even when the sync is being cancelled, so staged rows never outlive a
            // failed or cancelled section; the original error is rethrown afterwards.
            withContext(NonCancellable) { clearStaged() }
            throw error
        }
    }

    suspend fun movieInfo(streamId: Long): XtreamMovieInfo? {
        movieInfoCache[streamId]?.let { return it }
        val credentials = credentials() ?: return null // no account must not become a null cached forever
        if (recentlyFailed(movieInfoFailed, streamId, credentials)) return null
        // runCatching also catches cancellation, so it is rethrown here; otherwise a cancelled
        // lookup would be recorded as a failure.
        return runCatching { client.movieInfo(credentials, streamId) }
            .getOrElse { if (it is CancellationException) throw it; null }
            ?.also { movieInfoCache[streamId] = it; movieInfoFailed.remove(streamId) }
            ?: run {
                // The failure keeps the credentials it was made with, so another account retries
                // this id at once.
                movieInfoFailed[streamId] = Failure(credentials, currentTimeMillis() + INFO_FAILURE_TTL)
                null
            }
    }

    /** [fresh] bypasses the cache for an explicit reload, and its successful
     *  result replaces the entry; a failed refresh leaves the cached entry intact. */
    suspend fun seriesInfo(seriesId: Long, fresh: Boolean = false): XtreamSeriesInfo? {
        // A fresh call still honours the failure backoff. During the cooldown it returns null even
        // while an older entry stays cached.
        if (!fresh) seriesInfoCache[seriesId]?.let { return it }
        val credentials = credentials() ?: return null
        if (recentlyFailed(seriesInfoFailed, seriesId, credentials)) return null
        return runCatching { client.seriesInfo(credentials, seriesId) }
            .getOrElse { if (it is CancellationException) throw it; null }
            ?.also { seriesInfoCache[seriesId] = it; seriesInfoFailed.remove(seriesId) }
            ?: run {
                seriesInfoFailed[seriesId] = Failure(credentials, currentTimeMillis() + INFO_FAILURE_TTL)
                null
            }
    }

    private fun recentlyFailed(
        failures: ConcurrentMutableMap<Long, Failure>,
        id: Long,
        credentials: XtreamCredentials,
    ): Boolean {
        val failure = failures[id] ?: return false
        // Same dead provider and still cooling down: do not re-hit it.
        if (failure.credentials == credentials && currentTimeMillis() < failure.until) return true
        // Failures from another account, or whose cooldown has passed, are dropped here, and the
        // fetch goes ahead.
        failures.remove(id)
        return false
    }

    /**
     * Short EPG for a live channel, cached per stream id. A failed or empty
     * fetch is cached as an empty list for [SHORT_EPG_EMPTY_TTL].
     */
    suspend fun shortEpg(streamId: Long): List<XtreamEpgEntry> {
        val credentials = credentials() ?: return emptyList()
        val now = currentTimeMillis()
        // An expired entry counts as a miss and is refetched.
        val entries = shortEpgCache[streamId]?.takeIf { now < it.until }?.entries ?: run {
            val fetched = try {
                client.shortEpg(credentials, streamId)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                null
            }
            // The entry's end is in epoch seconds. One ending 30 s from now gives 30_000 ms,
            // raised to 60_000. One ending in 2 h is capped at 15 minutes, and one already ended
            // clamps to the one-minute minimum.
            val ttl = when {
                fetched.isNullOrEmpty() -> SHORT_EPG_EMPTY_TTL
                else -> ((fetched.first().end * 1_000) - now).coerceIn(SHORT_EPG_MIN_TTL, SHORT_EPG_MAX_TTL)
            }
            // Past the entry limit, expired entries are dropped before adding; the map is
            // also cleared with the rest of the account data.
            if (shortEpgCache.size > SHORT_EPG_MAX_ENTRIES) {
                shortEpgCache.values.removeAll { now >= it.until }
            }
            // A failed fetch is cached as an empty list, so a dead channel is not re-fetched on
            // every call.
            shortEpgCache[streamId] = CachedEpg(fetched ?: emptyList(), now + ttl)
            fetched ?: emptyList()
        }
        // The user-set EPG offset is read per lookup, so a changed offset takes
        // effect on the next call; cached entries keep the provider's timestamps.
        val offsetSeconds = (settings.get("epg_offset_minutes")?.toIntOrNull() ?: 0) * 60L
        if (offsetSeconds == 0L) return entries
        return entries.map {
            it.copy(start = it.start + offsetSeconds, end = it.end + offsetSeconds)
        }
    }

    /** Wipe the local catalog, the in-memory caches and this repository's prefs. */
    suspend fun clearAll() {
        syncLock.withLock {
            clearData()
            // Clearing the prefs also drops the account key, so the next sync binds again and
            // wipes again.
            prefs.edit().clear().apply()
        }
    }

    // The database wipe runs on the I/O dispatcher.
    private suspend fun clearData() {
        // The database is emptied first, then the in-memory caches.
        withContext(ioDispatcher) { db.clearAll() }
        movieInfoCache.clear()
        seriesInfoCache.clear()
        movieInfoFailed.clear()
        seriesInfoFailed.clear()
        shortEpgCache.clear()
    }

    private companion object {
        const val KEY_LAST_SYNC = "last_sync"
        const val KEY_ACCOUNT = "account_key"
        const val DEFAULT_MAX_AGE = 86_400_000L
        /**
         * Example: catalogHours of 12 gives 43_200_000 ms between refreshes.
         */
        const val HOUR_MS = 3_600_000L
        // How long a failed detail fetch is not retried.
        const val INFO_FAILURE_TTL = 5 * 60_000L
        /**
         * Upper bound for a non-empty EPG entry: 15 minutes.
         */
        const val SHORT_EPG_MAX_TTL = 15 * 60_000L
        /**
         * Lower bound, so an entry about to end is not refetched on every call.
         */
        const val SHORT_EPG_MIN_TTL = 60_000L
        /**
         * Ten minutes for an empty or failed result.
         */
        const val SHORT_EPG_EMPTY_TTL = 10 * 60_000L
        const val SHORT_EPG_MAX_ENTRIES = 500
    }
}
