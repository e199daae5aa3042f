/*
 * Hands out the Room databases and their DAOs. SeriesDatabase and SeriesMemoryDatabase are both
 * reached through their own getInstance(), never built from the injected Context. Each DAO
 * provider then calls one getter on the database it takes. No provider is scoped, so every
 * injection repeats the getInstance() and getter calls and receives whatever they return.
 */
package com.naver.series.di

import android.content.Context
import androidx.room.RoomDatabase
import com.naver.series.core.database.SeriesDatabase
import com.naver.series.core.database.SeriesMemoryDatabase
import com.naver.series.core.database.download.DownloadRequestDao
import com.naver.series.core.database.download.DownloadSessionDao
import com.naver.series.core.database.download.DownloadStateDao
import com.naver.series.core.database.download.DownloadVolumeDao
import com.naver.series.core.database.end.EndContentsDao
import com.naver.series.core.database.end.MultiPurchaseCheckoutDao
import com.naver.series.core.database.end.MultiPurchaseVolumeDAO
import com.naver.series.core.database.end.ReadHistoryDao
import com.naver.series.core.database.locker.RecentReadDao
import com.naver.series.core.database.locker.RightContentsDao
import com.naver.series.core.database.notification.SavedNotificationDataDao
import com.naver.series.core.database.readrecord.ReadRecordCacheDAO
import com.naver.series.core.database.recentread.LockerUserRecentReadContentsDao
import com.naver.series.core.database.recentread.RecentReadCacheDAO
import com.naver.series.core.database.recommend.RecommendFilterDao
import com.naver.series.core.database.search.SearchHistoryDao
import com.naver.series.core.database.speechhistory.SpeechHistoryDAO
import com.naver.series.core.database.user.UserMetaDao
import com.naver.series.core.database.viewer.ViewerSetupModelDao
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

@InstallIn(SingletonComponent::class)
@Module
class DaoModule {
    /**
     * Gives code that asks for the plain RoomDatabase type the object SeriesDatabase.getInstance()
     * returns, the same call provideSeriesDatabase makes.
     */
    @Provides
    fun provideRoomDatabase(@ApplicationContext context: Context): RoomDatabase {
        return SeriesDatabase.getInstance()
    }

    @Provides
    fun provideSeriesDatabase(@ApplicationContext context: Context): SeriesDatabase =
        SeriesDatabase.getInstance()

    /**
     * The DAO providers below follow this pattern: a new DAO needs a getter on its database class
     * plus a provider here that takes the database owning its table.
     */
    @Provides
    fun provideEndContentsDao(database: SeriesDatabase): EndContentsDao {
        return database.getEndContentsDao()
    }

    @Provides
    fun provideMultiPurchaseVolumeDao(database: SeriesDatabase): MultiPurchaseVolumeDAO {
        return database.getMultiPurchaseVolumeDao()
    }

    @Provides
    fun provideMultiPurchaseCheckoutDao(database: SeriesDatabase): MultiPurchaseCheckoutDao {
        return database.getMultiPurchaseCheckoutDao()
    }

    @Provides
    fun provideRightContentsDao(database: SeriesDatabase): RightContentsDao {
        return database.getRightContentsDao()
    }

    /**
     * Calls SeriesDatabase.getInstance() directly instead of taking the injected database, and
     * both routes end in that same call.
     */
    @Provides
    fun provideUserMetaDao(): UserMetaDao {
        return SeriesDatabase.getInstance().getUserMetaDao()
    }

    @Provides
    fun provideRecentReadDao(database: SeriesDatabase): RecentReadDao {
        return database.getRecentReadDao()
    }

    @Provides
    fun provideDownloadStateDao(database: SeriesDatabase): DownloadStateDao {
        return database.getDownloadStateDao()
    }

    @Provides
    fun provideDownloadVolumeDao(database: SeriesDatabase): DownloadVolumeDao {
        return database.getDownloadVolumeDao()
    }

    @Provides
    fun provideDownloadRequestDao(database: SeriesDatabase): DownloadRequestDao {
        return database.getDownloadRequestDao()
    }

    /**
     * The second database; providers taking this parameter, for the download session and
     * recent-read cache DAOs, get their DAOs from it rather than from SeriesDatabase.
     */
    @Provides
    fun provideSeriesMemoryDatabase(@ApplicationContext context: Context): SeriesMemoryDatabase =
        SeriesMemoryDatabase.getInstance()

    /**
     * SeriesMemoryDatabase exposes its DAOs as plain methods, while SeriesDatabase names them
     * getXxxDao().
     */
    @Provides
    fun provideDownloadSessionDao(database: SeriesMemoryDatabase): DownloadSessionDao {
        return database.downloadSessionDao()
    }

    @Provides
    fun provideSavedNotificationDataDao(database: SeriesDatabase): SavedNotificationDataDao {
        return database.getSavedNotificationDataDao()
    }

    @Provides
    fun provideSearchHistoryDao(database: SeriesDatabase): SearchHistoryDao {
        return database.getSearchHistoryDao()
    }

    @Provides
    fun provideSpeechHistoryDao(database: SeriesDatabase): SpeechHistoryDAO {
        return database.getSpeechHistoryDao()
    }

    @Provides
    fun provideViewerSetupModelDao(database: SeriesDatabase): ViewerSetupModelDao {
        return database.getViewerSetupModelDao()
    }

    @Provides
    fun provideRecentReadCacheDao(database: SeriesMemoryDatabase): RecentReadCacheDAO {
        // This cache DAO comes from SeriesMemoryDatabase, while ReadRecordCacheDAO below comes
        // from SeriesDatabase, so check which database owns an entity before moving a provider.
        return database.recentReadCacheDao()
    }

    @Provides
    fun provideReadHistoryDao(database: SeriesDatabase): ReadHistoryDao =
        database.getReadHistoryDao()

    @Provides
    fun provideReadRecordCacheDao(database: SeriesDatabase): ReadRecordCacheDAO =
        database.getReadRecordCacheDao()

    @Provides
    fun provideRecommendFilterDao(database: SeriesDatabase): RecommendFilterDao =
        database.getRecommendFilterDao()

    @Provides
    fun provideLockerUserRecentReadContentsDao(database: SeriesDatabase): LockerUserRecentReadContentsDao =
        database.getLockerUserRecentReadContentsDao()
}
