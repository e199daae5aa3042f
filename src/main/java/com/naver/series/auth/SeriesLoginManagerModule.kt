package com.naver.series.auth

import com.naver.series.login.SeriesLoginManager
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

// SeriesLoginManager 의존성 제공 모듈
@InstallIn(SingletonComponent::class)
@Module
class SeriesLoginManagerModule {
    /**
     * Unscoped; every injection gets the one SLoginManager object.
     */
    @Provides
    fun provideLoginManager(): SeriesLoginManager = SLoginManager
}
