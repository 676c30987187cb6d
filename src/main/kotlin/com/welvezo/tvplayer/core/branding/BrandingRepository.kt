package com.welvezo.tvplayer.core.branding

import kotlinx.serialization.json.Json

/**
 * Loads the branding bundled with the app as the classpath resource
 * `branding.json`.
 */
class BrandingRepository {

    private val json = Json { ignoreUnknownKeys = true }

    fun load(): Branding {
        // The leading slash resolves from the classpath root, not from this class's package.
        val raw = javaClass.getResourceAsStream("/$RESOURCE")
            ?: error("$RESOURCE is missing from the build")
        // use closes the stream even when decoding throws.
        return raw.bufferedReader(Charsets.UTF_8)
            .use { reader -> json.decodeFromString(Branding.serializer(), reader.readText()) }
    }

    private companion object {
        const val RESOURCE = "branding.json"
    }
}
