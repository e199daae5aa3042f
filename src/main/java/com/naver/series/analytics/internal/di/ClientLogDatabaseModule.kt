/*
 * Provides the Room client-log database as one app-wide instance built from the application
 * context, and hands out its DAO.
 */
package com.naver.series.analytics.internal.di

import android.content.Context
import androidx.room.Room
import com.naver.series.analytics.internal.data.persistence.ClientLogDao
import com.naver.series.analytics.internal.data.persistence.ClientLogDatabase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
internal class ClientLogDatabaseModule {
    /**
     * Not scoped, but every DAO comes from the one singleton database.
     */
    @Provides
    fun provideClientLogDao(clientLogDatabase: ClientLogDatabase): ClientLogDao = clientLogDatabase.clientLogDao()

    @Provides
    @Singleton
    fun provideClientLogDatabase(
        @ApplicationContext appContext: Context,
    ): ClientLogDatabase =
        Room
            .databaseBuilder(
                appContext,
                ClientLogDatabase::class.java,
                "client_log_database",
            ).build()

    companion object
}
