package com.welvezo.tvplayer.core.database

import androidx.room.RoomDatabaseConstructor

/** Hands Room the database class that [AromaDatabase_Impl] implements. */
internal object AromaDatabaseConstructor : RoomDatabaseConstructor<AromaDatabase> {
    /**
     * Room calls this to obtain the database instance it builds.
     */
    override fun initialize(): AromaDatabase = AromaDatabase_Impl()
}
