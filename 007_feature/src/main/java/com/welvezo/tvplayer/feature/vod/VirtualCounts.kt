package com.welvezo.tvplayer.feature.vod

/**
 * Цифры под виртуальные табы (Недавно добавленные, Топ, Продолжить просмотр, 4K).
 */
internal class VirtualCounts {
    /**
     * The order must match VirtualCategory entries, because CategoriesCombiner reads this list by
     * index.
     */
    suspend operator fun invoke(
        recent: Int,
        top: Int,
        cont: Int,
        uhd: Int,
    ): List<Int> = listOf(recent, top, cont, uhd)
}
