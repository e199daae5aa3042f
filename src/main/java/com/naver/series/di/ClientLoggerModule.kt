package com.naver.series.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import com.naver.series.analytics.external.core.ClientLogger
import com.naver.series.analytics.internal.core.ClientLoggerImpl
import dagger.Binds

/**
 * Installed in SingletonComponent; binds the interface below to its implementation.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class ClientLoggerModule {
    @Binds
    internal abstract fun bindClientLogger(impl: ClientLoggerImpl): ClientLogger
}
