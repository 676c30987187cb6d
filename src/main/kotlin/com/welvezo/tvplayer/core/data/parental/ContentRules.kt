package com.welvezo.tvplayer.core.data.parental

import com.welvezo.tvplayer.core.network.SearchText

/**
 * Name-based content heuristics used by the parental layer.
 *
 * Two checks:
 *  - [isAdult]: name contains "xxx" or one of the adult words as a whole word.
 *  - [isKids]: name looks like children's content (Arabic + English).
 *    Adult always wins over kids.
 *
 * Matching happens on the name normalized by [SearchText.normalize]. Adult
 * words are matched as whole words so short tokens ("18") don't match inside
 * others like "2018".
 */
object ContentRules {

    private val adultWords = setOf(
        "xxx", "adult", "adults", "porn", "erotic", "sexy", "18",
        "\u0644\u0644\u0643\u0628\u0627\u0631", "\u0643\u0628\u0627\u0631",
    )

    private val kidsWords = listOf(
        "kid", "child", "cartoon", "toon", "disney", "junior", "enfant", "baby",
        "اطفال", "الاطفال", "كرتون", "كارتون", "رسوم", "براعم",
    )

    fun isAdult(name: String): Boolean =
        SearchText.normalize(name).let { n ->
            "xxx" in n || n.split(' ').any { it in adultWords }
        }

    fun isKids(name: String): Boolean {
        val n = SearchText.normalize(name)
        // Kids words match as substrings, so "cartoons" counts. Testing adult first makes adult
        // win.
        return !isAdult(name) && kidsWords.any { n.contains(it) }
    }
}
