/*
 * Declares a Hilt module installed in the singleton component that provides no bindings.
 */
package com.naver.series.home.content.event.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class EventModule
