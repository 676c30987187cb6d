/*
 * Stand-in for TMDb: the API under /3/ (search/movie, search/tv, movie/{id}, tv/{id} with
 * append_to_response, tv/{id}/season/{n}) answering from tmdb.json in the data folder, and the
 * image host under /t/p/{size}/{name}-{RRGGBB}.png with placeholder pictures.
 */
package com.welvezo.tvplayer.stubs

import com.sun.net.httpserver.HttpExchange
import java.io.File
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject

/**
 * Unlike TMDb, only the api_key query parameter is checked (no bearer token), titles and season
 * listings ignore `language`, and a search returns every hit on a single page whatever `page` asks
 * for.
 */
class TmdbStub(dataDir: File) {
    private val data = readJson(File(dataDir, "tmdb.json"))
    private val titles = mapOf("movie" to data.objects("movie"), "tv" to data.objects("tv"))

    fun handle(ex: HttpExchange) {
        val path = ex.segments()
        if (path.size == 4 && path[0] == "t" && path[1] == "p") return image(ex, path[2], path[3])
        if (path.firstOrNull() != "3") return ex.sendStatus(404)
        val q = ex.query()
        if (q["api_key"] != data.str("apiKey")) {
            return ex.sendJson(401, error(7, "Invalid API key: You must be granted a valid key."))
        }
        val language = q["language"] ?: "en-US"
        val kind = path.getOrNull(2)
        val found = when {
            path.size == 3 && path[1] == "search" && kind in titles -> search(kind!!, q)
            path.size == 3 && path[1] in titles -> find(path[1], path[2])?.let { details(path[1], it, language, q) }
            path.size == 5 && path[1] == "tv" && path[3] == "season" -> find("tv", path[2])?.let { season(it, path[4]) }
            else -> null
        }
        if (found == null) ex.sendJson(404, error(34, "The resource you requested could not be found.")) else ex.sendJson(200, found)
    }

    private fun error(code: Int, message: String) = buildJsonObject {
        put("status_code", code)
        put("status_message", message)
        put("success", false)
    }

    private fun find(kind: String, id: String) = titles.getValue(kind).firstOrNull { it.long("id").toString() == id }

    private fun normalize(s: String) = s.lowercase().filter { it.isLetterOrDigit() }

    /** The text for [language] (`en-US` reads `en`), or "" as TMDb gives when it has none. */
    private fun JsonObject.localized(key: String, language: String) =
        obj(key)?.str(language.substringBefore('-')).orEmpty()

    /** Titles whose name holds the query, narrowed by a year when one is sent. */
    private fun search(kind: String, q: Map<String, String>): JsonObject {
        val query = normalize(q["query"].orEmpty())
        val year = q[if (kind == "movie") "year" else "first_air_date_year"]
        val hits = titles.getValue(kind).filter { t ->
            query.isNotEmpty() && listOfNotNull(t.str("title"), t.str("originalTitle")).any { query in normalize(it) } &&
                (year == null || t.str("date").orEmpty().startsWith(year))
        }
        return buildJsonObject {
            put("page", 1)
            putJsonArray("results") { hits.forEach { add(summary(kind, it, q["language"] ?: "en-US")) } }
            put("total_pages", 1)
            put("total_results", hits.size)
        }
    }

    private fun summary(kind: String, t: JsonObject, language: String) = buildJsonObject {
        val movie = kind == "movie"
        put("id", t.long("id"))
        put(if (movie) "title" else "name", t.str("title"))
        put(if (movie) "original_title" else "original_name", t.str("originalTitle") ?: t.str("title"))
        put(if (movie) "release_date" else "first_air_date", t.str("date"))
        put("overview", t.localized("overview", language))
        put("poster_path", t.str("poster"))
        put("backdrop_path", t.str("backdrop"))
        put("vote_average", t.double("vote"))
    }

    private fun details(kind: String, t: JsonObject, language: String, q: Map<String, String>): JsonObject {
        val appended = q["append_to_response"].orEmpty().split(',').toSet()
        val videoLanguages = q["include_video_language"]?.split(',')?.toSet()
        val extra = buildJsonObject {
            putJsonArray("genres") {
                // Genre ids are positions in this title's list, not TMDb's fixed genre ids.
                t.strings("genres").forEachIndexed { i, g -> add(buildJsonObject { put("id", i + 1); put("name", g) }) }
            }
            if ("credits" in appended) putJsonObject("credits") {
                putJsonArray("cast") {
                    t.objects("cast").forEachIndexed { i, c ->
                        add(buildJsonObject { put("name", c.str("name")); put("profile_path", c.str("photo")); put("order", i) })
                    }
                }
                putJsonArray("crew") {
                    // Unlike TMDb, a cast entry has no character or id, and the crew holds only
                    // the director.
                    t.str("director")?.let { add(buildJsonObject { put("job", "Director"); put("department", "Directing"); put("name", it) }) }
                }
            }
            if ("videos" in appended) putJsonObject("videos") {
                putJsonArray("results") {
                    t.objects("videos").filter { v -> videoLanguages == null || (v.str("lang") ?: "null") in videoLanguages }.forEach { v ->
                        add(buildJsonObject {
                            put("iso_639_1", v.str("lang"))
                            put("key", v.str("key"))
                            put("site", "YouTube")
                            put("type", v.str("type"))
                            put("official", v.bool("official") ?: false)
                        })
                    }
                }
            }
            val ratings = t.obj("ratings")?.entries.orEmpty()
            if (kind == "movie" && "release_dates" in appended) putJsonObject("release_dates") {
                putJsonArray("results") {
                    ratings.forEach { (country, cert) ->
                        add(buildJsonObject {
                            put("iso_3166_1", country)
                            // Each country gets one theatrical entry (type 3) with no date, where
                            // TMDb lists every release with its date.
                            putJsonArray("release_dates") { add(buildJsonObject { put("certification", cert); put("type", 3) }) }
                        })
                    }
                }
            }
            if (kind == "tv" && "content_ratings" in appended) putJsonObject("content_ratings") {
                putJsonArray("results") {
                    ratings.forEach { (country, rating) -> add(buildJsonObject { put("iso_3166_1", country); put("rating", rating) }) }
                }
            }
            if (kind == "tv") put("number_of_seasons", t.obj("seasons")?.size ?: 0)
        }
        return JsonObject(summary(kind, t, language) + extra)
    }

    private fun season(t: JsonObject, number: String): JsonObject? {
        val episodes = t.obj("seasons")?.get(number) as? JsonArray ?: return null
        return buildJsonObject {
            put("season_number", number.toInt())
            putJsonArray("episodes") {
                episodes.filterIsInstance<JsonObject>().forEach { e ->
                    add(buildJsonObject {
                        put("season_number", number.toInt())
                        put("episode_number", e.long("episode"))
                        put("name", e.str("name"))
                        put("overview", e.str("overview"))
                        put("still_path", e.str("still"))
                    })
                }
            }
        }
    }

    /** `/t/p/{size}/{name}-{RRGGBB}.png`: a w1280 or w300 picture is wide, the others tall. */
    private fun image(ex: HttpExchange, size: String, name: String) {
        // `original` and height sizes such as h632 come out 500 wide here, while TMDb sends the
        // full picture for `original` and one 632 high for h632.
        val width = size.removePrefix("w").toIntOrNull() ?: 500
        val height = if (size == "w1280" || size == "w300") width * 9 / 16 else width * 3 / 2
        val png = art(width, height, name.removeSuffix(".png").substringAfterLast('-')) ?: return ex.sendStatus(404)
        ex.send(200, "image/png", png)
    }
}
