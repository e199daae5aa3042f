/*
 * Builds and caches the OkHttp clients and Retrofit services for the member, Naver ID and series
 * APIs. Each public service is created on first access through its own lazy holder. The two series
 * services share one request chain: a cookie jar, user agent, platform query parameters and HMAC
 * signing. They differ only in 20-second versus one-minute timeouts. nidHttpClient and
 * seriesHttpClient are built eagerly at construction. On a rooted device, every client gets a
 * reflectively loaded interceptor first in its chain when that class can be instantiated.
 */
package com.naver.series.core.network.retrofit

import com.naver.series.core.device.clock.ServiceClock
import com.naver.series.core.environment.ApplicationInfo
import com.naver.series.core.network.okhttp.ApiQueryParamInterceptor
import com.naver.series.repository.remote.interceptor.HMACInterceptor
import com.naver.series.core.network.okhttp.N3RHMACInterceptor
import com.naver.series.core.network.okhttp.UserAgentRequestInterceptor
import com.naver.series.core.network.okhttp.WebCookieJar
import com.naver.series.core.network.okhttp.withDebugLogging
import com.naver.series.core.network.retrofit.converter.ResultUnwrapConverterFactory
import com.naver.series.core.network.service.MemberApiService
import com.naver.series.core.network.service.NidApiService
import com.naver.series.core.network.service.SeriesApiService
import com.naver.series.core.secrets.SeriesKeybox
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import kotlinx.serialization.json.Json
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import javax.inject.Inject
import com.naver.series.core.network.di.qualfier.FlipperOkhttpInterceptor

