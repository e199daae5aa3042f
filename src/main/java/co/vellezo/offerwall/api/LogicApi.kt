package co.vellezo.offerwall.api

import co.vellezo.offerwall.VellezoInternal
import co.vellezo.offerwall.data.Ad
import co.vellezo.offerwall.networks.ApiClient
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Answer to a participation: the click key for the postback, where to send the user and, for a
 * delayed completion, how many seconds to wait.
 */
class Participation(
    val clickKey: String = "",
    val landingUrl: String = "",
    val completeDelayTime: Int? = null,
)

/**
 * The ad server (urlInfo.logicUrl): one ad, participation and impressions. Requests run on the IO
 * scheduler and results arrive on the main thread. A participation is the user's: like the ad, it is
 * a GET, to which ApiClient adds the user's parameters (uid, app, device).
 */
object LogicApi {
    interface Service {
        @GET("ads/{id}")
        fun getAd(@Path("id") adId: Int, @Query("from") from: String): Observable<Ad>

        @GET("ads/{id}/participate")
        fun participate(@Path("id") adId: Int): Observable<Participation>

        @POST("impressions")
        fun sendImpressions(@Body body: RequestBody): Observable<Unit>
    }

    private var cached: Pair<String, Service>? = null

    private val service: Service
        @Synchronized get() {
            val url = VellezoInternal.urlInfo.logicUrl + "/"
            cached?.takeIf { it.first == url }?.let { return it.second }
            return ApiClient.createService(Service::class.java, url).also { cached = url to it }
        }

    private fun <T : Any> Observable<T>.onMain(): Observable<T> =
        subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    fun getAd(adId: Int, from: String): Observable<Ad> = service.getAd(adId, from).onMain()

    fun requestAd(adId: Int, from: String): Observable<Ad> = getAd(adId, from)

    fun participate(adId: Int): Observable<Participation> = service.participate(adId).onMain()

    fun sendImpressions(impressions: List<JSONObject>): Observable<Unit> =
        service.sendImpressions(JSONArray(impressions).toString().toRequestBody("application/json".toMediaType())).onMain()

    /**
     * Drops the service built for the previous server, so the next call goes to the current one.
     */
    @Synchronized
    fun clearAdCacheAll() {
        cached = null
    }
}
