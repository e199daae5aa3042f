/*
 * Supplies a single SeriesBuildConfigImpl as the app-wide SeriesBuildConfig.
 */
package com.naver.series.di

import com.naver.series.core.SeriesBuildConfigImpl
import com.naver.series.core.architecture.SeriesBuildConfig
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * Binds SeriesBuildConfig to SeriesBuildConfigImpl in SingletonComponent.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class SeriesBuildConfigModule {
    /**
     * The provider sits in a companion object because the module class is abstract, so Dagger
     * calls it without a module instance.
     */
    companion object {
        @Provides
        @Singleton
        fun provideSeriesBuildConfig(): SeriesBuildConfig = SeriesBuildConfigImpl()
    }
}
