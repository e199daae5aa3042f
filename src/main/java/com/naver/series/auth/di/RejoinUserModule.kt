/*
 * Declares a Hilt module with no bindings, installed in the application-wide singleton component.
 */
package com.naver.series.auth.di

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class RejoinUserModule
