package com.welvezo.tvplayer.core.network

import java.text.Normalizer

/**
 * Folds names for accent- and case-insensitive search in Arabic and Latin script. The database
 * stores [normalize] of every name as `searchName`, and search matches [likePattern] against it.
 */
object SearchText {

    private val marks = Regex("\\p{Mn}+")
    private val separators = Regex("[^\\p{L}\\p{N}]+")

    /**
     * Lower case without accents or Arabic diacritics (hamza forms fold to their bare letter,
     * ى to ي, ة to ه, tatweel dropped); every run of other characters becomes one space.
     */
    fun normalize(name: String): String =
        Normalizer.normalize(name.lowercase(), Normalizer.Form.NFD)
            .replace(marks, "")
            .replace('\u0649', '\u064A')
            .replace('\u0629', '\u0647')
            .replace("\u0640", "")
            .replace(separators, " ")
            .trim()

    /**
     * A `LIKE … ESCAPE '\'` pattern matching names whose [normalize]d form contains the
     * normalized [query]; null when that is shorter than two characters.
     */
    fun likePattern(query: String): String? {
        val q = normalize(query)
        if (q.length < 2) return null
        val escaped = q.replace("\\", "\\\\").replace("%", "\\%").replace("_", "\\_")
        return "%$escaped%"
    }
}
