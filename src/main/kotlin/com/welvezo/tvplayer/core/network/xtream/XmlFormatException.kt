package com.welvezo.tvplayer.core.network.xtream

import java.io.IOException

/** Thrown when an XML response does not have the expected format. */
class XmlFormatException(
    message: String,
) : IOException(message)
