package com.naver.series.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityRetainedComponent

/**
 * Empty module installed in ActivityRetainedComponent; it adds no bindings.
 */
@Module
@InstallIn(ActivityRetainedComponent::class)
abstract class RepositoryActivityRetainedModule {
}
