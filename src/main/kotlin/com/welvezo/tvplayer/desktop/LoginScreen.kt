/*
 * Draws the sign-in screen around `LoginViewModel`'s state. It collects one `LoginUiState` and
 * renders the fields, toggles, errors and pairing panel from it. Every edit and action goes back
 * through the view model's methods. Two effects tie the state to the screen: one calls
 * `onSignedIn` once `signedIn` becomes true, and one derives whether the connection-limit dialog
 * shows. The support dialog and the language switch are handled locally.
 */
package com.welvezo.tvplayer.desktop

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Checkbox
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.welvezo.tvplayer.core.branding.Branding
import com.welvezo.tvplayer.core.designsystem.AppLocale
import com.welvezo.tvplayer.core.designsystem.AromaColors
import com.welvezo.tvplayer.core.designsystem.BrandButton
import com.welvezo.tvplayer.core.designsystem.ButtonVariant
import com.welvezo.tvplayer.core.designsystem.component.ContactQrDialog
import com.welvezo.tvplayer.core.designsystem.component.Contacts
import com.welvezo.tvplayer.core.designsystem.component.QrCode
import com.welvezo.tvplayer.core.designsystem.formatDate
import com.welvezo.tvplayer.core.network.xtream.LoginResult
import com.welvezo.tvplayer.feature.auth.LoginError
import com.welvezo.tvplayer.feature.auth.LoginUiState
import com.welvezo.tvplayer.feature.auth.LoginViewModel
import com.welvezo.tvplayer.feature.auth.R

/**
 * Sign-in: username and password with remember / show password, the outcome of each attempt,
 * the connection-limit prompt, support contacts as QR codes, the language switch and, with the
 * config server, phone pairing by a code shown as a QR.
 */
@Composable
fun LoginScreen(
    model: LoginViewModel,
    branding: Branding,
    version: String,
    onSignedIn: () -> Unit,
) {
    val state by model.state.collectAsState()
    // Keyed on `signedIn`, so `onSignedIn` runs when the flag turns true, not on every
    // recomposition.
    LaunchedEffect(state.signedIn) { if (state.signedIn) onSignedIn() }
    // The context is read for the language switch below, which both reads and stores the chosen
    // language through `AppLocale`.
    val context = LocalContext.current
    var showSupport by remember { mutableStateOf(false) }
    // Contacts that come back null are dropped. When neither support channel yields one, the list
    // is empty and the support button is hidden.
    val contacts = listOfNotNull(Contacts.whatsapp(branding.supportWhatsapp), Contacts.telegram(branding.supportTelegram))
    // Shown once an attempt ends at the connection limit; closing it keeps the user here.
    var limitShown by remember { mutableStateOf(false) }
    // Recomputed only when `connectionsFull` or `isLoading` changes. The dialog therefore shows
    // once an attempt has finished with a connection-limit result, and closing it holds until one
    // of those two values changes again.
    LaunchedEffect(state.connectionsFull, state.isLoading) { limitShown = state.connectionsFull != null && !state.isLoading }

    Row(
        Modifier.fillMaxSize().background(AromaColors.background).padding(40.dp),
        horizontalArrangement = Arrangement.spacedBy(48.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(Modifier.width(380.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Logo(branding, 40.sp)
            Text(stringResource(R.string.login_subtitle), color = AromaColors.textMuted, fontSize = 16.sp)
            // Typing goes straight to the view model, and the field shows back whatever
            // `state.username` holds.
            OutlinedTextField(
                value = state.username,
                onValueChange = model::onUsernameChange,
                label = { Text(stringResource(R.string.login_username)) },
                singleLine = true,
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
                modifier = Modifier.fillMaxWidth().focusFirst().arrowsLeaveField(),
            )
            // Pressing Done on the keyboard submits, the same as the button; the mask depends only
            // on `showPassword`.
            OutlinedTextField(
                value = state.password,
                onValueChange = model::onPasswordChange,
                label = { Text(stringResource(R.string.login_password)) },
                singleLine = true,
                visualTransformation = if (state.showPassword) VisualTransformation.None else PasswordVisualTransformation(),
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(onDone = { model.submit() }),
                modifier = Modifier.fillMaxWidth().arrowsLeaveField(),
            )
            // Both checkboxes show the state's flags and call the view model's toggles; they hold
            // no local state.
            CheckRow(stringResource(R.string.login_remember), state.remember, model::toggleRemember)
            CheckRow(stringResource(R.string.login_show_password), state.showPassword, model::toggleShowPassword)
            // Only the label changes while loading; the click still calls `submit`.
            BrandButton(
                text = stringResource(if (state.isLoading) R.string.login_loading else R.string.login_submit),
                onClick = model::submit,
                modifier = Modifier.fillMaxWidth(),
            )
            // The error panel is present only while the state carries an error. Its retry calls
            // the same `submit`, and its contact action opens the support dialog.
            state.error?.let { error -> LoginErrorPanel(error, onRetry = model::submit, onContact = { showSupport = true }) }
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
                // Toggles between "ar" and "en". Any stored language other than "ar" switches to
                // "ar", then the activity is recreated so that every string resolves again.
                TextButton(onClick = {
                    // The whole tree is rebuilt in the other language.
                    AppLocale.setLanguage(context, if (AppLocale.language(context) == "ar") "en" else "ar")
                    (context as? android.app.Activity)?.recreate()
                }) {
                    // The label names the current language in its own script, taken from the same
                    // `AppLocale` lookup as the toggle.
                    Text(stringResource(R.string.login_language) + ": " + if (AppLocale.language(context) == "ar") "العربية" else "English")
                }
                if (contacts.isNotEmpty()) {
                    TextButton(onClick = { showSupport = true }) { Text(stringResource(R.string.login_support)) }
                }
            }
            Text(stringResource(R.string.login_version, version), color = AromaColors.textFaint, fontSize = 12.sp)
        }
        // Phone pairing exists only with the config server.
        if (branding.usesAromaServer) PhonePairing(state)
    }

    // The support dialog lists the same filtered contacts as the button that opens it.
    if (showSupport) {
        ContactQrDialog(
            title = stringResource(R.string.login_support),
            hint = stringResource(R.string.login_support_scan),
            closeLabel = stringResource(R.string.login_close),
            contacts = contacts,
            onClose = { showSupport = false },
        )
    }
    // "Continue anyway" leaves closing to the state: `limitShown` is recomputed when `isLoading`
    // or `connectionsFull` changes. "Close" clears the flag at once.
    if (limitShown) {
        NavAlertDialog(
            onDismiss = { limitShown = false },
            confirmButton = { TextButton(onClick = model::continueAnyway) { Text(stringResource(R.string.login_continue_anyway)) } },
            dismissButton = { TextButton(onClick = { limitShown = false }) { Text(stringResource(R.string.login_close)) } },
            title = { Text(stringResource(R.string.error_connections_full_title)) },
            text = { Text(stringResource(R.string.error_connections_full)) },
        )
    }
}

/**
 * A labelled checkbox. The checkbox's new value is ignored and `onToggle` flips the state in the
 * view model.
 */
@Composable
private fun CheckRow(label: String, checked: Boolean, onToggle: () -> Unit) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Checkbox(checked = checked, onCheckedChange = { onToggle() })
        Text(label, fontSize = 14.sp)
    }
}

