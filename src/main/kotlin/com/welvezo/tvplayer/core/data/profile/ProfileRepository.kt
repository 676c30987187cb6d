package com.welvezo.tvplayer.core.data.profile

import com.welvezo.tvplayer.core.data.security.PinHasher
import com.welvezo.tvplayer.core.data.security.PinResult
import com.welvezo.tvplayer.core.data.settings.AccountSettings
import com.welvezo.tvplayer.core.data.settings.PinGuard
import com.welvezo.tvplayer.core.database.AromaDatabase
import com.welvezo.tvplayer.core.database.ProfileEntity
import com.welvezo.tvplayer.core.network.currentTimeMillis
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine

/**
 * Family profiles: the list, the current profile, a profile's PIN.
 *
 * A profile's PIN is checked through PinGuard under the key "profile:<id>".
 */
class ProfileRepository(
    private val db: AromaDatabase,
    private val settings: AccountSettings,
    private val guard: PinGuard,
) {
    private val dao get() = db.user()

    private val _currentId = MutableStateFlow(DEFAULT_ID)
    val currentId: StateFlow<Long> = _currentId.asStateFlow()

    val profiles: Flow<List<ProfileEntity>> = dao.profiles()

    /** The active profile; when the selected one is gone, the first in the list; null for an empty list. */
    val current: Flow<ProfileEntity?> = combine(profiles, currentId) {
            // Covers a selected id that is no longer in the list.
            list, id -> list.firstOrNull { it.id == id } ?: list.firstOrNull()
    }

    /** App start: creates profile 1 when there is none and restores the selected one. Returns the list. */
    suspend fun prepare(defaultName: String): List<ProfileEntity> {
        var list = dao.profileList()
        if (list.isEmpty()) {
            dao.insertProfile(
                ProfileEntity(
                    id = DEFAULT_ID, name = defaultName.take(MAX_NAME), color = 0,
                    kids = false, pinHash = null, createdAt = currentTimeMillis(),
                ),
            )
            list = dao.profileList()
        }
        val saved = settings.get(KEY_CURRENT)?.toLongOrNull()
        // A saved id that is missing, unparsable or no longer in the list falls back to the first
        // profile; the list is non-empty after the default insert.
        _currentId.value = list.firstOrNull { it.id == saved }?.id
            ?: list.first().id
        return list
    }

    /** True when the profile picker must be shown. */
    fun needsPicker(list: List<ProfileEntity>): Boolean = list.size > 1 || list.any { it.pinHash != null }

    /** Select a profile; when it has a PIN, check it. */
    suspend fun select(id: Long, pin: String?): PinResult {
        // Unknown id fails without changing the current profile.
        val profile = dao.profile(id) ?: return PinResult.Wrong(0)
        profile.pinHash?.let { hash ->
            val result = guard.check(target = "profile:$id", pin = pin.orEmpty(), storedHash = hash)
            if (result != PinResult.Ok) return result
        }
        _currentId.value = id
        settings.put(KEY_CURRENT, id.toString())
        return PinResult.Ok
    }

    /** Checks a PIN without switching profiles. */
    suspend fun verifyPin(id: Long, pin: String): PinResult {
        // Profiles without a PIN, and unknown ids, pass.
        val hash = dao.profile(id)?.pinHash ?: return PinResult.Ok
        return guard.check(target = "profile:$id", pin = pin, storedHash = hash)
    }

    /** A new profile; null when the limit is reached. Its colour is the first free one of the palette. */
    suspend fun add(name: String, kids: Boolean): Long? = db.transaction {
        val list = dao.profileList()
        // The limit is checked in the same transaction as the insert.
        if (list.size >= MAX_PROFILES) return@transaction null
        // Picks the lowest palette index no existing profile uses, e.g. colors 0, 1, 3 taken gives
        // 2.
        val color = (0 until PALETTE_SIZE).firstOrNull { c -> list.none { it.color == c } }
            ?: (list.size % PALETTE_SIZE)
        dao.insertProfile(
            ProfileEntity(
                name = cleanName(name), color = color, kids = kids, pinHash = null,
                createdAt = currentTimeMillis(),
            ),
        )
    }

    suspend fun rename(id: Long, name: String) {
        dao.profile(id)?.let { dao.updateProfile(it.copy(name = cleanName(name))) }
    }

    suspend fun setKids(id: Long, kids: Boolean) {
        dao.profile(id)?.let { dao.updateProfile(it.copy(kids = kids)) }
    }

    suspend fun setPin(id: Long, pin: String?) {
        dao.profile(id)?.let {
            dao.updateProfile(
                it.copy(pinHash = pin?.let { p -> withContext(Dispatchers.Default) { PinHasher.hash(p) } }),
            )
        }
    }

    /** False when the profile is the last one or does not exist. The profile's favorites, groups
     *  and history are deleted with it. */
    suspend fun delete(id: Long): Boolean = db.transaction {
        val list = dao.profileList()
        if (list.size <= 1) return@transaction false
        if (list.none { it.id == id }) return@transaction false
        db.library().clearFavorites(id)
        db.library().clearGroups(id)
        db.library().clearHistory(id)
        dao.deleteProfile(id)
        if (_currentId.value == id) {
            // The list was read before the delete and has more than one entry, so another profile
            // always exists here.
            val next = list.first { it.id != id }.id
            _currentId.value = next
            // Persisted so the next start does not restore a deleted id.
            settings.put(KEY_CURRENT, next.toString())
        }
        true
    }

    private fun cleanName(name: String): String {
        // Collapses whitespace and caps length, e.g. "  Anna   Maria " becomes "Anna Maria"; a
        // blank name becomes "?".
        val trimmed = name.trim().replace(Regex("\\s+"), " ").take(MAX_NAME)
        return trimmed.ifEmpty { "?" }
    }

    companion object {
        const val DEFAULT_ID = 1L
        const val MAX_PROFILES = 5
        const val MAX_NAME = 20
        const val PALETTE_SIZE = 6
        private const val KEY_CURRENT = "current_profile"
    }
}
