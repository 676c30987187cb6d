/*
 * SQL fragments that movie and series queries join into one tile query. Each SELECT aliases its
 * columns to VodTile's fields, so Room maps both tables onto one class. The WHERE fragments skip
 * any filter whose parameter is null and apply the parental block. The ORDER fragments choose the
 * sort key from :sort.
 */
package com.welvezo.tvplayer.core.database

/** A poster tile built from either a movie or a series row. */
data class VodTile(
    val id: Long,
    val name: String,
    val image: String?,
    val categoryId: String?,
    val rating: Float?,
    val added: Long,
    val year: Int?,
    val quality: String?,
)

/**
 * The trailing space lets a WHERE fragment be appended directly.
 */
const val MOVIE_TILE =
    "SELECT streamId AS id, name, icon AS image, categoryId, rating, added, year, quality FROM movies "

/**
 * lastModified is aliased to added, so a series sorts and filters as "added" by its last change.
 */
const val SERIES_TILE =
    "SELECT seriesId AS id, name, cover AS image, categoryId, rating, lastModified AS added, year, quality FROM series "

/**
 * Parental block — hides a tile when its category is blocked OR the active
 * profile is restricted and the tile's category isn't on its allow-list.
 */
const val TILE_ACCESS =
    "IFNULL(categoryId, '') NOT IN (:blocked) AND (:restricted = 0 OR categoryId IN (:allowed))"

/**
 * The access check maps a null categoryId to '', so uncategorized tiles pass the block list. Under
 * a restricted profile, though, categoryId IN (:allowed) is NULL for them, so they are hidden.
 */
const val MOVIE_TILE_WHERE =
    "WHERE (:categoryId IS NULL OR categoryId = :categoryId)" +
        " AND (:minRating IS NULL OR rating >= :minRating)" +
        " AND (:year IS NULL OR year = :year)" +
        " AND (:quality IS NULL OR quality = :quality)" +
        " AND added >= :addedSince" +
        " AND $TILE_ACCESS"

const val SERIES_TILE_WHERE =
    "WHERE (:categoryId IS NULL OR categoryId = :categoryId)" +
        " AND (:minRating IS NULL OR rating >= :minRating)" +
        " AND (:year IS NULL OR year = :year)" +
        " AND (:quality IS NULL OR quality = :quality)" +
        " AND lastModified >= :addedSince" +
        " AND $TILE_ACCESS"

/**
 * For a given :sort, only one CASE has values and the others are NULL on every row. With sort =
 * 'rating', rows order by rating descending, unrated rows last, then by position. An unknown sort
 * falls back to position alone.
 */
const val MOVIE_TILE_ORDER =
    " ORDER BY" +
        " CASE WHEN :sort = 'added' THEN added END DESC," +
        " CASE WHEN :sort = 'rating' THEN rating END DESC," +
        " CASE WHEN :sort = 'name' THEN name END COLLATE NOCASE ASC," +
        " position LIMIT :limit"

/**
 * Same as the movie ordering, except that 'added' sorts by lastModified.
 */
const val SERIES_TILE_ORDER =
    " ORDER BY" +
        " CASE WHEN :sort = 'added' THEN lastModified END DESC," +
        " CASE WHEN :sort = 'rating' THEN rating END DESC," +
        " CASE WHEN :sort = 'name' THEN name END COLLATE NOCASE ASC," +
        " position LIMIT :limit"
