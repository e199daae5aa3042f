package com.naver.series.data.novelviewer

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * This empty Hilt module is installed in the singleton component and declares no bindings.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class DIModule