@Singleton
public class RetrofitServices @Inject constructor(
    private val jsonSerialization: Json,
    private val memberApiRetrofit: Retrofit.Builder,
    private val applicationInfo: ApplicationInfo,
    @FlipperOkhttpInterceptor private val flipperOkhttpInterceptor: Interceptor,
    private val seriesKeybox: SeriesKeybox,
    private val serviceClock: ServiceClock,
) {
    // Mock interceptor looked up by reflection; null when it cannot be created.
    private val benchmarkInterceptor: Interceptor? = if (applicationInfo.isRooted) {
        // Any exception from class lookup, the no-arg constructor or the cast leaves the
        // interceptor null, so clients are built without it.
        try {
            Class.forName("com.naver.series.benchmark.BenchmarkMockInterceptor")
                .getDeclaredConstructor()
                .newInstance() as Interceptor
        } catch (e: Exception) {
            null
        }
    } else {
        null
    }

    /**
     * Returns the same builder so it chains. Added before the other application interceptors, it
     * runs first because OkHttp calls them in the order they were added.
     */
    private fun OkHttpClient.Builder.applyBenchmarkInterceptor(): OkHttpClient.Builder {
        benchmarkInterceptor?.let { addInterceptor(it) }
        return this
    }

    /**
     * The lazy holder is synchronized by default, so this client is built once, on first creation
     * of seriesApiService, and then reused.
     */
    private val apiHttpClientLazy = lazy { createApiHttpClient() }
    private val apiHttpClient get() = apiHttpClientLazy.value

    private val longTimeoutHttpClientLazy = lazy { createLongTimeoutHttpClient() }
    private val longTimeoutHttpClient get() = longTimeoutHttpClientLazy.value

    /**
     * Eager initializer that calls applyBenchmarkInterceptor. It must stay declared after
     * benchmarkInterceptor, because Kotlin initializes properties top to bottom and would
     * otherwise see it still null.
     */
    private val nidHttpClient: OkHttpClient = OkHttpClient.Builder()
        .cookieJar(WebCookieJar())
        .applyBenchmarkInterceptor()
        .addInterceptor(UserAgentRequestInterceptor(applicationInfo.userAgent))
        .addInterceptor(HMACInterceptor())
        .connectTimeout(20, TimeUnit.SECONDS)
        .readTimeout(20, TimeUnit.SECONDS)
        .writeTimeout(20, TimeUnit.SECONDS)
        .build()

    /**
     * Unlike the API clients, this one has no cookie jar, user agent, query-parameter or HMAC
     * interceptors, only the benchmark interceptor, debug logging and the network interceptor.
     */
    public val seriesHttpClient: OkHttpClient = OkHttpClient.Builder()
        .applyBenchmarkInterceptor()
        .withDebugLogging(applicationInfo.isDebugBuild)
        .addNetworkInterceptor(flipperOkhttpInterceptor)
        .connectTimeout(20, TimeUnit.SECONDS)
        .readTimeout(20, TimeUnit.SECONDS)
        .writeTimeout(20, TimeUnit.SECONDS)
        .build()

    /**
     * Each service is built on first read of its public property, and later reads return the same
     * instance.
     */
    private val memberApiServiceLazy = lazy { createMemberApiService() }
    public val memberApiService: MemberApiService get() = memberApiServiceLazy.value

    private val nidApiServiceLazy = lazy { createNidApiService() }
    public val nidApiService: NidApiService get() = nidApiServiceLazy.value

    private val seriesApiServiceLazy = lazy { createSeriesApiService() }
    public val seriesApiService: SeriesApiService get() = seriesApiServiceLazy.value

    private val longTimeoutSeriesApiServiceLazy = lazy { createLongTimeoutSeriesApiService() }
    public val longTimeoutSeriesApiService: SeriesApiService get() = longTimeoutSeriesApiServiceLazy.value

    /**
     * Adds the converter to the injected builder instance itself. Base URL and client must already
     * be set on it, since Retrofit's build() fails without a base URL.
     */
    private fun createMemberApiService(): MemberApiService =
        memberApiRetrofit
            .addConverterFactory(jsonSerialization.asConverterFactory("application/json".toMediaType()))
            .build()
            .create(MemberApiService::class.java)

    private fun createNidApiService(): NidApiService =
        Retrofit.Builder()
            .baseUrl(NAVER_ID_BASE_URL)
            .addConverterFactory(jsonSerialization.asConverterFactory("application/json".toMediaType()))
            .client(nidHttpClient)
            .build()
            .create(NidApiService::class.java)

    /**
     * The HMAC interceptor comes after the query-parameter interceptor, so it sees the request
     * with those parameters already applied. The network interceptor sees the request after all
     * application interceptors have run.
     */
    private fun createApiHttpClient(): OkHttpClient =
        OkHttpClient.Builder()
            .cookieJar(WebCookieJar())
            .applyBenchmarkInterceptor()
            .withDebugLogging(applicationInfo.isDebugBuild)
            .addNetworkInterceptor(flipperOkhttpInterceptor)
            .addInterceptor(UserAgentRequestInterceptor(applicationInfo.userAgent))
            .addInterceptor(ApiQueryParamInterceptor(PLATFORM_TYPE, needAcceptProfile = true))
            .addInterceptor(N3RHMACInterceptor(applicationInfo.buildType.orEmpty(), hmacVersion = 0, hmacKey = seriesKeybox.seriesGeneralHmacKey, serviceClock = serviceClock))
            .connectTimeout(20, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .writeTimeout(20, TimeUnit.SECONDS)
            .build()

    /**
     * Retrofit tries converter factories in registration order, so ResultUnwrapConverterFactory
     * gets the first chance at each response type, ahead of plain JSON.
     */
    private fun createSeriesApiService(): SeriesApiService =
        Retrofit.Builder()
            .baseUrl(applicationInfo.apiBaseUrl)
            .addConverterFactory(ResultUnwrapConverterFactory())
            .addConverterFactory(jsonSerialization.asConverterFactory("application/json".toMediaType()))
            .client(apiHttpClient)
            .build()
            .create(SeriesApiService::class.java)

    /**
     * Same interceptor chain as createApiHttpClient, with one-minute timeouts. A change to one
     * chain likely belongs in both.
     */
    private fun createLongTimeoutHttpClient(): OkHttpClient =
        OkHttpClient.Builder()
            .cookieJar(WebCookieJar())
            .applyBenchmarkInterceptor()
            .withDebugLogging(applicationInfo.isDebugBuild)
            .addNetworkInterceptor(flipperOkhttpInterceptor)
            .addInterceptor(UserAgentRequestInterceptor(applicationInfo.userAgent))
            .addInterceptor(ApiQueryParamInterceptor(PLATFORM_TYPE, needAcceptProfile = true))
            .addInterceptor(N3RHMACInterceptor(applicationInfo.buildType.orEmpty(), hmacVersion = 0, hmacKey = seriesKeybox.seriesGeneralHmacKey, serviceClock = serviceClock))
            .connectTimeout(1, TimeUnit.MINUTES)
            .readTimeout(1, TimeUnit.MINUTES)
            .writeTimeout(1, TimeUnit.MINUTES)
            .build()

    /**
     * Same as createSeriesApiService except for the client, so calls through this service get the
     * one-minute timeouts.
     */
    private fun createLongTimeoutSeriesApiService(): SeriesApiService =
        Retrofit.Builder()
            .baseUrl(applicationInfo.apiBaseUrl)
            .addConverterFactory(ResultUnwrapConverterFactory())
            .addConverterFactory(jsonSerialization.asConverterFactory("application/json".toMediaType()))
            .client(longTimeoutHttpClient)
            .build()
            .create(SeriesApiService::class.java)

    public companion object {
        private const val NAVER_ID_BASE_URL = "https://nid.naver.com"
        private const val PLATFORM_TYPE = "SERIES_NORMAL"
    }
}
