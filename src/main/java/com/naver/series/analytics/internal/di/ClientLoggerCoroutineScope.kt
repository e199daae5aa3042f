/*
 * Dagger qualifier kept in compiled binaries but invisible to reflection.
 */
package com.naver.series.analytics.internal.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class ClientLoggerCoroutineScope
