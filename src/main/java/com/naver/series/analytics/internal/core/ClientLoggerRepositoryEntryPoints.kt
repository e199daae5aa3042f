/*
 * Exposes the LoggerRepository from the Hilt singleton component through an early entry point.
 * This lets code that runs before Application injection, such as the startup initializer, obtain
 * it from any Context.
 */
package com.naver.series.analytics.internal.core

import android.content.Context
import com.naver.series.analytics.internal.data.repository.LoggerRepository
import dagger.hilt.InstallIn
import dagger.hilt.android.EarlyEntryPoint
import dagger.hilt.android.EarlyEntryPoints
import dagger.hilt.components.SingletonComponent

@EarlyEntryPoint
@InstallIn(SingletonComponent::class)
internal interface ClientLoggerRepositoryEntryPoints {
    val loggerRepository: LoggerRepository

    companion object {
        fun fromContext(context: Context): ClientLoggerRepositoryEntryPoints {
            // Uses the application context, so passing an Activity or Service context resolves the
            // same singleton component.
            return EarlyEntryPoints.get(
                context.applicationContext,
                ClientLoggerRepositoryEntryPoints::class.java
            )
        }
    }
}
