/*
 * Checks two Branding rules. The server flag needs each config field set. Decoding from JSON needs
 * the four display fields, accepts unknown keys and leaves the server list empty when it is
 * absent.
 */
package com.welvezo.tvplayer.core.branding

import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertFalse
import kotlin.test.assertTrue

class BrandingTest {
    /**
     * Because unknown keys are ignored, the "extra" key in the accepted sample does not fail
     * decoding, so only the required-field rule is tested.
     */
    private val json = Json { ignoreUnknownKeys = true }
    private val base = Branding("Aroma", "Aro", "ma", "#E50914")

    @Test
    fun usesAromaServerNeedsAllThreeConfigFields() {
        val full = base.copy(providerCode = "p1", configUrl = "http://127.0.0.1:1", configPublicKey = "KEY")
        assertTrue(full.usesAromaServer)
        assertFalse(full.copy(providerCode = " ").usesAromaServer)
        assertFalse(full.copy(configUrl = null).usesAromaServer)
        assertFalse(full.copy(configPublicKey = "").usesAromaServer)
        // base sets none of the three config fields, so setting appProviderCode alone must leave
        // the flag off.
        assertFalse(base.copy(appProviderCode = "x").usesAromaServer)
    }

    @Test
    fun decodingNeedsTheFourRequiredFields() {
        val ok = json.decodeFromString(Branding.serializer(),
            """{"appName":"A","logoPrimary":"B","logoAccent":"C","accentColor":"#fff","extra":1}""")
        assertEquals(emptyList(), ok.servers)
        for (missing in listOf("appName", "logoPrimary", "logoAccent", "accentColor")) {
            val fields = listOf("appName", "logoPrimary", "logoAccent", "accentColor").filter { it != missing }
            val text = fields.joinToString(",", "{", "}") { "\"$it\":\"x\"" }
            // The missing field's name is the failure message, so a failing case shows which field
            // was accepted as optional.
            assertFailsWith<SerializationException>(missing) { json.decodeFromString(Branding.serializer(), text) }
        }
    }
}
