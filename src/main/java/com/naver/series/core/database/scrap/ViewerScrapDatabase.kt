/*
 * Declares the Room database at schema version 1, holding only ViewerScrapEntity rows, with
 * ViewerScrapDao as its single accessor.
 */
package com.naver.series.core.database.scrap

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

import com.naver.series.data.model.database.converter.ServiceTypeConverter
import com.naver.series.data.model.database.scrap.ViewerScrapEntity

@Database(
    entities = [ViewerScrapEntity::class],
    exportSchema = true,
    version = 1
)

@TypeConverters(ServiceTypeConverter::class)

abstract class ViewerScrapDatabase : RoomDatabase() {
    abstract fun getViewerScrapDao(): ViewerScrapDao
}
