/*
 * Hilt module installed in the singleton component; whenever SyncRecentReadRepository is injected,
 * SyncRecentReadRepositoryImpl is supplied.
 */
package com.naver.series.locker.recentread.di

import com.naver.series.data.recentread.repository.SyncRecentReadRepositoryImpl
import com.naver.series.domain.repository.recentread.SyncRecentReadRepository
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class RecentReadModule {

    @Binds
    abstract fun bindsRecentReadSyncDataRepository(
        repository: SyncRecentReadRepositoryImpl
    ): SyncRecentReadRepository
}
