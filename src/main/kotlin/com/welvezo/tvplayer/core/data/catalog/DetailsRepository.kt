/*
 * Builds movie and series detail records by merging the provider's catalog row and info response
 * with TMDB data, and caches each finished record per id and language for the life of the
 * repository. Each public call checks its cache first, then loads catalog and info data, resolves
 * a TMDB id from the info response or through lookup, fetches the TMDB details, and picks each
 * field from a fixed source order. TMDB ids found by search are memoized separately, with 0
 * marking a search that found nothing. The client is reread from the provider on each access, and
 * clear empties all four caches.
 */
package com.welvezo.tvplayer.core.data.catalog

import co.touchlab.stately.collections.ConcurrentMutableMap
import com.welvezo.tvplayer.core.database.ContentType
import com.welvezo.tvplayer.core.network.tmdb.TmdbClient
import com.welvezo.tvplayer.core.network.tmdb.TmdbPerson
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay

/**
 * Title details from Xtream's info enriched with TMDB, with a session cache.
 * Xtream and TMDB fill each other's gaps (poster, backdrop, trailer, genres, cast).
 *
 * The TMDB client is fetched from the provider on every use.
 */
class DetailsRepository(
    private val catalog: CatalogRepository,
    private val tmdbProvider: () -> TmdbClient?,
) {
    /**
     * Keyed by id and language, since TMDB text and locale depend on the requested language.
     */
    private val movies = ConcurrentMutableMap<Pair<Long, String>, MovieDetails>()
    private val series = ConcurrentMutableMap<Pair<Long, String>, SeriesDetails>()
    private val movieIds = ConcurrentMutableMap<Long, Long>() // 0 = no TMDB match
    /**
     * Same convention as movieIds, keyed by series id.
     */
    private val seriesIds = ConcurrentMutableMap<Long, Long>()

    /**
     * Invokes the provider on every read instead of storing the client, so a client supplied after
     * construction is picked up.
     */
    private val tmdb: TmdbClient? get() = tmdbProvider()

    suspend fun movie(streamId: Long, language: String): MovieDetails? {
        movies[streamId to language]?.let { return it }
        val base = catalog.catalog.movie(streamId)
        // Snapshot taken before the request so the retry below runs only if the credentials
        // changed meanwhile; unchanged or null credentials mean no retry and info stays null.
        val credentialsBefore = catalog.credentials()
        val info = catalog.movieInfo(streamId) ?: run {
            // Retry once if the credentials have changed in the meantime.
            delay(1500)
            catalog.credentials()?.takeIf { it != credentialsBefore }?.let { catalog.movieInfo(streamId) }
        }
        // A movie known only from the catalog still continues, with the TMDB search using its
        // catalog name.
        if (base == null && info == null) return null

        val tmdbLang = language.tmdbLanguage()
        // The info response's own TMDB id wins; otherwise lookup searches by name and year, e.g.
        // releaseDate "2019-05-24" yields 2019, while a non-numeric prefix passes a null year.
        val tmdbId = info?.tmdbId ?: lookup(movieIds, streamId) {
            val client = tmdb ?: return@lookup null
            val name = info?.name ?: base?.name ?: return@lookup null
            client.findMovie(name, info?.releaseDate?.take(4)?.toIntOrNull(), tmdbLang)
        }
        val tmdbInfo = tmdbId?.let { tmdb?.movie(it, tmdbLang) }

        // Source order differs per field: poster and rating prefer provider data, while plot,
        // backdrop, genres, director, cast and trailer prefer TMDB.
        val details = MovieDetails(
            streamId = streamId,
            title = info?.name ?: base?.name ?: tmdbInfo?.title ?: "",
            plot = tmdbInfo?.overview ?: info?.plot,
            genres = tmdbInfo?.genres?.takeIf { it.isNotEmpty() } ?: splitList(info?.genre),
            director = tmdbInfo?.director ?: info?.director,
            cast = tmdbInfo?.cast?.map { it.toPerson() }?.takeIf { it.isNotEmpty() }
                ?: splitList(info?.cast).map { Person(it, null) },
            rating = base?.rating ?: info?.rating ?: tmdbInfo?.voteAverage5,
            year = info?.releaseDate?.take(4),
            durationMinutes = info?.durationSeconds?.div(60),
            poster = base?.icon ?: info?.poster ?: tmdbInfo?.poster,
            backdrop = tmdbInfo?.backdrop ?: info?.backdrop,
            trailerYoutubeKey = tmdbInfo?.trailerYoutubeKey ?: info?.youtubeTrailer,
            extension = info?.extension ?: base?.extension,
            minAge = tmdbInfo?.minAge,
            quality = Quality.of(base?.name ?: info?.name ?: ""),
            category = base?.categoryId?.let { catalog.catalog.category(ContentType.Movie, it)?.name },
        )
        // Details built without an info response are returned but not cached, so a later call
        // tries the info fetch again.
        if (info != null) movies[streamId to language] = details
        return details
    }

    suspend fun series(seriesId: Long, language: String): SeriesDetails? {
        series[seriesId to language]?.let { return it }
        val base = catalog.catalog.series(seriesId)
        // Unlike movies, a series with no info response returns null at once, even if the catalog
        // has it.
        val info = catalog.seriesInfo(seriesId) ?: return null

        val tmdbLang = language.tmdbLanguage()
        val tmdbId = info.tmdbId ?: lookup(seriesIds, seriesId) {
            val client = tmdb ?: return@lookup null
            val name = info.name ?: base?.name ?: return@lookup null
            client.findTv(name, info.releaseDate?.take(4)?.toIntOrNull(), tmdbLang)
        }

        // Fetch the series and every season's TMDB episode details concurrently.
        val (tmdbInfo, tmdbEpisodes) = coroutineScope {
            val show = async { tmdbId?.let { tmdb?.tv(it, tmdbLang) } }
            // One async request per season number in the info response; without a TMDB id each
            // resolves to an empty list with no network call.
            val seasons = info.seasons.keys.map { num ->
                num to async {
                    tmdbId?.let { tmdb?.season(it, num, tmdbLang) } ?: emptyList()
                }
            }
            val tmdbInfo = show.await()
            // Indexes each season's TMDB episodes by episode number for matching below; with
            // duplicate numbers associateBy keeps the last.
            val tmdbEpisodes = seasons.associate { (num, deferred) ->
                num to deferred.await().associateBy { e -> e.episode }
            }
            tmdbInfo to tmdbEpisodes
        }

        val details = SeriesDetails(
            seriesId = seriesId,
            title = info.name ?: base?.name ?: tmdbInfo?.title ?: "",
            plot = tmdbInfo?.overview ?: info.plot ?: base?.plot,
            genres = tmdbInfo?.genres?.takeIf { it.isNotEmpty() } ?: splitList(info.genre),
            director = tmdbInfo?.director ?: info.director,
            cast = tmdbInfo?.cast?.map { it.toPerson() }?.takeIf { it.isNotEmpty() }
                ?: splitList(info.cast).map { Person(it, null) },
            rating = base?.rating ?: info.rating ?: tmdbInfo?.voteAverage5,
            year = info.releaseDate?.take(4),
            poster = base?.cover ?: info.cover ?: tmdbInfo?.poster,
            backdrop = tmdbInfo?.backdrop ?: info.backdrop,
            trailerYoutubeKey = tmdbInfo?.trailerYoutubeKey ?: info.youtubeTrailer,
            seasons = info.seasons.mapValues { (num, eps) ->
                val tmdbEps = tmdbEpisodes[num]
                // Episode order and membership come from the provider; TMDB only fills title and
                // plot, and the image when the provider has none.
                eps.map { ep ->
                    val te = tmdbEps?.get(ep.episode)
                    EpisodeDetails(
                        id = ep.id,
                        season = num,
                        episode = ep.episode,
                        title = te?.name ?: ep.title,
                        plot = te?.overview ?: ep.plot,
                        image = ep.image ?: te?.still,
                        durationMinutes = ep.durationSeconds?.div(60),
                        releaseDate = ep.releaseDate,
                        extension = ep.extension,
                        added = ep.added,
                    )
                }
            },
            minAge = tmdbInfo?.minAge,
            category = base?.categoryId?.let { catalog.catalog.category(ContentType.Series, it)?.name },
        )
        // Cached whenever info exists, even when no TMDB data was found.
        series[seriesId to language] = details
        return details
    }

    /**
     * Clearing the id maps also forgets recorded misses, so those titles are searched again
     * afterwards.
     */
    fun clear() { movies.clear(); series.clear(); movieIds.clear(); seriesIds.clear() }

    private suspend fun lookup(
        cache: ConcurrentMutableMap<Long, Long>,
        id: Long,
        search: suspend () -> Long?,
    ): Long? {
        // A cached 0 returns null without searching again; a positive id is returned as is.
        cache[id]?.let { return if (it > 0) it else null }
        if (tmdb == null) return null // no client: skip without caching a miss
        val found = search()
        // A null result is stored as 0, so a title that found nothing is not searched again until
        // clear.
        cache[id] = found ?: 0L
        return found
    }

    private fun TmdbPerson.toPerson() = Person(name, photo)

    /**
     * Splits on comma, slash or pipe, then trims and drops blanks and duplicates, e.g. "Drama,
     * Action/Drama" gives [Drama, Action]; null gives an empty list.
     */
    private fun splitList(s: String?): List<String> =
        s?.split(',', '/', '|')?.map { it.trim() }?.filter { it.isNotEmpty() }?.distinct().orEmpty()

    /**
     * Maps the bare codes "ar" and "en" to region-tagged locales; any other string passes through
     * unchanged.
     */
    private fun String.tmdbLanguage() = when (this) {
        "ar" -> "ar-EG"
        "en" -> "en-US"
        else -> this
    }
}
