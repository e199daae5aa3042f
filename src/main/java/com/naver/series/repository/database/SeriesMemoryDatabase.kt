/*
 * Provides one process-wide, in-memory Room database that exposes three DAOs, and its contents
 * exist only while the process lives.
 */
package com.naver.series.repository.database

import androidx.room.Room
import androidx.room.RoomDatabase
import bm.TertiaryDao
import com.naver.series.SeriesApplication
import u20.SecondaryDao
import xl.PrimaryDao

abstract class SeriesMemoryDatabase : RoomDatabase() {

    abstract val primaryDao: PrimaryDao
    abstract val secondaryDao: SecondaryDao
    abstract val tertiaryDao: TertiaryDao

    companion object {
        // In-memory database, built on first access and shared afterwards.
        private val instance by lazy {
            Room.inMemoryDatabaseBuilder(
                SeriesApplication.context,
                SeriesMemoryDatabase::class.java
            ).build()
        }

        /**
         * SeriesApplication.context must be set before the first call, because that call builds
         * the database.
         */
        fun getInstance(): SeriesMemoryDatabase = instance
    }
}
