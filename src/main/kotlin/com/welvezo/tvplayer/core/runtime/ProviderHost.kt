package com.welvezo.tvplayer.core.runtime

import com.welvezo.tvplayer.core.branding.Branding
import com.welvezo.tvplayer.core.data.remote.ProviderDirectory
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Switches between providers without restarting, by holding one container per
 * provider code and rebuilding it when the code changes.
 */
class ProviderHost<C : SharedContainer>(
    val directory: ProviderDirectory,
    private val baseBranding: Branding,
    private val newContainer: (Branding) -> C,
) {
    private val _code = MutableStateFlow(directory.chosen)

    /** The chosen provider code, or null when none is chosen. */
    val code: StateFlow<String?> = _code

    /**
     * Only one container is held at a time. Building one for a different code replaces it.
     */
    private var current: Pair<String, C>? = null

    /**
     * The container for [code]. Reused if it already exists for that code, rebuilt if the
     * code has changed.
     */
    fun container(code: String): C {
        current?.let { (heldCode, container) ->
            if (heldCode == code) return container
        }

        // Cancel the outgoing container's scope so its work doesn't outlive the switch.
        current?.second?.appScope?.cancel()

        // Reached only when nothing is held or the code differs, after the old scope is cancelled.
        val built = newContainer(brandingFor(code))
        current = code to built
        return built
    }

    /** The branding for [code], keeping the base build's own provider code alongside. */
    fun brandingFor(code: String) =
        baseBranding.copy(
            providerCode = code,
            appProviderCode = baseBranding.providerCode,
        )

    /** Remember which provider the user chose — lives outside any container. */
    fun choose(code: String) {
        // Saved before the flow updates, so collectors reacting to the new code find
        // directory.chosen already set.
        directory.choose(code)
        _code.value = code
    }

    /** Back to the chooser: log out and forget the chosen provider. */
    suspend fun change() {
        // Logs out but keeps the container held, so a later container() call with the same code
        // reuses it.
        current?.second?.logout()
        directory.forget()
        _code.value = null
    }

    /**
     * With no provider chosen yet, adopts the build's own provider if it is already
     * signed in there.
     */
    fun adoptExisting(signedIn: (C) -> Boolean) {
        if (directory.chosen != null) return
        val own = baseBranding.providerCode ?: return
        // The container for own is built and kept even when signedIn returns false.
        if (signedIn(container(own))) {
            choose(own)
        }
    }
}
