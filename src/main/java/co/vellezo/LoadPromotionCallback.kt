/*
 * Receives the OkHttp reply to a partner promotion request and turns it into one RxJava event on
 * the emitter: either a parsed SeriesPromotion through onNext or an error. The emitter must be
 * assigned before the call is enqueued, because every callback path uses it. Each callback ends
 * with onComplete in a finally block, so the stream is terminated on every path. After an onError,
 * the emitter drops that onComplete.
 */
package co.vellezo

import co.vellezo.offerwall.data.Ad
import co.vellezo.offerwall.utils.VellezoLogger

import io.reactivex.ObservableEmitter

import java.io.IOException

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

import org.json.JSONObject

class LoadPromotionCallback : Callback {
    lateinit var emitter: ObservableEmitter<Ad>

    override fun onFailure(call: Call, e: IOException) {
        try {
            VellezoLogger.logError("msg=%s", e)

            e.printStackTrace()
            emitter.onError(e)
        } catch (ignore: Exception) {
            emitter.onError(ignore)
        } finally {
            emitter.onComplete()
        }
    }

    override fun onResponse(call: Call, response: Response) {
        try {
            // A non-2xx status closes the response unread and fails the stream with the response's
            // text.
            if (!response.isSuccessful) {
                response.close()
                emitter.onError(Throwable("Unexpected code $response"))
            } else {
                response.body?.string()?.let {
                    emitter.apply {

                        JSONObject(it).run {
                            // Code 0 means success. A missing or non-numeric code reads as -1 and
                            // takes the error branch; for example, code 3 with message "busy"
                            // gives "failed to request partner ad. [3],[busy]".
                            val code = optInt("code", -1)
                            if (code == 0) {
                                this.optString("result")?.let { result ->
                                    SeriesPromotionHelper.SeriesPromotion.fromJson(result).apply {
                                        VellezoLogger.logInfo("Partner AD -> ID : " + this.id + ", Title : " + this.title)
                                        VellezoLogger.logInfo("Load Promotion END")
                                    }.let { ad ->
                                        emitter.onNext(ad)
                                    }
                                } ?: kotlin.run {
                                    emitter.onError(Throwable("Result is null"))
                                }
                            } else {
                                emitter.onError(Throwable("failed to request partner ad. [$code],[${optString("message")}]"))
                            }
                        }
                    }
                } ?: kotlin.run {
                    emitter.onError(Throwable("failed to request partner ad. response is null"))
                }
            }
        } catch (e: Exception) {
            emitter.onError(e)
        } finally {
            emitter.onComplete()
        }
    }
}
