package com.welvezo.tvplayer.feature.settings

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.welvezo.tvplayer.core.data.catalog.CatalogRepository
import com.welvezo.tvplayer.core.data.settings.PlayerSettings
import com.welvezo.tvplayer.core.designsystem.AppLocale
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
private fun InterfaceSection(settings: PlayerSettings) {
    val context = LocalContext.current

    // اللغة: زر واحد يبدّل بين العربية وEnglish، ويطبّق فوراً بإعادة إنشاء النشاط.
    val currentLang = AppLocale.language(context)
    val languageLabel = stringResource(R.string.settings_language)
    val languageValue = if (currentLang == "ar") "العربية" else "English"
    // If the context is not an Activity, the language is saved but the screen is not recreated.
    ValueRow(languageLabel, languageValue, onClick = {
        val next = if (currentLang == "ar") "en" else "ar"
        AppLocale.setLanguage(context, next)
        (context as? Activity)?.recreate()
    })

    var preview by remember { mutableStateOf(settings.channelPreview) }
    ValueRow(
        label = stringResource(R.string.settings_channel_preview),
        value = stringResource(if (preview) R.string.settings_on else R.string.settings_off),
        onClick = {
            preview = !preview
            settings.setChannelPreview(preview)
        },
    )

    var trailers by remember { mutableStateOf(settings.backgroundTrailers) }
}

/**
 * دقائق آخر تحديث إن كانت خلال الثلاثين دقيقة الأخيرة، وإلا null.
 */
fun recentlyUpdatedMinutes(lastSuccess: Long): Long? {
    if (lastSuccess <= 0L) return null
    val age = System.currentTimeMillis() - lastSuccess
    // A negative age, as from a clock set back, or an age of thirty minutes or more gives null.
    if (age !in 0 until 30 * 60_000L) return null
    // Rounds down but never shows zero: 45,000 ms gives 1, and 1,740,000 ms gives 29.
    return (age / 60_000L).coerceAtLeast(1)
}

// ---------- قسم البيانات ----------

@Composable
private fun DataSection(catalog: CatalogRepository, onClearHistory: () -> Unit) {
    val scope = rememberCoroutineScope()
    var refreshing by remember { mutableStateOf(false) }
    var result by remember { mutableStateOf<Boolean?>(null) }
    var recentMinutes by remember { mutableStateOf<Long?>(null) }

    ValueRow(
        label = stringResource(R.string.settings_refresh),
        value = if (refreshing) {
            stringResource(R.string.settings_refreshing)
        } else if (recentMinutes != null) {
            stringResource(R.string.settings_recently_updated, recentMinutes!!)
        } else if (result == true) {
            stringResource(R.string.settings_refreshed)
        } else if (result == false) {
            stringResource(R.string.settings_refresh_failed)
        } else {
            ""
        },
        onClick = {
            refreshing = true
            result = null
            recentMinutes = null
            scope.launch {
                val ok = catalog.refresh()
                result = ok
                recentMinutes = if (ok) {
                    // Read after refresh returns. A failure leaves this null so the failure text
                    // can show.
                    recentlyUpdatedMinutes(catalog.status.value.lastSuccess)
                } else {
                    null
                }
                refreshing = false
            }
        },
    )

    // تعود حالة المسح إلى الهدوء بعد عشر ثوانٍ.
    var clearState by remember { mutableStateOf(0) } // 0 هادئ، 1 جاهز للتأكيد، 2 تم
    // Keyed on clearState, so every change restarts the ten-second wait; going from 1 to 2 gives
    // the done message its own full ten seconds.
    LaunchedEffect(clearState) {
        if (clearState != 0) {
            delay(10_000)
            clearState = 0
        }
    }
    ValueRow(
        label = stringResource(R.string.settings_clear_history),
        value = when (clearState) {
            1 -> stringResource(R.string.settings_clear_confirm)
            2 -> stringResource(R.string.settings_cleared)
            else -> ""
        },
        onClick = {
            if (clearState == 1) {
                // Only a tap in state 1 clears; a tap in state 0 or 2 asks for confirmation again.
                onClearHistory()
                clearState = 2
            } else {
                clearState = 1
            }
        },
    )
}
