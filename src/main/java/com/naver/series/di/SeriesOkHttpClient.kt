package com.naver.series.di

import javax.inject.Qualifier

/**
 * Qualifier of the series API OkHttpClient, kept apart from the unqualified client of NetworkModule.
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class SeriesOkHttpClient
