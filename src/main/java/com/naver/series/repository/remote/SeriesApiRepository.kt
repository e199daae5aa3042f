/*
 * Builds the app's shared HTTP stack as one singleton: four OkHttp clients that differ in
 * timeouts, cookie jar and interceptors, three Moshi instances for different response families,
 * and Retrofit services that each pair a base URL, converters, an optional RxJava adapter and one
 * of those clients. Property initializers run from top to bottom, so the Flipper interceptor and
 * the clients exist before any service is built. Each service is lazy and builds its Retrofit
 * instance on first read. The service, seriesApiService, ebookService and searchService services
 * and the member builder share apiClient, while the others use the slow, comment or plain client.
 */
package com.naver.series.repository.remote

import com.facebook.flipper.plugins.network.FlipperOkhttpInterceptor
import com.facebook.flipper.plugins.network.NetworkFlipperPlugin
import com.naver.series.core.network.okhttp.ApiQueryParamInterceptor
import com.naver.series.repository.remote.interceptor.HMACInterceptor
import com.naver.series.core.network.okhttp.UserAgentRequestInterceptor
import com.naver.series.core.network.okhttp.WebCookieJar
import com.naver.series.core.network.retrofit.converter.ResultUnwrapConverterFactory
import com.naver.series.domain.model.contents.ContentsHomeItem
import com.naver.series.home.novel.storytab.model.StoryTabDataType
import com.naver.series.recommend.model.RecommendHomeDataType
import com.naver.series.repository.remote.adapter.ContentsJsonDataType
import com.naver.series.core.network.adapter.NullFallbackFactory
import com.naver.series.repository.remote.adapter.SearchJsonAdapter
import com.naver.series.repository.remote.interceptor.CommentRequestIntercepter
import com.naver.series.repository.remote.interceptor.UserAgent
import com.naver.series.viewer.model.ViewerContentsDataType
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.converter.simplexml.SimpleXmlConverterFactory
import java.util.concurrent.TimeUnit

/**
 * The first access to any member runs every non-lazy initializer below inside JVM class
 * initialization, so all four clients are built at that point.
 */
object SeriesApiRepository {

    /**
     * This instance is public so that callers can reach the same plugin that the interceptor below
     * reports traffic to.
     */
    val networkFlipperPlugin = NetworkFlipperPlugin()
    /**
     * This must stay above the clients, because initializers run in order and a client declared
     * earlier would read it before it is set.
     */
    val flipperOkhttpInterceptor = FlipperOkhttpInterceptor(networkFlipperPlugin)

    /**
     * This may reference apiClient even though apiClient is declared later, because the body runs
     * only when called, after the object is initialized. Each call returns a new builder that has
     * only ResultUnwrapConverterFactory and no call adapter. Converters that a caller adds are
     * consulted after that one.
     */
    fun createMemberApiBuilder(): Retrofit.Builder = Retrofit.Builder()
        .baseUrl("https://api.example/series-app/nwid/")
        .addConverterFactory(ResultUnwrapConverterFactory())
        .client(apiClient)

    /**
     * Application interceptors run in the order they are added, so HMACInterceptor sees the
     * request after the user-agent and query-param interceptors have changed it. The Flipper
     * network interceptor runs after all of them. Each timeout is 20000 ms, or 20 s.
     */
    private val apiClient: OkHttpClient =
        configureBuilder(
            OkHttpClient.Builder()
                .cookieJar(WebCookieJar())
        )
            .addNetworkInterceptor(flipperOkhttpInterceptor)
            .addInterceptor(UserAgentRequestInterceptor(UserAgent.VALUE))
            .addInterceptor(ApiQueryParamInterceptor("SERIES_NORMAL", false))
            .addInterceptor(HMACInterceptor())
            .connectTimeout(20000, TimeUnit.MILLISECONDS)
            .writeTimeout(20000, TimeUnit.MILLISECONDS)
            .readTimeout(20000, TimeUnit.MILLISECONDS)
            .build()

    /**
     * This has the same chain as apiClient, but each timeout is 60 s instead of 20 s.
     */
    private val slowClient: OkHttpClient =
        configureBuilder(
            OkHttpClient.Builder()
                .cookieJar(WebCookieJar())
        )
            .addNetworkInterceptor(flipperOkhttpInterceptor)
            .addInterceptor(UserAgentRequestInterceptor(UserAgent.VALUE))
            .addInterceptor(ApiQueryParamInterceptor("SERIES_NORMAL", false))
            .addInterceptor(HMACInterceptor())
            .connectTimeout(60000, TimeUnit.MILLISECONDS)
            .writeTimeout(60000, TimeUnit.MILLISECONDS)
            .readTimeout(60000, TimeUnit.MILLISECONDS)
            .build()

