package com.welvezo.tvplayer.core.designsystem

import android.content.Context
import android.content.Context.Companion.app
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import java.util.Locale

/**
 * The app's current language, stored in shared preferences and exposed as an
 * observable [StateFlow] through [current].
 */
object AppLocale {

    private const val PREFS = "aroma_settings"
    private const val KEY_LANGUAGE = "app_language"

    /**
     * What to use when the user has never chosen: Arabic if the device
     * language is Arabic, otherwise English.
     */
    private val systemLanguage: String =
        if (Locale.getDefault().language == "ar") "ar" else "en"

    /**
     * Seeded once from preferences when the object is first used; later changes arrive only
     * through setLanguage.
     */
    private val _current = MutableStateFlow(read())
    val current: StateFlow<String> = _current

    private fun read(): String =
        app.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
            .getString(KEY_LANGUAGE, null) ?: systemLanguage

    fun language(context: Context): String = _current.value

    fun setLanguage(context: Context, language: String) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
            .edit().putString(KEY_LANGUAGE, language).apply()
        _current.value = language
        // Must follow the assignment above, because apply reads _current to pick the locale.
        apply()
    }

    fun locale(context: Context): Locale = localeOf(_current.value)

    /**
     * The locale for a language code.
     *
     * Arabic carries the `nu-latn` keyword: digits stay Western ("1234" rather
     * than "١٢٣٤") while the text is still Arabic.
     */
    fun localeOf(language: String): Locale =
        Locale.forLanguageTag(if (language == "ar") "ar-u-nu-latn" else "en")

    /**
     * Keep the default locale in step with the setting.
     */
    fun apply() {
        // This is the process-wide default, which formatDate and formatMonth read, so dates follow
        // the chosen language.
        Locale.setDefault(localeOf(_current.value))
    }
}
