package com.naver.series.di

import android.content.Context
import androidx.work.WorkManager
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

/**
 * WorkManager of the application (WorkManagerModule_WorkManagerFactory calls provideWorkManager).
 * WorkManager.getInstance initializes it on first use through the application's
 * Configuration.Provider, so workers are built by the HiltWorkerFactory.
 */
@InstallIn(SingletonComponent::class)
@Module
class WorkManagerModule {

    @Provides
    fun provideWorkManager(@ApplicationContext context: Context): WorkManager = WorkManager.getInstance(context)
}
