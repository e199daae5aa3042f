package com.naver.series.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Empty module installed in SingletonComponent; it adds no bindings.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class SecurityModule {
}
