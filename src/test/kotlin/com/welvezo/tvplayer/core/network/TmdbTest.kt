/*
 * Checks TmdbClient against a local server that logs each request's path, query, year and API key
 * and always returns the same results, one of them malformed. The client strips the prefix, year
 * and quality tag from "AR| Spider-Man Home (2021) [4K]" and picks the hit whose original title
 * matches. It falls back to the first hit only when a year was given, and a title like "A" sends
 * no request at all, which is why only three requests are logged.
 */
package com.welvezo.tvplayer.core.network

import com.welvezo.tvplayer.core.network.tmdb.TmdbClient
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertNull
import kotlinx.coroutines.runBlocking

class TmdbTest {
    @Test
    fun searchPrefersTheMatchingTitleAndFallsBackToTheFirstHitOnlyWithAYear() = runBlocking {
        val asked = mutableListOf<String>()
        val s = serve { q ->
            asked += "${requestURI.path} ${q["query"]} ${q["year"] ?: q["first_air_date_year"]} ${q["api_key"]}"
            reply("""{"results":[{"id":1,"title":"Spider Man Far"},{"id":"x"},{"id":2,"original_title":"Spider-Man: Home"}]}""")
        }
        try {
            val tmdb = TmdbClient(fetcher, "K", "${s.base}/3/")
            assertEquals(2, tmdb.findMovie("AR| Spider-Man Home (2021) [4K]", null, "en-US"))
            assertEquals(1, tmdb.findTv("Unknown Show", 2020, "ar-EG"))
            assertNull(tmdb.findMovie("Unknown Film", null, "en-US"))
            assertNull(tmdb.findMovie("A", 2020, "en-US"))
            assertEquals(listOf("/3/search/movie Spider-Man Home 2021 K", "/3/search/tv Unknown Show 2020 K",
                "/3/search/movie Unknown Film null K"), asked)
        } finally {
            s.stop(0)
        }
    }
}
