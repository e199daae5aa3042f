/*
 * Creates a new GfpPropertyManager for each injection, since the provider has no scope annotation.
 */
package com.naver.series.di

import com.naver.series.advertisement.gfp.GfpPropertyManager
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@InstallIn(SingletonComponent::class)
@Module
class GfpModule {
    @Provides
    fun provideGfpPropertyManager() = GfpPropertyManager()
}
