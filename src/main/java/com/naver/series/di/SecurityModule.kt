package com.naver.series.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import com.naver.series.core.secrets.SeriesKeybox
import com.naver.series.core.secrets.SeriesKeyboxImpl
import dagger.Binds

/**
 * Installed in SingletonComponent; binds each interface below to its implementation.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class SecurityModule {
    @Binds
    abstract fun bindSeriesKeybox(impl: SeriesKeyboxImpl): SeriesKeybox
}
