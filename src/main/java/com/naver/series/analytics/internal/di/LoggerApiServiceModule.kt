/*
 * Supplies the logger's coroutine scope and its Retrofit API service. The scope runs on the IO
 * dispatcher under a supervisor job. The API service comes from the singleton
 * LoggerRetrofitServices, so repeated injections share one Retrofit client.
 */
package com.naver.series.analytics.internal.di

import com.naver.series.analytics.internal.data.repository.LoggerApiService
import com.naver.series.analytics.internal.data.repository.LoggerRetrofitServices
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import timber.log.Timber

@Module
@InstallIn(SingletonComponent::class)
internal class LoggerApiServiceModule {

    /**
     * Unscoped, so each injection gets a new scope with its own SupervisorJob, and cancelling one
     * leaves the others running.
     */
    @Provides
    fun provideClientLoggerCoroutineScope(): CoroutineScope {
        // SupervisorJob keeps one failed child from cancelling its siblings, and the handler logs
        // uncaught exceptions from launched coroutines instead of passing them to the thread's
        // crash handler.
        return CoroutineScope(
            SupervisorJob()
                .plus(Dispatchers.IO)
                .plus(CoroutineName("ClientLoggerCoroutineScope"))
                .plus(
                    object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
                        CoroutineExceptionHandler {
                        override fun handleException(
                            context: CoroutineContext,
                            exception: Throwable
                        ) {
                            Timber.e(exception)
                        }
                    },
                )
        )
    }

    @Provides
    fun provideLoggerApiService(loggerRetrofitServices: LoggerRetrofitServices): LoggerApiService =
        loggerRetrofitServices.getApiService()
}
