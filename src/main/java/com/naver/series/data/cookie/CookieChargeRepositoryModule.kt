/*
 * Binds CookieChargeRepository in the singleton graph, choosing the store-specific implementation
 * at the moment it is provided.
 */
package com.naver.series.data.cookie

import com.naver.series.core.environment.ApplicationInfo
import com.naver.series.domain.repository.cookie.CookieChargeRepository

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
internal class CookieChargeRepositoryModule {
    /**
     * Tablets get the OneStore repository and all other devices the Play Store one; Dagger still
     * constructs both, because both are plain parameters.
     */
    @Provides
    fun selectRepository(
        applicationInfo: ApplicationInfo,
        playstoreRepository: CookieChargePlaystoreRepositoryImpl,
        onestoreRepository: CookieChargeOnestoreRepositoryImpl,
    ): CookieChargeRepository =
        if (applicationInfo.isTablet) onestoreRepository else playstoreRepository
}
