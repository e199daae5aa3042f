/*
 * Declares the Room database at schema version 1, holding only ClientLog rows with its schema
 * exported, and exposes the DAO for them.
 */
package com.naver.series.analytics.internal.data.persistence

import androidx.room.Database
import androidx.room.RoomDatabase
import com.naver.series.analytics.internal.data.model.ClientLog

@Database(entities = [ClientLog::class], exportSchema = true, version = 1)
abstract class ClientLogDatabase : RoomDatabase() {
    abstract fun clientLogDao(): ClientLogDao
}
