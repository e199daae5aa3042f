package com.naver.series.data.developersetting

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Empty Hilt module in the singleton component; it declares no bindings.
 */
@InstallIn(SingletonComponent::class)
@Module
abstract class DIModule
