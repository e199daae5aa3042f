package com.naver.series.data.login.repository

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Installed in SingletonComponent; this module declares no bindings of its own.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class DIModule
