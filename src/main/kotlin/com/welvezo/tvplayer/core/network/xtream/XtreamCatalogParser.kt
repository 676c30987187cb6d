/*
 * Turns Xtream Codes JSON into category, channel, movie, series, movie-detail, series-detail and
 * programme-guide models, reading every field through the XtreamJson helpers. The catalog parsers
 * return null when a required id or name is missing, so a caller can drop that entry and keep the
 * rest. The detail parsers always return a model and use empty objects for missing sections, which
 * leaves the affected fields null. Series details pass each episode through the private episode
 * parser and then group the results by season. The object keeps no state apart from the extension
 * pattern used to check container extensions.
 */
package com.welvezo.tvplayer.core.network.xtream

import com.welvezo.tvplayer.core.network.YouTube
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

/**
 * Parses Xtream Codes catalogs and detail JSON into normalized sync/domain models.
 */
internal object XtreamCatalogParser {

    fun category(o: JsonObject): XtreamCategory? {
        val id = XtreamJson.str(o["category_id"]) ?: return null
        // Name falls back to the id, so {"category_id":"7"} yields XtreamCategory("7", "7")
        // instead of being dropped.
        val name = XtreamJson.str(o["category_name"]) ?: id
        return XtreamCategory(id, name)
    }

    fun channel(o: JsonObject): XtreamChannel? {
        val id = XtreamJson.long(o["stream_id"]) ?: return null
        // A missing channel number becomes 0 rather than rejecting the channel; only stream_id and
        // name are required.
        val num = XtreamJson.int(o["num"]) ?: 0
        val name = XtreamJson.str(o["name"]) ?: return null
        val icon = XtreamJson.imageUrl(o["stream_icon"])
        val categoryId = XtreamJson.str(o["category_id"])
        val epgId = XtreamJson.str(o["epg_channel_id"])
        // The archive duration is read only when tv_archive is exactly 1: tv_archive 0 with a
        // duration of 7 gives archiveDays 0, and tv_archive 1 with no duration also gives 0.
        val hasArchive = XtreamJson.int(o["tv_archive"]) == 1
        val archive = if (hasArchive) XtreamJson.int(o["tv_archive_duration"]) ?: 0 else 0
        val added = XtreamJson.long(o["added"]) ?: 0L
        return XtreamChannel(
            streamId = id,
            number = num,
            name = name,
            icon = icon,
            categoryId = categoryId,
            epgChannelId = epgId,
            archiveDays = archive,
            added = added,
        )
    }

    fun movie(o: JsonObject): XtreamMovie? {
        val id = XtreamJson.long(o["stream_id"]) ?: return null
        val name = XtreamJson.str(o["name"]) ?: return null
        val icon = XtreamJson.imageUrl(o["stream_icon"])
        val categoryId = XtreamJson.str(o["category_id"])
        val rating = XtreamJson.rating5(o)
        val added = XtreamJson.long(o["added"]) ?: 0L
        // The extension is lowercased and must match the whole pattern: "MKV" becomes "mkv", while
        // a value with punctuation such as "m3u8?x" becomes null.
        val ext = XtreamJson.str(o["container_extension"])?.let { safeExtension(it) }
        return XtreamMovie(
            streamId = id,
            name = name,
            icon = icon,
            categoryId = categoryId,
            rating = rating,
            added = added,
            extension = ext,
        )
    }

    fun series(o: JsonObject): XtreamSeries? {
        val id = XtreamJson.long(o["series_id"]) ?: return null
        val name = XtreamJson.str(o["name"]) ?: return null
        val cover = XtreamJson.imageUrl(o["cover"])
        val categoryId = XtreamJson.str(o["category_id"])
        val rating = XtreamJson.rating5(o)
        val lastModified = XtreamJson.long(o["last_modified"]) ?: 0L
        val plot = XtreamJson.str(o["plot"])
        return XtreamSeries(
            seriesId = id,
            name = name,
            cover = cover,
            categoryId = categoryId,
            rating = rating,
            lastModified = lastModified,
            plot = plot,
        )
    }

