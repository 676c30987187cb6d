package com.welvezo.tvplayer.core.data.settings

import com.welvezo.tvplayer.core.database.AccountSettingEntity
import com.welvezo.tvplayer.core.database.AromaDatabase
import kotlinx.coroutines.flow.Flow

/** Key/value settings kept in the database (`account_settings`), so they go with the account's data. */
class AccountSettings(private val db: AromaDatabase) {
    suspend operator fun get(key: String): String? = db.user().setting(key)

    fun flow(key: String): Flow<String?> = db.user().settingFlow(key)

    /** A null [value] removes the key. */
    suspend fun put(key: String, value: String?) {
        if (value == null) db.user().removeSetting(key) else db.user().putSetting(AccountSettingEntity(key, value))
    }
}
