package com.welvezo.tvplayer.core.data.parental

import com.welvezo.tvplayer.core.data.profile.ProfileRepository
import com.welvezo.tvplayer.core.data.security.PinHasher
import com.welvezo.tvplayer.core.data.security.PinResult
import com.welvezo.tvplayer.core.data.settings.AccountSettings
import com.welvezo.tvplayer.core.data.settings.PinGuard
import com.welvezo.tvplayer.core.database.AromaDatabase
import com.welvezo.tvplayer.core.database.CategoryEntity
import com.welvezo.tvplayer.core.database.ContentType
import com.welvezo.tvplayer.core.database.LockedCategoryEntity
import com.welvezo.tvplayer.core.database.WatchHistoryEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest

/**
 * Parental controls: the PIN, hiding of adult categories and per-category locks.
 */
class ParentalRepository(
    private val db: AromaDatabase,
    private val settings: AccountSettings,
    private val profiles: ProfileRepository,
    private val guard: PinGuard,
) {

    companion object {
        private const val KEY_PIN = "parental_pin"
        private const val KEY_HIDE_ADULT = "hide_adult"

        /**
         * Builds the category filter.
         *
         * A kid profile is decided first, so [unlocked] has no effect inside it.
         */
        internal fun build(
            categories: List<CategoryEntity>,
            locked: Set<String>,
            hideAdult: Boolean,
            unlocked: Boolean,
            kids: Boolean,
        ): CategoryFilter {
            // Adult status is decided from the category name alone.
            val adult = categories.filter { ContentRules.isAdult(it.name) }.map { it.id }.toSet()
            if (kids) {
                val safe = categories
                    .filter { it.id !in adult && it.id !in locked && ContentRules.isKids(it.name) }
                    .map { it.id }
                return CategoryFilter(
                    blocked = (adult + locked).toList(),
                    hidden = adult + locked,
                    restricted = true,
                    allowed = safe,
                )
            }
            // An open guard returns the default filter, so adult categories show even when
            // hideAdult is true.
            if (unlocked) return CategoryFilter()
            // Locked categories are listed as blocked but not hidden; only adult ones are
            // hidden, and only when hideAdult is set. With locked {"a"}, adult {"x"} and
            // hideAdult true: blocked is [a, x] and hidden is {x}.
            val blocked = locked + if (hideAdult) adult else emptySet()
            return CategoryFilter(blocked = blocked.toList(), hidden = if (hideAdult) adult else emptySet())
        }
    }

    private val _unlocked = MutableStateFlow(false)
    val unlocked: StateFlow<Boolean> = _unlocked.asStateFlow()

    val hasPin = settings.flow(KEY_PIN).map { it != null }

    /**
     * Only the stored string "0" turns hiding off, so with no value saved adult categories are
     * hidden by default.
     */
    val hideAdult = settings.flow(KEY_HIDE_ADULT).map { it != "0" }
    val lockedCategories = db.user().lockedCategories()

    private val _relocks = MutableStateFlow(0)
    /** Bumps every time the guard is raised again. */
    val relocks: StateFlow<Int> = _relocks.asStateFlow()

    /** What is allowed in [type]; recomputes the moment a category is locked or a kid signs in. */
    fun filter(type: ContentType): Flow<CategoryFilter> = combine(
        db.catalog().categories(type),
        lockedCategories,
        hideAdult,
        unlocked,
        // Recompute only when the kids flag actually changes, not on every profile write.
        profiles.current.map { it?.kids == true }.distinctUntilChanged(),
    ) { categories, locks, hide, open, kids ->
        build(
            categories = categories,
            locked = locks.filter { it.type == type }.map { it.categoryId }.toSet(),
            hideAdult = hide,
            unlocked = open,
            kids = kids,
        )
    }.distinctUntilChanged()

    suspend fun hasPinNow(): Boolean = settings.get(KEY_PIN) != null

    /**
     * Opens the guard when [pin] is accepted by [PinGuard]; with no PIN stored it opens
     * without a check.
     */
    suspend fun unlock(pin: String): PinResult {
        val stored = settings.get(KEY_PIN)
        if (stored == null) {
            _unlocked.value = true
            return PinResult.Ok
        }
        val result = guard.check("parental", pin, stored)
        // Any result other than Ok leaves the guard as it was.
        if (result == PinResult.Ok) _unlocked.value = true
        return result
    }

    /** Verify a PIN for an action that should not open the whole guard. */
    suspend fun verify(pin: String): PinResult {
        // This never changes the guard state; with no PIN stored every PIN passes.
        val stored = settings.get(KEY_PIN) ?: return PinResult.Ok
        return guard.check("parental", pin, stored)
    }

    /** Close the gate again. */
    fun relock() {
        _unlocked.value = false
        // The counter increases on every call, even if the guard was already closed.
        _relocks.value++
    }

    /** Whether the item's category is allowed by the current filter for [type]. */
    suspend fun allows(type: ContentType, itemId: Long): Boolean {
        val categoryId = when (type) {
            ContentType.Live -> db.catalog().channel(itemId)?.categoryId
            ContentType.Movie -> db.catalog().movie(itemId)?.categoryId
            ContentType.Series -> db.catalog().series(itemId)?.categoryId
        }
        // A missing item passes a null category id; first() judges against the filter as it is
        // right now.
        return filter(type).first().allows(categoryId)
    }

    /**
     * Filters history entries by resolving each item's category from the catalog.
     */
    fun visible(entries: Flow<List<WatchHistoryEntity>>): Flow<List<WatchHistoryEntity>> = combine(
        entries, filter(ContentType.Live), filter(ContentType.Movie), filter(ContentType.Series),
    ) { list, live, movies, series -> VisibleQuery(list, live, movies, series) }.mapLatest { q ->
        q.entries.filter { e ->
            val seriesId = e.seriesId
            when {
                // A series id takes precedence over the entry type, so an episode is judged by its
                // series' category.
                seriesId != null -> q.series.allows(db.catalog().series(seriesId)?.categoryId)
                e.type == ContentType.Movie -> q.movies.allows(db.catalog().movie(e.itemId)?.categoryId)
                else -> q.live.allows(db.catalog().channel(e.itemId)?.categoryId)
            }
        }
    }

    private data class VisibleQuery(
        val entries: List<WatchHistoryEntity>,
        val live: CategoryFilter,
        val movies: CategoryFilter,
        val series: CategoryFilter,
    )

    /**
     * Opens the guard, hashes the PIN on the default dispatcher and stores the hash.
     */
    suspend fun setPin(pin: String) {
        /**
         * The guard opens before the hash is stored, so the session that sets the PIN stays
         * unlocked.
         */
        _unlocked.value = true
        val hash = withContext(Dispatchers.Default) { PinHasher.hash(pin) }
        settings.put(KEY_PIN, hash)
    }

    /**
     * Removing the PIN takes the locks with it.
     */
    suspend fun removePin() {
        // The PIN is cleared before the locks, so a failure in clearLocks leaves locks without a
        // PIN.
        settings.put(KEY_PIN, null)
        db.user().clearLocks()
    }

    suspend fun setHideAdult(hide: Boolean) = settings.put(KEY_HIDE_ADULT, if (hide) "1" else "0")

    suspend fun setLocked(type: ContentType, categoryId: String, locked: Boolean) {
        if (locked) db.user().lock(LockedCategoryEntity(type, categoryId)) else db.user().unlock(type, categoryId)
    }
}