    /**
     * This has no user-agent or query-param interceptor, and CommentRequestIntercepter runs before
     * HMACInterceptor. No timeouts are set, so OkHttp's defaults of 10 s apply.
     */
    private val commentClient: OkHttpClient =
        configureBuilder(OkHttpClient.Builder().cookieJar(WebCookieJar()))
            .addNetworkInterceptor(flipperOkhttpInterceptor)
            .addInterceptor(CommentRequestIntercepter())
            .addInterceptor(HMACInterceptor())
            .build()

    /**
     * This skips configureBuilder and has no cookie jar, so it only adds Flipper inspection and 20
     * s timeouts to a bare client.
     */
    private val plainClient: OkHttpClient =
        OkHttpClient.Builder().addNetworkInterceptor(flipperOkhttpInterceptor)
            .connectTimeout(20000, TimeUnit.MILLISECONDS)
            .writeTimeout(20000, TimeUnit.MILLISECONDS)
            .readTimeout(20000, TimeUnit.MILLISECONDS)
            .build()

    // Extension point for shared builder setup; currently returns the builder unchanged.
    private fun configureBuilder(builder: OkHttpClient.Builder): OkHttpClient.Builder {
        // The api, slow and comment clients pass through here, but plainClient does not. Anything
        // added here reaches every client except plainClient.
        return builder
    }

    /**
     * Moshi asks factories in the order they are added, so NullFallbackFactory gets the first
     * chance at every type and KotlinJsonAdapterFactory is the reflective fallback. For
     * ContentsHomeItem, the "dataType" label is matched against enum constant names. For example,
     * "TAG_LIST" decodes to TagList. An unknown label yields Undefined instead of throwing.
     */
    private val contentsMoshi: Moshi =
        Moshi.Builder()
            .add(NullFallbackFactory())
            .add(RecommendHomeDataType.polymorphicJsonAdapterFactory)
            .add(StoryTabDataType.getPolymorphicJsonAdapterFactory())
            .add(
                PolymorphicJsonAdapterFactory.of(ContentsHomeItem::class.java, "dataType")
                    .withSubtype(ContentsHomeItem.BasicContents::class.java, ContentsJsonDataType.CONTENTS.name)
                    .withSubtype(ContentsHomeItem.ThemeList::class.java, ContentsJsonDataType.THEME_CONTENTS_LIST.name)
                    .withSubtype(ContentsHomeItem.EventList::class.java, ContentsJsonDataType.EVENT_BANNER_LIST.name)
                    .withSubtype(
                        ContentsHomeItem.WebNovelRankingBestLeague::class.java,
                        ContentsJsonDataType.RANKING_BEST_LEAGUE.name
                    )
                    .withSubtype(ContentsHomeItem.TimeDealList::class.java, ContentsJsonDataType.TIMEDEAL_CONTENTS_LIST.name)
                    .withSubtype(
                        ContentsHomeItem.DeadlineList::class.java,
                        ContentsJsonDataType.DAILY_FREE_DEADLINE_CONTENTS_LIST.name
                    )
                    .withSubtype(ContentsHomeItem.RankingContents::class.java, ContentsJsonDataType.RANKING_CONTENTS.name)
                    .withSubtype(ContentsHomeItem.LegendBanner::class.java, ContentsJsonDataType.LEGEND_BANNER.name)
                    .withSubtype(
                        ContentsHomeItem.ExclusiveSeriesContentsList::class.java,
                        ContentsJsonDataType.EXCLUSIVE_SERIES_CONTENTS_LIST.name
                    )
                    .withSubtype(
                        ContentsHomeItem.GenreFreeContentsList::class.java,
                        ContentsJsonDataType.DAILY_FREE_CONTENTS_LIST.name
                    )
                    .withSubtype(ContentsHomeItem.GenreRankList::class.java, ContentsJsonDataType.RANKING_CONTENTS_LIST.name)
                    .withSubtype(ContentsHomeItem.TagList::class.java, ContentsJsonDataType.TAG_LIST.name)
                    .withSubtype(ContentsHomeItem.NewWorksList::class.java, ContentsJsonDataType.NEW_PUBLISH_CONTENTS_LIST.name)
                    .withDefaultValue(ContentsHomeItem.Undefined)
            )
            .add(ViewerContentsDataType.getPolymorphicJsonAdapterFactory())
            .add(KotlinJsonAdapterFactory())
            .build()

