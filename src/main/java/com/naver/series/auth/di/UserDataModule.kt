/*
 * Makes each table accessor of SeriesDatabase injectable on its own across the app. Every provider
 * takes the SeriesDatabase that Hilt supplies and returns one of its accessor objects, so callers
 * depend on a narrow interface instead of the whole database. With @Singleton in
 * SingletonComponent, each getter runs at most once and its result is shared for the life of the
 * component.
 */
package com.naver.series.auth.di

import com.naver.series.core.database.download.DownloadDataAccess
import com.naver.series.core.database.download.DownloadVolumeDataAccess
import com.naver.series.core.database.notification.SavedNotificationDataAccess
import com.naver.series.core.database.readrecord.ReadHistoryDataAccess
import com.naver.series.core.database.recentread.RecentReadDataAccess
import com.naver.series.core.database.rightcontents.RightContentsDataAccess
import com.naver.series.core.database.user.UserMetaDataAccess
import com.naver.series.core.database.SeriesDatabase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class UserDataModule {

    /**
     * If SeriesDatabase has no binding in the singleton graph, Dagger fails at build time for
     * every provider here.
     */
    @Provides
    @Singleton
    fun providesDownloadDataAccess(database: SeriesDatabase): DownloadDataAccess {
        return database.getDownloadDao()
    }

    @Provides
    @Singleton
    fun providesDownloadVolumeDataAccess(database: SeriesDatabase): DownloadVolumeDataAccess {
        return database.getDownloadVolumeDao()
    }

    @Provides
    @Singleton
    fun providesReadHistoryDataAccess(database: SeriesDatabase): ReadHistoryDataAccess {
        return database.getReadHistoryDao()
    }

    @Provides
    @Singleton
    fun providesRecentReadContentsDataAccess(database: SeriesDatabase): RecentReadDataAccess {
        // The method name says RecentReadContents, but the bound type is RecentReadDataAccess, and
        // Dagger resolves injections by that type.
        return database.getRecentReadContentsDao()
    }

    @Provides
    @Singleton
    fun providesRightContentsDataAccess(database: SeriesDatabase): RightContentsDataAccess {
        return database.getRightContentsDao()
    }

    @Provides
    @Singleton
    fun providesSavedNotificationDataAccess(database: SeriesDatabase): SavedNotificationDataAccess {
        return database.getSavedNotificationDataDao()
    }

    @Provides
    @Singleton
    fun providesUserMetaDataAccess(database: SeriesDatabase): UserMetaDataAccess {
        return database.getUserMetaDao()
    }
}
