package co.vellezo.offerwall.api

import co.vellezo.offerwall.VellezoInternal
import co.vellezo.offerwall.networks.ApiClient
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * The postback server (urlInfo.postbackUrl): completes a participation by its click key, after a
 * delay (postback) or once the advertised app is installed (complete).
 */
object PostbackApi {
    interface Service {
        @POST("postback/{clickKey}")
        fun postback(@Path("clickKey") clickKey: String): Observable<Unit>

        @POST("complete/{clickKey}")
        fun complete(@Path("clickKey") clickKey: String): Observable<Unit>
    }

    private val service: Service
        get() = ApiClient.createService(Service::class.java, VellezoInternal.urlInfo.postbackUrl + "/")

    fun postback(clickKey: String): Observable<Unit> =
        service.postback(clickKey).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    fun complete(clickKey: String): Observable<Unit> =
        service.complete(clickKey).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
}
