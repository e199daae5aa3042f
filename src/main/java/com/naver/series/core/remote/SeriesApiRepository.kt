/*
 * Builds and caches the Retrofit services the app uses to reach its backends, along with the
 * OkHttp clients and Moshi instances they share. Three OkHttp clients are created lazily: a front
 * client signed by NFrontHMACInterceptor, and a normal and a long-timeout client signed by
 * N3RHMACInterceptor. Each service is then created lazily on one of them with its own converters
 * and base URL. Callers get the repository by injection or through the companion's getRepository,
 * then call a getter, which forces the matching lazy chain the first time.
 */
package com.naver.series.core.remote

import com.naver.series.SeriesApplication
import com.naver.series.core.device.clock.ServiceClock
import com.naver.series.core.environment.ApplicationInfo
import com.naver.series.core.network.adapter.NullFallbackFactory
import com.naver.series.core.network.adapter.SearchJsonAdapter
import com.naver.series.core.network.okhttp.ApiQueryParamInterceptor
import com.naver.series.core.network.okhttp.N3RHMACInterceptor
import com.naver.series.core.network.okhttp.NFrontHMACInterceptor
import com.naver.series.core.network.okhttp.UserAgentRequestInterceptor
import com.naver.series.core.network.okhttp.WebCookieJar
import com.naver.series.core.network.retrofit.converter.ResultUnwrapConverterFactory
import com.naver.series.core.network.service.LegacySeriesApiService
import com.naver.series.core.network.service.SearchApiService
import com.naver.series.core.remote.interceptor.UserAgent
import com.naver.series.core.secrets.SeriesKeybox
import com.naver.series.data.model.network.recommend.AirsCrmResponse
import com.naver.series.data.model.network.recommend.MlCrmResponse
import com.naver.series.data.model.network.recommend.RecommendFeedItemTypeResponse
import com.naver.series.data.model.network.shared.polymorphic.EndViewItemResponseMoshiPolymorphic
import com.naver.series.di.ApplicationEntryPoint
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import dagger.hilt.android.EarlyEntryPoints
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.converter.simplexml.SimpleXmlConverterFactory
import javax.inject.Inject
import com.naver.series.core.network.di.qualfier.FlipperOkhttpInterceptor

/**
 * Hilt keeps one instance, so each lazy client and service below is built once and then reused by
 * every caller.
 */