    fun movieInfo(streamId: Long, root: JsonElement): XtreamMovieInfo {
        val payload = XtreamJson.obj(root)
        // Missing info or movie_data sections are replaced by empty objects, so every lookup below
        // yields null instead of failing.
        val info = XtreamJson.obj(payload?.get("info")) ?: JsonObject(emptyMap())
        val movieData = XtreamJson.obj(payload?.get("movie_data")) ?: JsonObject(emptyMap())
        // The name in movie_data wins over the name in info.
        val name = XtreamJson.str(movieData["name"])
            ?: XtreamJson.str(info["name"])
        val plot = XtreamJson.str(info["plot"]) ?: XtreamJson.str(info["description"])
        val genre = XtreamJson.str(info["genre"])
        val director = XtreamJson.str(info["director"])
        val cast = XtreamJson.str(info["cast"]) ?: XtreamJson.str(info["actors"])
        val releaseDate = XtreamJson.str(info["releasedate"]) ?: XtreamJson.str(info["release_date"])
        val durationSecs = XtreamJson.long(info["duration_secs"])
        val rating = XtreamJson.rating5(info)
        val cover = XtreamJson.imageUrl(info["movie_image"]) ?: XtreamJson.imageUrl(info["cover_big"])
        val backdrop = XtreamJson.firstImageUrl(info["backdrop_path"])
        // Zero or negative TMDB ids become null, so 0 is never stored as a real id.
        val tmdbId = XtreamJson.long(info["tmdb_id"])?.takeIf { it > 0 }
        // The youtube_trailer key is tried first and trailer second, and whichever is present goes
        // through YouTube.videoId.
        val trailerYtId = YouTube.videoId(
            XtreamJson.str(info["youtube_trailer"]) ?: XtreamJson.str(info["trailer"]),
        )
        val ext = XtreamJson.str(movieData["container_extension"])?.let { safeExtension(it) }
        return XtreamMovieInfo(
            streamId = streamId,
            name = name,
            plot = plot,
            genre = genre,
            director = director,
            cast = cast,
            releaseDate = releaseDate,
            durationSeconds = durationSecs,
            rating = rating,
            poster = cover,
            backdrop = backdrop,
            tmdbId = tmdbId,
            youtubeTrailer = trailerYtId,
            extension = ext,
        )
    }

    fun seriesInfo(seriesId: Long, root: JsonElement): XtreamSeriesInfo {
        // Unlike movieInfo, the payload itself defaults to an empty object, so a non-object root
        // yields a series with no fields and no seasons.
        val payload = XtreamJson.obj(root) ?: JsonObject(emptyMap())
        val info = XtreamJson.obj(payload["info"]) ?: JsonObject(emptyMap())
        val episodesElement = payload["episodes"]
        val episodes = mutableListOf<XtreamEpisode>()

        // Episodes come either as an object keyed by season or as an array of season groups.
        val seasonGroups: List<JsonElement> = when (episodesElement) {
            is JsonObject -> episodesElement.values.toList()
            else -> XtreamJson.array(episodesElement)?.toList() ?: emptyList()
        }
        for (group in seasonGroups) {
            for (item in XtreamJson.array(group) ?: emptyList()) {
                // Items that are not objects, or that episode rejects for lacking an id, are
                // skipped without stopping the loop.
                val ep = XtreamJson.obj(item)?.let { episode(it) } ?: continue
                episodes += ep
            }
        }

        // Sorts episodes by number within each season and then rebuilds the map in ascending
        // season order; associate keeps insertion order. For example, input seasons 2 then 1 come
        // out with keys 1, 2.
        val bySeason = episodes.groupBy { it.season }
            .mapValues { (_, list) -> list.sortedBy { it.episode } }
            .entries
            .sortedBy { it.key }
            .associate { it.key to it.value }

        // releaseDate tries the camelCase key before the lowercase one, and tmdb is tried before
        // tmdb_id; each id is dropped when it is not positive.
        return XtreamSeriesInfo(
            seriesId = seriesId,
            name = XtreamJson.str(info["name"]),
            plot = XtreamJson.str(info["plot"]),
            genre = XtreamJson.str(info["genre"]),
            director = XtreamJson.str(info["director"]),
            cast = XtreamJson.str(info["cast"]),
            releaseDate = XtreamJson.str(info["releaseDate"]) ?: XtreamJson.str(info["releasedate"]),
            rating = XtreamJson.rating5(info),
            cover = XtreamJson.imageUrl(info["cover"]),
            backdrop = XtreamJson.firstImageUrl(info["backdrop_path"]),
            tmdbId = XtreamJson.long(info["tmdb"])?.takeIf { it > 0 }
                ?: XtreamJson.long(info["tmdb_id"])?.takeIf { it > 0 },
            youtubeTrailer = YouTube.videoId(
                XtreamJson.str(info["youtube_trailer"]) ?: XtreamJson.str(info["trailer"]),
            ),
            seasons = bySeason,
        )
    }

