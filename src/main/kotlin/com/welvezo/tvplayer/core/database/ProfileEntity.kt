/*
 * Stores each profile as one Room row; an id of 0 lets Room generate the key on insert.
 */
package com.welvezo.tvplayer.core.database

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "profiles")
data class ProfileEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val name: String,
    val color: Int,
    val kids: Boolean,
    val pinHash: String?,
    val createdAt: Long,
)
