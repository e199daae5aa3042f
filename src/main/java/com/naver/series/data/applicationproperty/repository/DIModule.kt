package com.naver.series.data.applicationproperty.repository

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Installed in the singleton component. It declares no bindings.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class DIModule {
}
