/*
 * Opens the database at the given file's absolute path with the bundled SQLite driver, through
 * build.
 */
package com.welvezo.tvplayer.core.database

import androidx.room.Room
import androidx.sqlite.driver.bundled.BundledSQLiteDriver
import java.io.File

fun AromaDatabase.Companion.create(file: File): AromaDatabase =
    build(
        Room.databaseBuilder<AromaDatabase>(name = file.absolutePath),
        BundledSQLiteDriver(),
    )
