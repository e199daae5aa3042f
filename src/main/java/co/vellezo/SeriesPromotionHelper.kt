/*
 * Holds the API gateway consumer name and maps promotion JSON onto the offerwall's Ad type. Its
 * init block loads the gateway key file once, choosing it by CookieOven's current server when the
 * object's members are first used.
 */
package co.vellezo

import co.vellezo.cookieoven.series.CookieOven
import co.vellezo.offerwall.data.Ad

import com.naver.api.security.client.MACManager
import com.naver.api.util.Type

import org.json.JSONObject

internal object SeriesPromotionHelper {

    private var apiGwConsumer = "example-consumer"
    private var apiGwMarker = ""

    init {
        // Development reads "/NHNAPIGatewayKey_development.properties", while Test, Staging and
        // Production all read the production file. So the server must be set before the object's
        // first use.
        MACManager.initialize(Type.FILE, "/NHNAPIGatewayKey_" + when (CookieOven.getCurrentServer()) {
            CookieOven.Server.Development -> "development"
            else -> "production"
        } + ".properties")
    }

    fun setApiGwConsumer(apiGwConsumer: String) {
        this.apiGwConsumer = apiGwConsumer
    }

    class SeriesPromotion : Ad() {
        companion object {
            /**
             * Missing keys fall back to org.json defaults, which are 0 for ints and an empty
             * string for text. The subtitle is read from "subTitle".
             */
            fun fromJson(jsonString: String): SeriesPromotion {
                return SeriesPromotion().apply {
                    val json = JSONObject(jsonString)
                    id = json.optInt("id")
                    title = json.optString("title")
                    subtitle = json.optString("subTitle")
                    reward = json.optInt("reward")
                    showStatus = json.optInt("showStatus")
                    thumbImage = json.optString("thumbImage")
                    // Ad stores the completed flag as 1 / 0
                    completed = if (json.optBoolean("completed", false)) 1 else 0

                    promotionType = json.optString("promotionType")
                    contentsNo = json.optInt("contentsNo")

                    // This uses the completed value set above. {"completed":true} gives completed
                    // 1 and a disabled call to action with the first label; otherwise the call to
                    // action is enabled with the second label.
                    if (isCompleted) {
                        callToAction = "받기완료"
                        callToActionEnabled = false
                    } else {
                        callToAction = "쿠키받기"
                        callToActionEnabled = true
                    }
                }
            }
        }

        private var promotionType: String? = null
        private var contentsNo = 0

        fun setContentsNo(contentsNo: Int) {
            this.contentsNo = contentsNo
        }

        fun setPromotionType(promotionType: String?) {
            this.promotionType = promotionType
        }
    }
}