    /**
     * Here the factory order is the reverse of contentsMoshi. The reflective Kotlin adapter is
     * consulted before NullFallbackFactory.
     */
    private val commentMoshi: Moshi =
        Moshi.Builder()
            .add(KotlinJsonAdapterFactory())
            .add(NullFallbackFactory())
            .build()

    /**
     * There is no KotlinJsonAdapterFactory here, so types are handled by SearchJsonAdapter,
     * NullFallbackFactory or Moshi's built-in adapters.
     */
    private val searchMoshi: Moshi =
        Moshi.Builder()
            .add(SearchJsonAdapter())
            .add(NullFallbackFactory())
            .build()

    val commentNewApiService: CommentApiService by lazy {
        // Kotlin's lazy uses a synchronized mode by default, so concurrent first reads share one
        // instance. The other lazy services behave the same way.
        Retrofit.Builder()
            .baseUrl("https://api.example/series-app/")
            .addConverterFactory(MoshiConverterFactory.create(commentMoshi))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(commentClient)
            .build()
            .create(CommentApiService::class.java)
    }

    val slowService: LegacySeriesApiService by lazy {
        // ResultUnwrapConverterFactory is asked first for each body type, and types it declines
        // fall through to Moshi. This is identical to service except for using slowClient.
        Retrofit.Builder()
            .baseUrl("https://api.example/series-app/series/")
            .addConverterFactory(ResultUnwrapConverterFactory())
            .addConverterFactory(MoshiConverterFactory.create(contentsMoshi))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(slowClient)
            .build()
            .create(LegacySeriesApiService::class.java)
    }

    val service: LegacySeriesApiService by lazy {
        // This has the same setup as seriesApiService, but each lazy builds its own Retrofit
        // instance and client-facing proxy.
        Retrofit.Builder()
            .baseUrl("https://api.example/series-app/series/")
            .addConverterFactory(ResultUnwrapConverterFactory())
            .addConverterFactory(MoshiConverterFactory.create(contentsMoshi))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(apiClient)
            .build()
            .create(LegacySeriesApiService::class.java)
    }

    /**
     * Built like service, for the older home calls (main/comic, main/novel/webnovel, daily-free,
     * free-serial, sub-genres, home banners) that only SeriesApiService declares.
     */
    val seriesApiService: SeriesApiService by lazy {
        Retrofit.Builder()
            .baseUrl("https://api.example/series-app/series/")
            .addConverterFactory(ResultUnwrapConverterFactory())
            .addConverterFactory(MoshiConverterFactory.create(contentsMoshi))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(apiClient)
            .build()
            .create(SeriesApiService::class.java)
    }

    val ebookService: EbookService by lazy {
        // This uses XML bodies through SimpleXml. Without an RxJava adapter, its methods can use
        // only Retrofit's built-in call adapters.
        Retrofit.Builder()
            .baseUrl("https://api.example/series-app/series/")
            .addConverterFactory(SimpleXmlConverterFactory.create())
            .client(apiClient)
            .build()
            .create(EbookService::class.java)
    }

    val fileService: FileService by lazy {
        // No converter is added, so only Retrofit's built-in converters apply, such as raw
        // ResponseBody. The cookie jar and the extra interceptors are not used here.
        Retrofit.Builder()
            .baseUrl("https://files.example/")
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(plainClient)
            .build()
            .create(FileService::class.java)
    }

    val searchService: SearchApiService by lazy {
        // There is no call adapter here either, and decoding uses searchMoshi rather than
        // contentsMoshi.
        Retrofit.Builder()
            .baseUrl("https://api.example/series-app/series/")
            .addConverterFactory(MoshiConverterFactory.create(searchMoshi))
            .client(apiClient)
            .build()
            .create(SearchApiService::class.java)
    }

    /**
     * This uses Gson rather than Moshi, and it runs over plainClient with no cookies or extra
     * interceptors.
     */
    val helpService: HelpService by lazy {
        Retrofit.Builder()
            .baseUrl("https://help.example/")
            .addConverterFactory(GsonConverterFactory.create())
            .client(plainClient)
            .build()
            .create(HelpService::class.java)
    }

}