    /**
     * Returns null only when the episode id is missing; every other field has a fallback or stays
     * null.
     */
    private fun episode(o: JsonObject): XtreamEpisode? {
        val id = XtreamJson.long(o["id"]) ?: return null
        val info = XtreamJson.obj(o["info"])
        val epNum = XtreamJson.int(o["episode_num"]) ?: 0
        // Season comes from the episode itself, then from its info object, and defaults to 1.
        val season = XtreamJson.int(o["season"])
            ?: XtreamJson.int(info?.get("season"))
            ?: 1
        // An untitled episode is named from its number, so episode_num 3 gives "E3", and a missing
        // number gives "E0".
        val title = XtreamJson.str(o["title"]) ?: "E$epNum"
        val plot = XtreamJson.str(info?.get("plot"))
        val cover = XtreamJson.imageUrl(info?.get("movie_image"))
        val duration = XtreamJson.long(info?.get("duration_secs"))
        val airDate = XtreamJson.str(info?.get("releasedate"))
            ?: XtreamJson.str(info?.get("air_date"))
        val ext = XtreamJson.str(o["container_extension"])?.let { safeExtension(it) }
        // Unlike the catalog parsers, which default added to 0L, a zero or negative value here
        // becomes null.
        val added = XtreamJson.long(o["added"])?.takeIf { it > 0L }
        return XtreamEpisode(
            id = id,
            season = season,
            episode = epNum,
            title = title,
            plot = plot,
            image = cover,
            durationSeconds = duration,
            releaseDate = airDate,
            extension = ext,
            added = added,
        )
    }

    /**
     * Keeps only listings that have a start, an end (stop_timestamp, or end_timestamp as a
     * fallback) and a title, then orders them by start time.
     */
    fun shortEpg(root: JsonElement): List<XtreamEpgEntry> {
        val payload = XtreamJson.obj(root)
        val listings = XtreamJson.array(payload?.get("epg_listings")) ?: return emptyList()
        return listings.mapNotNull { item ->
            val o = XtreamJson.obj(item) ?: return@mapNotNull null
            val startUnix = XtreamJson.long(o["start_timestamp"]) ?: return@mapNotNull null
            val endUnix = XtreamJson.long(o["stop_timestamp"])
                ?: XtreamJson.long(o["end_timestamp"])
                ?: return@mapNotNull null
            // Both texts go through decodeMaybeBase64; a missing title drops the entry, while a
            // missing description stays null.
            val title = XtreamJson.decodeMaybeBase64(XtreamJson.str(o["title"])) ?: return@mapNotNull null
            val description = XtreamJson.decodeMaybeBase64(XtreamJson.str(o["description"]))
            XtreamEpgEntry(title, description, startUnix, endUnix)
        }.sortedBy { it.start }
    }

    // Accepts only short alphanumeric container extensions.
    private fun safeExtension(raw: String): String? =
        raw.lowercase().takeIf { it.matches(EXTENSION_PATTERN) }

    /**
     * Allows one to five lowercase letters or digits, so "mp4" passes and the six-character
     * "mpegts" is rejected.
     */
    private val EXTENSION_PATTERN = Regex("[a-z0-9]{1,5}")
}
