/*
 * Looks up movies and TV shows on TMDb and turns the JSON replies into TmdbDetails and TmdbEpisode
 * values. A search first cleans the stream name with cleanTitle, then picks an id from the hits; a
 * detail lookup makes one request with credits, videos and ratings appended, and sometimes a
 * second English request, then maps the fields with bestTrailer and certification. Every request
 * is built by url, which adds api_key and language, and goes through get, which runs on
 * ioDispatcher. Failures come back as null or an empty list, never as exceptions.
 */
package com.welvezo.tvplayer.core.network.tmdb

import com.welvezo.tvplayer.core.network.YouTube
import com.welvezo.tvplayer.core.network.http.HttpFetcher
import com.welvezo.tvplayer.core.network.http.HttpRequest
import com.welvezo.tvplayer.core.network.http.UrlBuilder
import com.welvezo.tvplayer.core.network.ioDispatcher
import java.io.IOException
import kotlinx.coroutines.withContext
import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.longOrNull

/** TMDb lookups; `-Daroma.tmdbApiUrl=<base>` overrides the API base when none is passed. */
class TmdbClient(
    private val httpClient: HttpFetcher,
    private val apiKey: String,
    private val baseUrl: String = System.getProperty("aroma.tmdbApiUrl") ?: "https://api.themoviedb.org/3/",
) {
    /**
     * Gives the id of the chosen search hit, or null when the cleaned name is too short, nothing
     * fits or the request fails.
     */
    suspend fun findMovie(name: String, year: Int?, language: String): Long? =
        find("movie", name, year, language)

    suspend fun findTv(name: String, year: Int?, language: String): Long? =
        find("tv", name, year, language)

    /**
     * Null when the request fails or the reply is not a JSON object.
     */
    suspend fun movie(tmdbId: Long, language: String): TmdbDetails? =
        details("movie", tmdbId, language)

    suspend fun tv(tmdbId: Long, language: String): TmdbDetails? =
        details("tv", tmdbId, language)

    /** The episodes of one season. */
    suspend fun season(tmdbId: Long, season: Int, language: String): List<TmdbEpisode> {
        // A failed request or a non-object reply gives an empty list, not an error.
        val root = get(url("tv/$tmdbId/season/$season", language)) as? JsonObject ?: return emptyList()
        return (root["episodes"] as? JsonArray).orEmpty().mapNotNull { item ->
            val episode = item as? JsonObject ?: return@mapNotNull null
            // An entry's own season_number wins over the requested season. Entries without an
            // episode_number are dropped.
            TmdbEpisode(
                season = episode["season_number"].long()?.toInt() ?: season,
                episode = episode["episode_number"].long()?.toInt() ?: return@mapNotNull null,
                name = episode["name"].str(),
                overview = episode["overview"].str(),
                still = episode["still_path"].str()?.let { image(it, "w300") },
            )
        }
    }

    private suspend fun find(kind: String, name: String, year: Int?, language: String): Long? {
        // For example "[AR] Movie (2019) 1080p" loses the prefix, the bracketed year and the tag,
        // so it becomes ("Movie", 2019).
        val (title, inlineYear) = cleanTitle(name)
        // Titles shorter than two characters are rejected without any request.
        if (title.length < 2) return null
        // An explicit year argument overrides a year parsed from the name.
        val wanted = year ?: inlineYear
        val yearParam = if (kind == "movie") "year" else "first_air_date_year"
        // The year parameter is spread in only when a year is known; an empty array adds nothing.
        val root = get(
            url(
                "search/$kind",
                language,
                "query" to title,
                "include_adult" to "false",
                *wanted?.let { arrayOf(yearParam to "$it") }.orEmpty(),
            ),
        ) as? JsonObject
        val hits = (root?.get("results") as? JsonArray)
            ?.mapNotNull { it as? JsonObject }
            .orEmpty()
        // Prefer a hit whose title matches the cleaned name; otherwise take the
        // first hit only when a year narrowed the search.
        val wantedTitle = normalize(title)
        // normalize drops case and all but letters and digits, so "Spider-Man: No Way Home"
        // matches "spider man no way home".
        val named = hits.firstOrNull { item ->
            listOf("title", "name", "original_title", "original_name")
                .any { normalize(item[it].str().orEmpty()) == wantedTitle }
        }
        // A matched hit without a numeric id falls through to the year fallback.
        named?.get("id").long()?.let { return it }
        // Without a year, an unmatched search returns null rather than guessing.
        return if (wanted != null) hits.firstOrNull()?.get("id").long() else null
    }

    private suspend fun details(kind: String, tmdbId: Long, language: String): TmdbDetails? {
        // Credits, videos and the ratings block come appended to the same request.
        // Videos are asked for in the configured language, in English and without
        // a language.
        val videoLanguages = listOf(language.substringBefore('-'), "en", "null")
            .distinct()
            .joinToString(",")
        // If the first request fails, the whole detail lookup is null, and no English request is
        // made.
        val root = get(
            url(
                "$kind/$tmdbId",
                language,
                "append_to_response" to "credits,videos,${if (kind == "movie") "release_dates" else "content_ratings"}",
                "include_video_language" to videoLanguages,
            ),
        ) as? JsonObject ?: return null
        // The English details are fetched only when the local overview is missing.
        val englishRoot = if (root["overview"].str() == null && !language.startsWith("en")) {
            get(url("$kind/$tmdbId", "en-US")) as? JsonObject
        } else {
            null
        }
        val localCredits = root["credits"] as? JsonObject
        val videos = ((root["videos"] as? JsonObject)?.get("results") as? JsonArray).orEmpty()
            .mapNotNull { it as? JsonObject }
        // title falls back to name for TV. Only the first ten cast entries are read, so fewer may
        // come back. The region for minAge is the part after '-', so "de-AT" gives "AT" and "de"
        // gives an empty region.
        return TmdbDetails(
            title = root["title"].str() ?: root["name"].str(),
            overview = root["overview"].str() ?: englishRoot?.get("overview").str(),
            genres = (root["genres"] as? JsonArray).orEmpty()
                .mapNotNull { (it as? JsonObject)?.get("name").str() },
            cast = (localCredits?.get("cast") as? JsonArray).orEmpty()
                .take(10)
                .mapNotNull { item ->
                    val person = item as? JsonObject ?: return@mapNotNull null
                    // Cast entries without a name are skipped, but a missing or invalid profile
                    // path only leaves photo null.
                    val name = person["name"].str() ?: return@mapNotNull null
                    TmdbPerson(
                        name = name,
                        photo = person["profile_path"].str()?.let { image(it, "w185") },
                    )
                },
            director = (localCredits?.get("crew") as? JsonArray).orEmpty()
                .mapNotNull { it as? JsonObject }
                .firstOrNull { it["job"].str() == "Director" }
                ?.get("name").str(),
            // Halved; a zero vote average counts as unrated.
            voteAverage5 = (root["vote_average"] as? JsonPrimitive)
                ?.doubleOrNull?.toFloat()?.takeIf { it > 0f }?.let { it / 2f },
            backdrop = root["backdrop_path"].str()?.let { image(it, "w1280") },
            poster = root["poster_path"].str()?.let { image(it, "w500") },
            trailerYoutubeKey = bestTrailer(videos, language.substringBefore('-')),
            minAge = certification(root, language.substringAfter('-', "")),
        )
    }

    /** The minimum age of the certification for [region], falling back to US and GB. */
    private fun certification(root: JsonObject, region: String): Int? {
        // The kind is inferred from which block the reply carries, since details appends
        // release_dates only for movies.
        val hasReleaseDates = root["release_dates"] != null
        val certificationByCountry: Map<String, String> = if (hasReleaseDates) {
            (root["release_dates"] as? JsonObject)?.get("results") as? JsonArray
        } else {
            (root["content_ratings"] as? JsonObject)?.get("results") as? JsonArray
        }.orEmpty()
            .mapNotNull {
                val entry = it as? JsonObject ?: return@mapNotNull null
                val country = entry["iso_3166_1"].str() ?: return@mapNotNull null
                // For movies this is the first non-blank certification among the release dates;
                // str() drops empty ones, so an empty first entry does not hide a later one.
                val cert = if (hasReleaseDates) {
                    (entry["release_dates"] as? JsonArray).orEmpty()
                        .mapNotNull { d -> (d as? JsonObject)?.get("certification").str() }
                        .firstOrNull()
                } else {
                    entry["rating"].str()
                } ?: return@mapNotNull null
                // If a country appears twice, toMap keeps the last entry.
                country to cert
            }
            .toMap()
        // The viewer's region first, then US and GB.
        return listOf(region.uppercase(), "US", "GB").firstNotNullOfOrNull { country ->
            certificationByCountry[country]?.let { cert -> ageOf(cert) }
        }
    }

    /**
     * An empty region never matches, because str() drops empty country codes. A certification that
     * ageOf cannot read moves the lookup on to the next country.
     */
    companion object {
        private val json = Json { ignoreUnknownKeys = true }

        /** `-Daroma.tmdbImageUrl=<scheme://host>` overrides the image host. */
        private val IMAGE_HOST = System.getProperty("aroma.tmdbImageUrl") ?: "https://image.tmdb.org"

        /**
         * Matches a leading code of two to four letters, either wrapped like "[AR]" or "|EN|" or
         * followed by '-', ':' or '|' like "FR: ".
         */
        private val PREFIX =
            Regex("^\\s*(?:[|\\[(]\\s*[A-Za-z]{2,4}\\s*[|\\])]|[A-Za-z]{2,4}\\s*[-:|])\\s*")
        /**
         * A year from 1900 to 2099 in round or square brackets.
         */
        private val BRACKETED_YEAR = Regex("[(\\[]\\s*((?:19|20)[0-9]{2})\\s*[)\\]]")
        /**
         * A year at the very end, preceded by a space or hyphen.
         */
        private val TRAILING_YEAR = Regex("[\\s-]((?:19|20)[0-9]{2})$")
        /**
         * Matched case-insensitively and only as whole words.
         */
        private val TAGS = Regex(
            "\\b(?:4K|UHD|FHD|HD|SD|HDR|1080p|720p|2160p|x265|HEVC|multi[- ]?sub|dubbed|\u0645\u062f\u0628\u0644\u062c|\u0645\u062a\u0631\u062c\u0645)\\b",
            RegexOption.IGNORE_CASE,
        )
        /**
         * Keys are upper case because ageOf uppercases before looking them up.
         */
        private val US_AGES = mapOf(
            "G" to 0,
            "PG" to 10,
            "PG-13" to 13,
            "R" to 17,
            "NC-17" to 18,
            "TV-Y" to 0,
            "TV-Y7" to 7,
            "TV-G" to 0,
            "TV-PG" to 10,
            "TV-14" to 14,
            "TV-MA" to 17,
            "U" to 0,
            "UC" to 0,
        )

        /**
         * Strips a short prefix, a bracketed or trailing year, quality tags and
         * brackets from a stream name; returns the title and the year found, if any.
         */
        fun cleanTitle(name: String): Pair<String, Int?> {
            var t = PREFIX.replace(name, "")
            // The last bracketed year wins, so "Title (2001) (2019)" gives 2019; all bracketed
            // years are then removed from the text.
            var year: Int? = BRACKETED_YEAR.findAll(t).lastOrNull()?.groupValues?.get(1)?.toInt()
            t = BRACKETED_YEAR.replace(t, " ")
            // Tags are removed first, then leftover brackets and bars, then runs of whitespace
            // collapse to one space.
            t = Regex("\\s+").replace(Regex("[\\[\\]()|]").replace(TAGS.replace(t, " "), " "), " ").trim()
            if (year == null) {
                // A trailing year is considered only when no bracketed year was found.
                val m = TRAILING_YEAR.find(t)
                if (m != null) {
                    val y = m.groupValues[1].toInt()
                    // A trailing year counts only after some title text and not beyond next year.
                    if (m.range.first >= 2 &&
                        y <= Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()).year + 1
                    ) {
                        year = y
                        t = t.substring(0, m.range.first)
                    }
                }
            }
            // Trailing or leading separators left by the removals are stripped.
            return t.trim(' ', '-', ':', '.') to year
        }

        /** The minimum age for a certification such as "PG-13", "16" or "+12". */
        fun ageOf(certification: String): Int? {
            // "pg-13" gives 13, "+12" and "16+" give 12 and 16, while "18A" and "25" give null.
            val c = certification.trim().uppercase()
            US_AGES[c]?.let { return it }
            return Regex("^\\+?(\\d{1,2})\\+?$").find(c)?.groupValues?.get(1)?.toInt()
                ?.takeIf { it in 0..21 }
        }

        private fun normalize(s: String): String =
            s.lowercase().filter { it.isLetterOrDigit() }

        /**
         * Only a single-segment path such as "/abc.jpg" is accepted, giving IMAGE_HOST +
         * "/t/p/w500/abc.jpg"; any other shape gives null.
         */
        private fun image(path: String, size: String): String? =
            path.takeIf { Regex("/[A-Za-z0-9_.-]+").matches(it) }
                ?.let { "$IMAGE_HOST/t/p/$size$it" }

        /**
         * JSON null, non-primitives and blank strings all become null; other values come back
         * trimmed.
         */
        fun JsonElement?.str(): String? =
            (this as? JsonPrimitive)?.contentOrNull?.trim()?.takeIf { it.isNotEmpty() }

        private fun JsonElement?.long(): Long? =
            (this as? JsonPrimitive)?.longOrNull
    }

    /** Fetches and parses [url]; failed requests and network errors give null. */
    private suspend fun get(url: String): JsonElement? =
        withContext(ioDispatcher) {
            try {
                // use closes the response on every path, including the early null return.
                httpClient.execute(HttpRequest(url)).use { response ->
                    if (!response.isSuccessful) return@withContext null
                    json.parseToJsonElement(response.body.readUtf8())
                }
            } catch (e: IOException) {
                null
            } catch (e: IllegalArgumentException) {
                // Malformed JSON lands here, because kotlinx's SerializationException is a
                // subclass of IllegalArgumentException.
                null
            }
        }

    /**
     * The path is appended directly, so baseUrl must end with a slash, as the default does.
     */
    private fun url(path: String, language: String, vararg query: Pair<String, String>): String =
        UrlBuilder("$baseUrl$path")
            .addQueryParameter("api_key", apiKey)
            .addQueryParameter("language", language)
            .apply {
                // Extra parameters follow api_key and language in the order given.
                query.forEach { (name, value) -> addQueryParameter(name, value) }
            }
            .build()

    /**
     * Candidates sort with Trailer before Teaser, then official ones, then those in the viewer's
     * language. The sort is stable, so ties keep TMDb's order.
     */
    private fun bestTrailer(videos: List<JsonObject>, language: String): String? =
        videos
            .filter {
                // Only YouTube trailers and teasers are kept. If YouTube.videoId returns null for
                // a key, the next candidate is tried.
                it["site"].str() == "YouTube" && it["type"].str() in setOf("Trailer", "Teaser")
            }
            .sortedWith(
                compareBy<JsonObject> { if (it["type"].str() == "Trailer") 0 else 1 }
                    .thenBy { if ((it["official"] as? JsonPrimitive)?.contentOrNull == "true") 0 else 1 }
                    .thenBy { if (it["iso_639_1"].str() == language) 0 else 1 },
            )
            .firstNotNullOfOrNull { YouTube.videoId(it["key"].str()) }
}
