/*
 * Declares a Dagger module with no bindings.
 */
package com.naver.series.di

import dagger.Module

@Module
class LoggingModule
