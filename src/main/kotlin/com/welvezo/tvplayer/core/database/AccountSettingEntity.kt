package com.welvezo.tvplayer.core.database

import androidx.room.Entity
import androidx.room.PrimaryKey

/** One key/value setting of the signed-in account. */
@Entity(tableName = "account_settings")
data class AccountSettingEntity(
    @PrimaryKey val key: String,
    val value: String,
)
