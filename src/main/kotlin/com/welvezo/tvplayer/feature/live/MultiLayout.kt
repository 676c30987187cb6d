package com.welvezo.tvplayer.feature.live

/** Multi-screen layouts. [slots] is the number of panels each layout fills. */
enum class MultiLayout(val slots: Int) { Two(2), Grid(4), BigThree(4) }
