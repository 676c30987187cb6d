/*
 * Checks that the shared string tables resolve in English and Arabic. This covers keys from every
 * feature module, reached through their R ids, and every string and plural in Res, along with
 * format arguments and plural forms. Language is switched through Locale.setDefault, as the app
 * does, and the saved default is put back after each test so other tests keep their locale.
 */
package com.welvezo.tvplayer.desktop.res

import com.welvezo.tvplayer.desktop.SharedResources
import java.util.Locale
import kotlin.test.AfterTest
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertTrue
import kotlinx.coroutines.runBlocking
import org.jetbrains.compose.resources.getPluralString
import org.jetbrains.compose.resources.getString

class ResourcesTest {
    /**
     * Captured when the test instance is built, before any test changes the default.
     */
    private val saved = Locale.getDefault()

    @AfterTest
    fun restore() = Locale.setDefault(saved)

    // The app switches language by setting the default locale (AppLocale.apply).
    private fun <T> inLocale(tag: String, block: suspend () -> T): T {
        Locale.setDefault(Locale.forLanguageTag(tag))
        // getString and getPluralString suspend, so the block runs under runBlocking after the
        // locale is set.
        return runBlocking { block() }
    }

    @Test
    fun aKeyOfEachFeatureResolvesInEnglishAndArabicThroughItsRId() {
        // Each triple holds a feature R id, its English text and its Arabic text.
        val keys = listOf(
            Triple(com.welvezo.tvplayer.core.designsystem.R.string.pin_cancel, "Cancel", "إلغاء"),
            Triple(com.welvezo.tvplayer.feature.auth.R.string.login_submit, "Sign in", "تسجيل الدخول"),
            Triple(com.welvezo.tvplayer.feature.home.R.string.home_see_all, "See all", "عرض الكل"),
            Triple(com.welvezo.tvplayer.feature.library.R.string.library_recordings, "Recordings", "التسجيلات"),
            Triple(com.welvezo.tvplayer.feature.live.R.string.guide_tomorrow, "Tomorrow", "غدًا"),
            Triple(com.welvezo.tvplayer.feature.player.R.string.player_skip_intro, "Skip intro", "تخطي المقدمة"),
            Triple(com.welvezo.tvplayer.feature.search.R.string.search_none, "No results", "لا توجد نتائج"),
            Triple(com.welvezo.tvplayer.feature.settings.R.string.settings_switch, "Switch provider", "تبديل المزوّد"),
            Triple(com.welvezo.tvplayer.feature.vod.R.string.vod_all_years, "All years", "كل السنوات"),
        )
        // SharedResources.strings maps an R id to its resource; getValue throws if an id has no
        // entry.
        assertEquals(keys.map { it.second }, inLocale("en") { keys.map { getString(SharedResources.strings.getValue(it.first)) } })
        // The -u-nu-latn extension asks for Latin digits in the Arabic locale.
        assertEquals(keys.map { it.third }, inLocale("ar-u-nu-latn") { keys.map { getString(SharedResources.strings.getValue(it.first)) } })
    }

    @Test
    fun everyStringAndPluralLoadsInBothLanguagesFromItsOwnRecord() {
        for (tag in listOf("en", "ar")) inLocale(tag) {
            // The message names the locale and key of any blank string.
            Res.allStringResources.forEach { (key, res) -> assertTrue(getString(res).isNotBlank(), "$tag $key") }
            // Every plural is read at quantity 5, with 5 and "x" as format arguments.
            Res.allPluralStringResources.values.forEach { assertTrue(getPluralString(it, 5, 5, "x").isNotBlank()) }
        }
    }

    @Test
    fun formatArgumentsLandInPlaceAndPluralsPickTheirForm() {
        inLocale("en") {
            // The count fills one placeholder and the title the other.
            assertEquals("New episodes of Dune (3)", getString(Res.string.inbox_episodes_title, 3, "Dune"))
            assertEquals("1 new episode of Dune", getPluralString(Res.plurals.inbox_new_episodes, 1, 1, "Dune"))
            assertEquals("7 new episodes of Dune", getPluralString(Res.plurals.inbox_new_episodes, 7, 7, "Dune"))
        }
        inLocale("ar-u-nu-latn") {
            assertEquals("الإصدار 2.1 متاح", getString(Res.string.update_title, "2.1"))
            // Arabic plurals pick different forms for 2, for 3 to 10 and for 11 to 99, as CLDR
            // defines them; 2, 5 and 11 hit one of each.
            assertEquals("حلقتان جديدتان من Dune", getPluralString(Res.plurals.inbox_new_episodes, 2, 2, "Dune"))
            assertEquals("5 حلقات جديدة من Dune", getPluralString(Res.plurals.inbox_new_episodes, 5, 5, "Dune"))
            assertEquals("11 حلقة جديدة من Dune", getPluralString(Res.plurals.inbox_new_episodes, 11, 11, "Dune"))
        }
    }
}