@Singleton
class SeriesApiRepository @Inject constructor(
    @FlipperOkhttpInterceptor private val flipperOkhttpInterceptor: Interceptor,
    private val downloadClient: OkHttpClient,
    private val applicationInfo: ApplicationInfo,
    private val seriesKeybox: SeriesKeybox,
    private val serviceClock: ServiceClock,
) {
    // Extra application interceptor hook; always null here.
    private val optionalInterceptor: Interceptor? = null

    /**
     * Member extension used while building the three API clients. When optionalInterceptor is set,
     * it is added before any other application interceptor, so it sees each request first and each
     * response last. With null, it returns the same builder, which keeps the chain fluent.
     */
    private fun OkHttpClient.Builder.applyOptionalInterceptor(): OkHttpClient.Builder {
        return optionalInterceptor?.let {
            addInterceptor(it)
        } ?: this
    }

    // Hook for extra builder configuration; leaves the builder unchanged.
    private fun OkHttpClient.Builder.configureBuilder(): OkHttpClient.Builder {
        return this
    }

    /**
     * Each client is created on first use, and Kotlin's default lazy synchronizes, so concurrent
     * first calls still build one client. Each OkHttpClient made from a fresh builder has its own
     * connection pool and dispatcher, so these three clients share no connections.
     */
    private val apiClient: Lazy<OkHttpClient> = lazy { createApiClient(this) }
    private val longApiClient: Lazy<OkHttpClient> = lazy { createLongApiClient(this) }
    private val frontClient: Lazy<OkHttpClient> = lazy { createFrontClient(this) }

    /**
     * Moshi asks factories in the order they were added: NullFallbackFactory first, then the
     * polymorphic factories, and KotlinJsonAdapterFactory last, so its reflection adapters serve
     * only types nothing earlier claimed. These Moshi fields are set after the lazy declarations
     * above, so forcing a lazy service during construction would read them before they hold a
     * value.
     */
    private val polymorphicMoshi: Moshi = Moshi.Builder()
        .add(NullFallbackFactory())
        .add(RecommendFeedItemTypeResponse.polymorphicJsonAdapterFactory)
        .add(EndViewItemResponseMoshiPolymorphic.getPolymorphicJsonAdapterFactory())
        .add(AirsCrmResponse.DataType.polymorphicJsonAdapterFactory)
        .add(MlCrmResponse.DataType.getPolymorphicJsonAdapterFactory())
        .add(KotlinJsonAdapterFactory())
        .build()

    /**
     * Here KotlinJsonAdapterFactory comes before NullFallbackFactory, so for Kotlin classes the
     * reflection adapter is chosen before the fallback factory is asked.
     */
    private val kotlinMoshi: Moshi = Moshi.Builder()
        .add(KotlinJsonAdapterFactory())
        .add(NullFallbackFactory())
        .build()

    /**
     * Search responses get no reflection factory, only SearchJsonAdapter and NullFallbackFactory,
     * tried in that order ahead of Moshi's built-in adapters.
     */
    private val searchMoshi: Moshi = Moshi.Builder()
        .add(SearchJsonAdapter())
        .add(NullFallbackFactory())
        .build()

    /**
     * Building a service forces the client it uses, so the first request through a service also
     * pays for creating its OkHttpClient.
     */
    private val legacyLongService: Lazy<LegacySeriesApiService> = lazy { createLegacyLongService(this) }
    private val legacyService: Lazy<LegacySeriesApiService> = lazy { createLegacyService(this) }
    private val eBookService: Lazy<EBookService> = lazy { createEBookService(this) }
    private val searchService: Lazy<SearchApiService> = lazy { createSearchService(this) }
    private val helpService: Lazy<HelpService> = lazy { createHelpService(this) }

    /**
     * These private getters force the lazy clients, and the companion's service factories reach
     * them through their repo argument.
     */
    private fun getApiClient(): OkHttpClient {
        return apiClient.value
    }

    private fun getLongApiClient(): OkHttpClient {
        return longApiClient.value
    }

    private fun getFrontClient(): OkHttpClient {
        return frontClient.value
    }

    /**
     * Returns an unbuilt builder so callers can add call adapters or converters before build();
     * each call makes a new builder, but all share the one front client.
     * ResultUnwrapConverterFactory is consulted before any converter a caller adds. When the
     * system property series.api.baseUrl is set, it replaces the default host here and for the
     * legacy, e-book and search services alike, and Retrofit rejects a base URL whose path does
     * not end in a slash.
     */
    fun createComicRetrofitBuilder(): Retrofit.Builder {
        return Retrofit.Builder()
            .baseUrl(System.getProperty("series.api.baseUrl") ?: "https://front.cartoonhub.example/")
            .addConverterFactory(ResultUnwrapConverterFactory())
            .client(getFrontClient())
    }

    /**
     * Forcing this also builds the long-timeout client, which suits calls that may run past the
     * 20000 ms limits of the normal client.
     */
    fun getLegacyLongService()= legacyLongService.value

    fun getLegacyService() = legacyService.value

    fun getEBookService() = eBookService.value

    fun getSearchService() = searchService.value

    fun getHelpService() = helpService.value

    /**
     * Gives static access to code outside Hilt injection. Every call looks the singleton up
     * through EarlyEntryPoints on SeriesApplication.instance, which must already be set.
     */
    companion object {
        fun getRepository(): SeriesApiRepository {
            return EarlyEntryPoints.get(SeriesApplication.instance, ApplicationEntryPoint::class.java).seriesApiRepository
        }

        fun getLegacyService() = getRepository().getLegacyService()

        fun getEBookService() = getRepository().getEBookService()

        fun getHelpService() = getRepository().getHelpService()

        /**
         * The key and the clock are read once, when the front client is first built, and are then
         * handed to NFrontHMACInterceptor.
         */
        private fun createFrontClient(repo: SeriesApiRepository): OkHttpClient {
            val service = repo.seriesKeybox.legacyHmacKey
            val time = repo.serviceClock

            // with(repo) supplies the repository as dispatch receiver, which the companion needs
            // to call the private member extensions applyOptionalInterceptor and configureBuilder
            // on the builder.
            return with(repo) {
                // Application interceptors run in the order added, so the HMAC interceptor gets
                // the request after the user-agent and query-parameter interceptors have changed
                // it. The network interceptor runs after all of them and sees the request as sent.
                // This client differs from the API clients in the false flag, the NFront
                // interceptor and its key.
                OkHttpClient.Builder()
                    .cookieJar(WebCookieJar())
                    .applyOptionalInterceptor()
                    .configureBuilder()
                    .addNetworkInterceptor(repo.flipperOkhttpInterceptor)
                    .addInterceptor(UserAgentRequestInterceptor(UserAgent.userAgent))
                    .addInterceptor(ApiQueryParamInterceptor("SERIES_NORMAL", false))
                    .addInterceptor(NFrontHMACInterceptor("SERIESAND", service, time))
                    .connectTimeout(20000, TimeUnit.MILLISECONDS)
                    .writeTimeout(20000, TimeUnit.MILLISECONDS)
                    .readTimeout(20000, TimeUnit.MILLISECONDS)
                    .build()
            }
        }

        /**
         * Same chain as createApiClient, with the connect, write and read timeouts raised from
         * 20000 to 60000 ms. Each limit covers its own phase and no call timeout is set, so a
         * whole call can run longer.
         */
        private fun createLongApiClient(repo: SeriesApiRepository): OkHttpClient {
            return with(repo) {
                OkHttpClient.Builder()
                    .cookieJar(WebCookieJar())
                    .applyOptionalInterceptor()
                    .configureBuilder()
                    .addNetworkInterceptor(repo.flipperOkhttpInterceptor)
                    .addInterceptor(UserAgentRequestInterceptor(UserAgent.userAgent))
                    .addInterceptor(ApiQueryParamInterceptor("SERIES_NORMAL", true))
                    .addInterceptor(N3RHMACInterceptor(
                        repo.applicationInfo.buildType.orEmpty(),
                        0,
                        repo.seriesKeybox.seriesGeneralHmacKey,
                        repo.serviceClock
                    ))
                    .connectTimeout(60000, TimeUnit.MILLISECONDS)
                    .writeTimeout(60000, TimeUnit.MILLISECONDS)
                    .readTimeout(60000, TimeUnit.MILLISECONDS)
                    .build()
            }
        }

        /**
         * Signs requests with N3RHMACInterceptor using the general key and the service clock; a
         * null build type is passed on as empty text through orEmpty. The legacy, e-book and
         * search services all share this client.
         */
        private fun createApiClient(repo: SeriesApiRepository): OkHttpClient {
            return with(repo) {
                OkHttpClient.Builder()
                    .cookieJar(WebCookieJar())
                    .applyOptionalInterceptor()
                    .configureBuilder()
                    .addNetworkInterceptor(repo.flipperOkhttpInterceptor)
                    .addInterceptor(UserAgentRequestInterceptor(UserAgent.userAgent))
                    .addInterceptor(ApiQueryParamInterceptor("SERIES_NORMAL", true))
                    .addInterceptor(N3RHMACInterceptor(
                        repo.applicationInfo.buildType.orEmpty(),
                        0,
                        repo.seriesKeybox.seriesGeneralHmacKey,
                        repo.serviceClock
                    ))
                    .connectTimeout(20000, TimeUnit.MILLISECONDS)
                    .writeTimeout(20000, TimeUnit.MILLISECONDS)
                    .readTimeout(20000, TimeUnit.MILLISECONDS)
                    .build()
            }
        }

        /**
         * Converters are tried in order: ResultUnwrapConverterFactory sees each type first, and
         * MoshiConverterFactory accepts any type, so it must stay last. The RxJava2 adapter lets
         * interface methods return Rx types.
         */
        private fun createLegacyLongService(repo: SeriesApiRepository): LegacySeriesApiService {
            return Retrofit.Builder()
                .baseUrl(System.getProperty("series.api.baseUrl") ?: "https://api.ebookstore.example/")
                .addConverterFactory(ResultUnwrapConverterFactory())
                .addConverterFactory(MoshiConverterFactory.create(repo.polymorphicMoshi))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(repo.getLongApiClient())
                .build().create(LegacySeriesApiService::class.java)
        }

        /**
         * Identical to the long service except for its 20000 ms client, so both expose the same
         * LegacySeriesApiService calls with different timeouts.
         */
        private fun createLegacyService(repo: SeriesApiRepository): LegacySeriesApiService {
            return Retrofit.Builder()
                .baseUrl(System.getProperty("series.api.baseUrl") ?: "https://api.ebookstore.example/")
                .addConverterFactory(ResultUnwrapConverterFactory())
                .addConverterFactory(MoshiConverterFactory.create(repo.polymorphicMoshi))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(repo.getApiClient())
                .build().create(LegacySeriesApiService::class.java)
        }

        /**
         * Appends api/ to the base, so EBookService endpoints resolve under /api/, and an
         * overriding property must end in a slash for the segment to join. Responses are parsed as
         * XML, and with no call adapter every method must return Call.
         */
        private fun createEBookService(repo: SeriesApiRepository): EBookService {
            return Retrofit.Builder()
                .baseUrl((System.getProperty("series.api.baseUrl") ?: "https://api.ebookstore.example/") + "api/")
                .addConverterFactory(SimpleXmlConverterFactory.create())
                .client(repo.getApiClient())
                .build().create(EBookService::class.java)
        }

        /**
         * Uses the search-specific Moshi with no call adapter, so SearchApiService methods are
         * limited to return types Retrofit handles without an added adapter.
         */
        private fun createSearchService(repo: SeriesApiRepository): SearchApiService {
            return Retrofit.Builder()
                .baseUrl(System.getProperty("series.api.baseUrl") ?: "https://api.ebookstore.example/")
                .addConverterFactory(MoshiConverterFactory.create(repo.searchMoshi))
                .client(repo.getApiClient())
                .build().create(SearchApiService::class.java)
        }

        /**
         * Uses a fixed host that the system property does not change, and runs on the injected
         * downloadClient. None of the interceptors configured in this class apply here. Gson
         * parses the JsonObject reply.
         */
        private fun createHelpService(repo: SeriesApiRepository): HelpService {
            return Retrofit.Builder()
                .baseUrl("https://support.helpdesk.example/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(repo.downloadClient)
                .build().create(HelpService::class.java)
        }
    }
}
