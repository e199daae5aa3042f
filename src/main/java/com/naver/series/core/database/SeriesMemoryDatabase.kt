/*
 * Holds one process-wide Room database kept in memory, so its license cache, download session and
 * recent-read tables start empty at each launch and vanish with the process. getInstance builds it
 * on the first call through a lazy value and returns that same object afterwards.
 */
package com.naver.series.core.database

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.naver.series.SeriesApplication
import com.naver.series.core.database.download.DownloadSessionDao
import com.naver.series.core.database.license.ContentsLicenseCacheDao
import com.naver.series.core.database.recentread.RecentReadCacheDAO
import com.naver.series.data.model.database.contents.ContentsLicenseCacheEntity
import com.naver.series.data.model.database.converter.Converters
import com.naver.series.data.model.database.download.DownloadSessionEntity
import com.naver.series.data.model.database.recentread.RecentReadCacheEntity

/**
 *  메모리에서 동작하는 Room DB.
 *  실제 파일 시스템을 접근하지 않기 때문에 Disk I/O가 필요한 시나리오에는 부적합함.
 *  현재 앱 라이프사이클 동안만 데이터 유지되는 케이스에 적합.
 */

@Database(
    entities = [
        ContentsLicenseCacheEntity::class,
        DownloadSessionEntity::class,
        RecentReadCacheEntity::class
    ],
    exportSchema = false,
    version = 3
)
/**
 * Converters is registered for the whole database, so its conversions are available to every
 * entity and DAO listed here.
 */
@TypeConverters(Converters::class)
abstract class SeriesMemoryDatabase : RoomDatabase() {
    abstract fun downloadSessionDao(): DownloadSessionDao
    abstract fun contentsLicenseCacheDao(): ContentsLicenseCacheDao
    abstract fun recentReadCacheDao(): RecentReadCacheDAO

    companion object {

        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls still build only one
         * database.
         */
        private val instanceLazy = lazy { createInMemoryDatabase() }

        private fun createInMemoryDatabase(): SeriesMemoryDatabase {
            // SeriesApplication.instance is read only when the first getInstance call runs, so it
            // must be set before then.
            return Room
                .inMemoryDatabaseBuilder(
                    context = SeriesApplication.instance,
                    SeriesMemoryDatabase::class.java
                )
                .build()
        }
        fun getInstance(): SeriesMemoryDatabase {
            return instanceLazy.value
        }
    }
}
