package com.welvezo.tvplayer.feature.auth

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welvezo.tvplayer.core.data.account.AccountRepository
import com.welvezo.tvplayer.core.data.remote.PhonePoll
import com.welvezo.tvplayer.core.network.currentTimeMillis
import com.welvezo.tvplayer.core.network.xtream.LoginResult
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.random.Random

/**
 * Sign-in screen state: username/password entry, plus phone-code activation when [phone] is given.
 *
 *  * Without [phone] the state is marked `phoneUnavailable` and only credential entry remains.
 *  * When the account is already at its connection limit, sign-in stops with `connectionsFull` set
 *    until [continueAnyway] is called.
 */
class LoginViewModel(
    private val accounts: AccountRepository,
    private val phone: PhoneLogin? = null,
) : ViewModel() {

    private val _state = MutableStateFlow(LoginUiState())
    val state: StateFlow<LoginUiState> = _state.asStateFlow()

    init {
        if (phone != null) viewModelScope.launch { phoneLoop(phone) } else _state.update { it.copy(phoneUnavailable = true) }
    }

    /** Requests codes and polls each until credentials arrive or it expires; repeats until signed in. */
    private suspend fun phoneLoop(phone: PhoneLogin) {
        while (!_state.value.signedIn) {
            val code = phone.start()
            if (code == null) {
                _state.update { it.copy(phoneCode = null, phoneUnavailable = true) }
                delay(15_000L)
                continue
            }
            _state.update { it.copy(phoneCode = code, phoneUnavailable = false) }
            var backoff = 3_000L
            // Ends on expiry, sign-in, Ready or Expired; the outer loop then requests a fresh
            // code.
            while (currentTimeMillis() < code.expiresAtMillis && !_state.value.signedIn) {
                // Random jitter spreads out polls from many devices.
                delay(backoff + Random.nextLong(0L, 1_000L))
                when (val result = phone.poll(code)) {
                    is PhonePoll.Ready -> {
                        _state.update { it.copy(username = result.username, password = result.password, error = null) }
                        // submit reads username and password from state, so the update must come
                        // first; if a sign-in is already loading, submit returns without retrying.
                        submit()
                        break
                    }
                    PhonePoll.Expired -> break
                    // Unreachable doubles the wait: 3, 6, 12, 24, then 30 seconds, each plus up to
                    // 1 second of jitter.
                    PhonePoll.Unreachable -> backoff = (backoff * 2).coerceAtMost(30_000L)
                    // Any answer from the service resets the backoff to 3 seconds.
                    PhonePoll.Pending -> backoff = 3_000L
                }
            }
        }
    }

    /** Signs in despite the connection limit being reached. */
    fun continueAnyway() {
        // Setting signedIn also ends the phone polling loop.
        _state.update { it.copy(signedIn = true, connectionsFull = null) }
    }

    fun onUsernameChange(value: String) = _state.update { it.copy(username = value, error = null) }

    fun onPasswordChange(value: String) = _state.update { it.copy(password = value, error = null) }

    fun toggleRemember() = _state.update { it.copy(remember = !it.remember) }

    fun toggleShowPassword() = _state.update { it.copy(showPassword = !it.showPassword) }

    fun submit() {
        // The request uses this snapshot, so edits made while it runs are not sent.
        val current = _state.value
        if (current.isLoading) return

        // Blank usernames are rejected, but a whitespace-only password is accepted.
        if (current.username.isBlank() || current.password.isEmpty()) {
            _state.update { it.copy(error = LoginError.EmptyFields) }
            return
        }

        _state.update { it.copy(isLoading = true, error = null) }
        viewModelScope.launch {
            val result = accounts.login(current.username, current.password, current.remember)
            _state.update {
                // A limit of 0 is never treated as a limit; with 2 allowed and 2 active,
                // sign-in stops.
                when (result) {
                    is LoginResult.Success -> if (result.info.maxConnections > 0 && result.info.activeConnections >= result.info.maxConnections) {
                        it.copy(isLoading = false, connectionsFull = result.info.maxConnections)
                    } else {
                        it.copy(isLoading = false, signedIn = true)
                    }
                    else -> it.copy(isLoading = false, error = LoginError.Failed(result))
                }
            }
        }
    }

}
