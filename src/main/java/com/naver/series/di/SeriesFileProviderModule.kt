package com.naver.series.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import com.naver.series.domain.common.SeriesFileProvider
import com.naver.series.download.file.SeriesFileProviderImpl
import dagger.Binds

/**
 * Installed in SingletonComponent; binds each interface below to its implementation.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class SeriesFileProviderModule {
    @Binds
    abstract fun bindSeriesFileProvider(impl: SeriesFileProviderImpl): SeriesFileProvider
}
