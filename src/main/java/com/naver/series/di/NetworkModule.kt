/*
 * Provides the unqualified OkHttpClient, separate from the qualified clients in ApiServiceModule,
 * with 60-second connect, read and write timeouts of 60000 ms each. @Reusable lets Dagger reuse a
 * built client but does not promise a single instance.
 */
package com.naver.series.di

import dagger.Module
import dagger.Provides
import dagger.Reusable
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

@InstallIn(SingletonComponent::class)
@Module
class NetworkModule {
    companion object {
        private const val CONNECT_TIMEOUT = 60000L
        private const val READ_TIMEOUT = 60000L
        private const val WRITE_TIMEOUT = 60000L
    }

    @Provides
    @Reusable
    fun provideOkHttpClient(): OkHttpClient {
        return OkHttpClient.Builder()
            .connectTimeout(CONNECT_TIMEOUT, TimeUnit.MILLISECONDS)
            .readTimeout(READ_TIMEOUT, TimeUnit.MILLISECONDS)
            .writeTimeout(WRITE_TIMEOUT, TimeUnit.MILLISECONDS)
            .build()
    }
}
