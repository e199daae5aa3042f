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
     * Both the RoomDatabase binding and the SeriesDatabase binding resolve through
     * SeriesDatabase.getInstance(). The injected Context is not passed to it.
     */
    @Provides
    fun provideRoomDatabase(@ApplicationContext context: Context): RoomDatabase {
        return SeriesDatabase.getInstance()
    }

    @Provides
    fun provideSeriesDatabase(@ApplicationContext context: Context): SeriesDatabase =
        SeriesDatabase.getInstance()

    /**
     * DAO providers are unscoped, so each injection reads the database accessor again.
     */
    @Provides
    fun provideEndContentsDao(database: SeriesDatabase): EndContentsDao {
        return database.endContentsDao
    }

    @Provides
    fun provideMultiPurchaseVolumeDao(database: SeriesDatabase): MultiPurchaseVolumeDAO {
        return database.multiPurchaseVolumeDao
    }

    @Provides
    fun provideMultiPurchaseCheckoutDao(database: SeriesDatabase): MultiPurchaseCheckoutDao {
        return database.multiPurchaseCheckoutDao
    }

    @Provides
    fun provideRightContentsDao(database: SeriesDatabase): RightContentsDao {
        return database.rightContentsDao
    }

    /**
     * Reads from SeriesDatabase.getInstance() directly instead of taking the SeriesDatabase
     * parameter. It goes through the same accessor.
     */
    @Provides
    fun provideUserMetaDao(): UserMetaDao {
        return SeriesDatabase.getInstance().userMetaDao
    }

    @Provides
    fun provideRecentReadDao(database: SeriesDatabase): RecentReadDao {
        return database.recentReadDao
    }

    @Provides
    fun provideDownloadStateDao(database: SeriesDatabase): DownloadStateDao {
        return database.downloadStateDao
    }

    @Provides
    fun provideDownloadVolumeDao(database: SeriesDatabase): DownloadVolumeDao {
        return database.downloadVolumeDao
    }

    @Provides
    fun provideDownloadRequestDao(database: SeriesDatabase): DownloadRequestDao {
        return database.downloadRequestDao
    }

    /**
     * DownloadSessionDao and RecentReadCacheDAO come from SeriesMemoryDatabase, not
     * SeriesDatabase. Moving a DAO between the two changes which database holds its rows.
     */
    @Provides
    fun provideSeriesMemoryDatabase(@ApplicationContext context: Context): SeriesMemoryDatabase =
        SeriesMemoryDatabase.getInstance()

    /**
     * SeriesMemoryDatabase exposes its DAOs as methods, while SeriesDatabase DAOs are read as
     * properties.
     */
    @Provides
    fun provideDownloadSessionDao(database: SeriesMemoryDatabase): DownloadSessionDao {
        return database.downloadSessionDao()
    }

    @Provides
    fun provideSavedNotificationDataDao(database: SeriesDatabase): SavedNotificationDataDao {
        return database.savedNotificationDataDao
    }

    @Provides
    fun provideSearchHistoryDao(database: SeriesDatabase): SearchHistoryDao {
        return database.searchHistoryDao
    }

    @Provides
    fun provideSpeechHistoryDao(database: SeriesDatabase): SpeechHistoryDAO {
        return database.speechHistoryDao
    }

    @Provides
    fun provideViewerSetupModelDao(database: SeriesDatabase): ViewerSetupModelDao {
        return database.viewerSetupModelDao
    }

    @Provides
    fun provideRecentReadCacheDao(database: SeriesMemoryDatabase): RecentReadCacheDAO {
        return database.recentReadCacheDao()
    }

    @Provides
    fun provideReadHistoryDao(database: SeriesDatabase): ReadHistoryDao =
        database.readHistoryDao

    @Provides
    fun provideReadRecordCacheDao(database: SeriesDatabase): ReadRecordCacheDAO =
        database.readRecordCacheDao

    @Provides
    fun provideRecommendFilterDao(database: SeriesDatabase): RecommendFilterDao =
        database.recommendFilterDao

    @Provides
    fun provideLockerUserRecentReadContentsDao(database: SeriesDatabase): LockerUserRecentReadContentsDao =
        database.lockerUserRecentReadContentsDao
}