/** The failed attempt: a title, what happened, and what can be done about it. */
@Composable
private fun LoginErrorPanel(error: LoginError, onRetry: () -> Unit, onContact: () -> Unit) {
    // Any error other than `Failed` has no result and falls into the `null` branch, shown as the
    // empty-fields message.
    val result = (error as? LoginError.Failed)?.result
    // Each case pairs a title resource id, resolved later, with a body already resolved to text.
    // An expired account with a known date gets the dated message, and one without a date gets the
    // undated one. Results not listed here, including `ServerUnreachable`, fall to the
    // server-unreachable text.
    val (title, body) = when (result) {
        null -> R.string.error_title_credentials to stringResource(R.string.error_empty_fields)
        LoginResult.InvalidCredentials -> R.string.error_title_credentials to stringResource(R.string.error_invalid_credentials)
        LoginResult.Banned -> R.string.error_title_credentials to stringResource(R.string.error_banned)
        LoginResult.Disabled -> R.string.error_title_credentials to stringResource(R.string.error_disabled)
        is LoginResult.Expired -> R.string.error_title_expired to
            (result.expiresAt?.let { stringResource(R.string.error_expired, formatDate(it)) } ?: stringResource(R.string.error_expired_no_date))
        LoginResult.NoInternet -> R.string.error_title_internet to stringResource(R.string.error_no_internet)
        LoginResult.NoServerConfigured -> R.string.error_title_server to stringResource(R.string.error_no_server)
        else -> R.string.error_title_server to stringResource(R.string.error_server_unreachable)
    }
    Column(
        Modifier.fillMaxWidth().background(AromaColors.surface, RoundedCornerShape(10.dp)).padding(14.dp),
        verticalArrangement = Arrangement.spacedBy(6.dp),
    ) {
        Text(stringResource(title), color = AromaColors.live, fontWeight = FontWeight.SemiBold)
        Text(body, color = AromaColors.text, fontSize = 14.sp)
        // A refused account is a matter for the provider; a network failure can simply be retried.
        when (result) {
            LoginResult.Banned, LoginResult.Disabled, is LoginResult.Expired ->
                BrandButton(stringResource(R.string.login_contact_provider), onContact, variant = ButtonVariant.Ghost)
            LoginResult.ServerUnreachable, LoginResult.NoInternet ->
                BrandButton(stringResource(R.string.login_retry), onRetry, variant = ButtonVariant.Ghost)
            else -> Unit
        }
    }
}

/** The pairing code and its link as a QR; a fresh code replaces an expired one. */
@Composable
private fun PhonePairing(state: LoginUiState) {
    Column(
        Modifier.width(300.dp).background(AromaColors.surface, RoundedCornerShape(14.dp)).padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Text(stringResource(R.string.login_qr_title), fontSize = 18.sp, fontWeight = FontWeight.SemiBold, textAlign = TextAlign.Center)
        // Reading the code once lets the smart cast hold for both the QR's link and the code
        // printed beside it.
        val code = state.phoneCode
        // The checks run in order: a code wins, then the unavailable flag, and otherwise the panel
        // shows the loading text.
        when {
            code != null -> {
                QrCode(text = code.url)
                Text(code.display, fontSize = 28.sp, fontWeight = FontWeight.Bold)
                Text(stringResource(R.string.login_qr_hint), color = AromaColors.textMuted, fontSize = 13.sp, textAlign = TextAlign.Center)
                Text(stringResource(R.string.login_qr_valid), color = AromaColors.textFaint, fontSize = 12.sp, textAlign = TextAlign.Center)
            }
            state.phoneUnavailable -> Text(stringResource(R.string.login_qr_unavailable), color = AromaColors.textMuted)
            else -> Text(stringResource(R.string.login_qr_loading), color = AromaColors.textMuted)
        }
    }
}
