/*
 * Serves as a callback-based remote ad source. It requests a single ad or the ad list through Rx
 * calls on the API objects and passes results to the given callback, with errors going to
 * onDataNotAvailable. Loading the list also saves the list and tooltip expiry times from the
 * response headers. isExpired then compares the server time with the saved list expiry. The
 * cached-list method does nothing here.
 */
package co.vellezo.offerwall.data.source.remote

import android.annotation.SuppressLint
import co.vellezo.offerwall.Vellezo
import co.vellezo.offerwall.PreferenceManager
import co.vellezo.offerwall.api.LogicApi
import co.vellezo.offerwall.api.LogicListApi
import co.vellezo.offerwall.data.source.AdDataSource
import co.vellezo.offerwall.data.source.RemoteAdDataSource
import co.vellezo.offerwall.utils.VellezoLogger
import java.text.SimpleDateFormat

//Control Server에서 광고를 관리함
class CSServerAdDataSource : RemoteAdDataSource {

    @SuppressLint("CheckResult")
    override fun getAd(adId: Int, from: String, callback: AdDataSource.GetAdCallback) {
        LogicApi
            .requestAd(adId, from)
            .subscribe({ ad ->
                callback.onAdLoaded(ad)
            }, { error ->
                callback.onDataNotAvailable(error)
            })
    }

    @SuppressLint("CheckResult")
    override fun getAdList(from: String, callback: AdDataSource.LoadAdListCallback) {
        //api Call
        VellezoLogger.logInfo("Load Ad list from server.")
        LogicListApi.requestAdList(from).subscribe(
            { response ->

                response.headers()["X-Expired-At"]?.let {
                    // Headers are parsed before the success check, so expiry times are saved even
                    // for an unsuccessful response. The pattern expects a numeric offset such as
                    // +0900.
                    val date = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").parse(it)
                    PreferenceManager.setLong(PreferenceManager.Companion.Field.AD_LIST_EXPIRED_AT, date.time)
                }
                response.headers()["X-Tooltip-Expired-At"]?.let {
                    val date = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").parse(it)
                    PreferenceManager.setLong(PreferenceManager.Companion.Field.TOOL_TIP_EXPIRED_AT, date.time)
                }

                if (response.isSuccessful) {
                    // A successful response with a null body calls neither callback method.
                    response.body()?.let { adList ->
                        callback.onAdListLoaded(adList.ads, adList.tabs)
                    }

                } else {
                    callback.onDataNotAvailable(Throwable())
                }
            }, { error ->
                callback.onDataNotAvailable(error)
            }) //network error
    }

    /**
     * RemoteDataSource에서는 캐시를 사용하지 않는다.
     */
    override fun getCachedAdList(tabSlug: String, callback: AdDataSource.LoadAdListCallback2) {
    }

    override fun isExpired(): Boolean {
        // Until an expiry is saved, the default 0 makes this true for any positive server time, so
        // the list counts as expired.
        return Vellezo.serverTime > PreferenceManager.getLong(PreferenceManager.Companion.Field.AD_LIST_EXPIRED_AT, 0L)
    }
}
