/*
 * Registers a Hilt binding in the singleton component, so requests for the recent-read populate
 * repository interface receive the injected implementation class.
 */
package com.naver.series.data.di

import com.naver.series.data.repository.LegacyRecentReadContentsPopulateMockRepositoryImpl
import com.naver.series.domain.repository.LegacyRecentReadContentsPopulateMockRepository
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class RepositoryModule {
    /**
     * One shared instance serves the whole app lifetime.
     */
    @Singleton
    @Binds
    abstract fun bindLegacyRecentReadContentsMockRepository(
        impl: LegacyRecentReadContentsPopulateMockRepositoryImpl,
    ): LegacyRecentReadContentsPopulateMockRepository
}
