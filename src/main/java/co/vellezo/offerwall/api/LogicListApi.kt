/*
 * Serves the list server's ad list and banners. The Retrofit service is built lazily and rebuilt
 * when the configured base URL changes. requestAdList subscribes on the IO scheduler and delivers
 * results on the main thread. The suspend calls run from the caller's coroutine.
 */
package co.vellezo.offerwall.api

import co.vellezo.offerwall.VellezoInternal
import co.vellezo.offerwall.data.AdList
import co.vellezo.offerwall.data.Banner
import co.vellezo.offerwall.networks.ApiClient
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Wraps the banners endpoint's answer.
 */
class BannerList(val banners: List<Banner> = emptyList())

/**
 * The list server (urlInfo.logicListUrl): the ad list with its tabs and tags, and the banners.
 */
object LogicListApi {
    interface Service {
        /**
         * The same endpoint is exposed both as Rx and as suspend. Both return a Response, so a
         * non-2xx status can be read from it rather than raised as an error.
         */
        @GET("ads")
        fun requestAdList(@Query("from") from: String): Observable<Response<AdList>>

        @GET("ads")
        suspend fun getAds(@Query("from") from: String): Response<AdList>

        /**
         * Returns the body directly, so with Retrofit a non-2xx answer throws an HttpException.
         */
        @GET("banners")
        suspend fun getBanners(): BannerList
    }

    /**
     * Holds the base URL together with the service built for it.
     */
    private var cached: Pair<String, Service>? = null

    private val service: Service
        @Synchronized get() {
            // Retrofit requires base URLs to end in "/", hence the appended slash.
            val url = VellezoInternal.urlInfo.logicListUrl + "/"
            // The cached service is reused only while the URL is unchanged; after a server switch,
            // the next access builds a new one.
            cached?.takeIf { it.first == url }?.let { return it.second }
            return ApiClient.createService(Service::class.java, url).also { cached = url to it }
        }

    fun requestAdList(from: String): Observable<Response<AdList>> =
        service.requestAdList(from).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    suspend fun getAds(from: String): Response<AdList> = service.getAds(from)

    suspend fun getBanners(): BannerList = service.getBanners()

    @Synchronized
    fun clearAdCacheAll() {
        // Forces a rebuild on the next access, even if the URL has not changed.
        cached = null
    }
}
