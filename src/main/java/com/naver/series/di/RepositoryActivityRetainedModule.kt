package com.naver.series.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityRetainedComponent
import com.naver.series.data.contents.home.BundleVolumeListRepositoryImpl
import com.naver.series.domain.repository.contentshome.BundleVolumeListRepository
import dagger.Binds

/**
 * Installed in ActivityRetainedComponent (its implementation is @ActivityRetainedScoped); binds the interface below to it.
 */
@Module
@InstallIn(ActivityRetainedComponent::class)
abstract class RepositoryActivityRetainedModule {
    @Binds
    abstract fun bindBundleVolumeListRepository(impl: BundleVolumeListRepositoryImpl): BundleVolumeListRepository
}
