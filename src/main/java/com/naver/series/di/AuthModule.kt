package com.naver.series.di

import com.naver.series.auth.SLoginManager
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class AuthModule {
    /**
     * Hands out the SLoginManager object rather than an object built by Dagger.
     */
    @Provides
    fun provideLoginManager(): SLoginManager = SLoginManager
}
