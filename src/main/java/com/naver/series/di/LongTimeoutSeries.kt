package com.naver.series.di

import javax.inject.Qualifier

/**
 * Qualifier of the SeriesApiService whose client waits longer for a response.
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class LongTimeoutSeries
