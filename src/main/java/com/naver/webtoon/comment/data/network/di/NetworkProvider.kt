/*
 * Builds the single Retrofit instance for the comment API. provideRetrofit takes the qualified
 * Gson and the application context and assembles an OkHttp client with six interceptors. It then
 * points Retrofit at a base URL taken from a system property or, failing that, from the current
 * CommentPhase. Because the binding is a singleton, the URL and the interceptor chain are fixed
 * when it is first injected, and a later phase change does not rebuild them.
 */
package com.naver.webtoon.comment.data.network.di

import android.content.Context
import com.google.gson.Gson
import com.naver.webtoon.comment.data.network.interceptor.CacheInterceptor
import com.naver.webtoon.comment.data.network.interceptor.CommonHeaderInterceptor
import com.naver.webtoon.comment.data.network.interceptor.CuidInterceptor
import com.naver.webtoon.comment.data.network.interceptor.GatewayAuthInterceptor
import com.naver.webtoon.comment.data.network.interceptor.LoggingInterceptorDeco
import com.naver.webtoon.comment.data.network.interceptor.TokenInterceptor
import com.naver.webtoon.comment.manager.CommentNetworkManager
import com.naver.webtoon.comment.manager.CommentPhase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
@InstallIn(SingletonComponent::class)
object NetworkProvider {

    /**
     * Used with TimeUnit.MILLISECONDS below, so 30_000 gives a 30-second connect, read and write
     * timeout.
     */
    private const val DEFAULT_TIMEOUT_SECONDS = 30_000L

    /**
     * Get base url by current phase; the system property comment.api.baseUrl points the SDK at another
     * server (the local API stand-in on a development machine)
     */
    private fun getBaseUrl(): String = System.getProperty("comment.api.baseUrl") ?: when (CommentNetworkManager.phase) {
        // Retrofit rejects a base URL whose path does not end in a slash, so an override given
        // through the property must keep the trailing slash that these phase URLs have.
        CommentPhase.DEV -> "https://dev.comments.example/api/"
        CommentPhase.STAGE -> "https://stage.comments.example/api/"
        CommentPhase.REAL -> "https://comments.example/api/"
    }

    /**
     * Application interceptors run in the order added. Headers, cuid and token are applied before
     * CacheInterceptor, so a cache hit returns without reaching GatewayAuthInterceptor,
     * LoggingInterceptorDeco or the network. Those later interceptors see only requests that were
     * not served from the cache.
     */
    private fun getOkhttpClient(
        gson: Gson,
        context: Context,
        commentNetworkManager: CommentNetworkManager? = null,
    ): OkHttpClient = OkHttpClient.Builder()
        .addInterceptor(CommonHeaderInterceptor(commentNetworkManager))
        .addInterceptor(CuidInterceptor(gson, commentNetworkManager))
        .addInterceptor(TokenInterceptor())
        .addInterceptor(CacheInterceptor(context))
        .addInterceptor(GatewayAuthInterceptor(commentNetworkManager))
        .addInterceptor(LoggingInterceptorDeco(commentNetworkManager))
        .connectTimeout(DEFAULT_TIMEOUT_SECONDS, TimeUnit.MILLISECONDS)
        .readTimeout(DEFAULT_TIMEOUT_SECONDS, TimeUnit.MILLISECONDS)
        .writeTimeout(DEFAULT_TIMEOUT_SECONDS, TimeUnit.MILLISECONDS)
        .build()

    private fun getRetrofit(
        gson: Gson,
        okHttpClient: OkHttpClient,
    ): Retrofit = Retrofit.Builder()
        .baseUrl(getBaseUrl())
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .build()

    /**
     * Constructing the client here also runs CacheInterceptor's constructor, which sets the shared
     * cache directory as a side effect.
     */
    @Singleton
    @Provides
    @CommentRetrofit
    fun provideRetrofit(
        @CommentGson gson: Gson,
        @ApplicationContext context: Context,
    ): Retrofit = run {
        // No manager is passed, so CommonHeaderInterceptor resolves
        // CommentNetworkManager.instance on every access.
        val okHttpClient = getOkhttpClient(gson, context)
        getRetrofit(gson, okHttpClient)
    }
}
