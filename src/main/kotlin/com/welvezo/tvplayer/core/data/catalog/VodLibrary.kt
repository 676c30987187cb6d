package com.welvezo.tvplayer.core.data.catalog

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.welvezo.tvplayer.core.data.parental.CategoryFilter
import com.welvezo.tvplayer.core.database.CatalogDao
import com.welvezo.tvplayer.core.database.ContentType
import com.welvezo.tvplayer.core.database.VodTile
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

/**
 * Parental/safe-aware access to the movie OR series library.
 *
 * Queries go to Room (SQL `PagingSource` via [tiles], counts via [count], years via [years]) while
 * the category filter fits into one statement; larger filters fall back to filtering and sorting
 * the full library in memory. [byIds] always looks tiles up by id.
 */
class VodLibrary(private val dao: CatalogDao, private val type: ContentType) {

    /**
     * Any type other than Movie uses the series queries.
     */
    private val movies get() = type == ContentType.Movie

    /** A page of tiles matching [q], parental/safe-filtered. */
    fun tiles(q: VodQuery, access: CategoryFilter): Flow<PagingData<VodTile>> =
        if (fitsInSql(access)) Pager(
            config = PagingConfig(pageSize = PAGE, prefetchDistance = PAGE / 2,
                enablePlaceholders = false, initialLoadSize = PAGE * 2),
            pagingSourceFactory = {
                if (movies) dao.movieTilesQuery(q.categoryId, q.minRating, q.year, q.quality, q.addedSince,
                    q.sort, q.limit, access.blocked, access.restricted, access.allowed)
                else dao.seriesTilesQuery(q.categoryId, q.minRating, q.year, q.quality, q.addedSince,
                    q.sort, q.limit, access.blocked, access.restricted, access.allowed)
            },
        ).flow
        else inMemory(q, access).map { PagingData.from(it) }

    /** Matching (filtered) count. */
    fun count(q: VodQuery, access: CategoryFilter): Flow<Int> =
        if (fitsInSql(access)) {
            if (movies) dao.movieTileCountQuery(q.categoryId, q.minRating, q.year, q.quality, q.addedSince, q.limit, access.blocked, access.restricted, access.allowed)
            else dao.seriesTileCountQuery(q.categoryId, q.minRating, q.year, q.quality, q.addedSince, q.limit, access.blocked, access.restricted, access.allowed)
        } else inMemory(q, access).map { it.size }

    /** Distinct release years present in the allowed library, newest first. */
    fun years(access: CategoryFilter): Flow<List<Int>> =
        if (fitsInSql(access)) {
            if (movies) dao.movieYearsQuery(access.blocked, access.restricted, access.allowed)
            else dao.seriesYearsQuery(access.blocked, access.restricted, access.allowed)
        } else allowed(access).map { list -> list.mapNotNull { it.year }.distinct().sortedDescending() }

    /** Tiles for the first [MAX_IDS] of [ids], in the order of [ids]; unknown ids are skipped. */
    fun byIds(ids: List<Long>): Flow<List<VodTile>> {
        if (ids.isEmpty()) return flowOf(emptyList())
        // Ids past MAX_IDS are dropped silently.
        val wanted = ids.take(MAX_IDS)
        // Rows come back in no set order, so they are re-ordered to match wanted. Duplicate ids
        // give duplicate tiles.
        return (if (movies) dao.movieTilesById(wanted) else dao.seriesTilesById(wanted))
            .map { rows -> val byId = rows.associateBy { it.id }; wanted.mapNotNull(byId::get) }
    }

    // ── SQL vs in-memory ───────────────────────────────────────────────────────
    // The blocked and allowed category lists become bind variables of one SQL statement. Past
    // MAX_CATEGORY_VARIABLES the full library is loaded and filtered in memory instead.
    private fun fitsInSql(access: CategoryFilter): Boolean =
        access.blocked.size + access.allowed.size <= MAX_CATEGORY_VARIABLES

    /**
     * Loads the whole library and rebuilds the lookup sets on every emission, so any table change
     * re-filters everything.
     */
    private fun allowed(access: CategoryFilter): Flow<List<VodTile>> =
        (if (movies) dao.allMovieTiles() else dao.allSeriesTiles())
            .map { list ->
                val block = access.blocked.toHashSet(); val allow = access.allowed.toHashSet()
                // A null category id is checked against the blocked list as an empty id. When
                // restricted, a tile is kept only if its category is in the allowed list.
                list.filter { (it.categoryId ?: "") !in block && (!access.restricted || it.categoryId in allow) }
            }
    /**
     * Same filters as the SQL path. An unknown sort falls back to newest first, and a null rating
     * counts as 0 for both the rating filter and the rating sort.
     */
    private fun inMemory(q: VodQuery, access: CategoryFilter): Flow<List<VodTile>> =
        allowed(access).map { list ->
            val out = list.asSequence()
                .filter { q.categoryId == null || it.categoryId == q.categoryId }
                .filter { q.minRating == null || (it.rating ?: 0f) >= q.minRating }
                .filter { (q.year == null || it.year == q.year) && (q.quality == null || it.quality == q.quality) && it.added >= q.addedSince }
                .toList()
                .let { rows ->
                    when (q.sort) {
                        "rating" -> rows.sortedByDescending { it.rating ?: 0f }
                        "name" -> rows.sortedBy { it.name.lowercase() }
                        else -> rows.sortedByDescending { it.added }   // newest / fallback
                    }
                }
            // A negative limit means no limit, and a limit of 0 gives an empty list.
            if (q.limit >= 0) out.take(q.limit) else out
        }

    companion object {
        /**
         * This gives a prefetch distance of 30 and a first load of 120 tiles.
         */
        private const val PAGE = 60
        private const val MAX_IDS = 500
        // Most category variables attempted in one SQL statement.
        private const val MAX_CATEGORY_VARIABLES = 900
    }
}
