package com.naver.series.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import com.naver.series.common.log.TimberWrapper
import com.naver.series.core.architecture.Logger
import dagger.Binds

/**
 * Installed in SingletonComponent; binds the interface below to its implementation.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class LoggerModule {
    @Binds
    abstract fun bindLogger(impl: TimberWrapper): Logger
}
