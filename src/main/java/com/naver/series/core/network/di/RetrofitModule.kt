/*
 * Exposes the MemberApiService held by RetrofitServices to Hilt as a singleton, so consumers can
 * inject the service directly.
 */
package com.naver.series.core.network.di

import com.naver.series.core.network.retrofit.RetrofitServices
import com.naver.series.core.network.service.MemberApiService
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class RetrofitModule {
    @Provides
    @Singleton
    fun providesMemberApiService(
        retrofitServices: RetrofitServices
    ):MemberApiService {
        // The singleton scope caches the first instance returned here for the component's
        // lifetime.
        return retrofitServices.memberApiService
    }
}
