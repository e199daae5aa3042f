/*
 * Hilt singleton-scoped wiring that builds a single Room database file for viewer scraps and
 * exposes its DAO for injection.
 */
package com.naver.series.core.database.di

import android.content.Context
import androidx.room.Room
import com.naver.series.core.database.scrap.ViewerScrapDao
import com.naver.series.core.database.scrap.ViewerScrapDatabase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
internal class DatabaseModule {

    @Provides
    @Singleton
    fun provideNovelViewerScrapDatabase(
        @ApplicationContext
        context: Context,
    ): ViewerScrapDatabase =
        Room.databaseBuilder(context, ViewerScrapDatabase::class.java, "novel_viewer_scrap_database")
            .build()

    /**
     * Unscoped, but it reads the DAO from the singleton database above, so every consumer works
     * against the same database instance.
     */
    @Provides
    fun provideNovelViewerScrapDao(novelViewerScrapDatabase: ViewerScrapDatabase): ViewerScrapDao =
        novelViewerScrapDatabase.getViewerScrapDao()

    companion object
}
