/*
 * Holds the parsed result of an ad call and converts it to and from org.json objects. toJSONObject
 * writes each field, nesting child objects through their own serializers. createFromJSONObject
 * reads the same keys back, so the key names in both methods must stay in step for a saved
 * response to round-trip.
 */
package com.naver.gfpsdk.internal.services.adcall

import android.os.Parcelable
import com.naver.ads.util.json.JSONUnmarshallable
import kotlinx.parcelize.Parcelize
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

@Parcelize
data class AdCallResponse(
    val requestId: String,
    val head: Head?,
    val eventTracking: EventTracking?,
    val adUnit: String,
    val ads: List<Ad>,
    val randomNumber: Int,
    val adDuplicationKeys: List<String>,
    val advertiserDomains: List<String>,
    val videoSkipMin: Int,
    val videoSkipAfter: Int,
    val config: Config?,
    val cachedTimeMillis: Long?
) : Parcelable {

    @Throws(JSONException::class)
    fun toJSONObject(): JSONObject {
        return JSONObject().apply {
            put("requestId", requestId)
            // In org.json, putting a null value removes the key, so a missing head, eventTracking
            // or config leaves its key out rather than writing null.
            put("head", head?.toJSONObject())
            put("eventTracking", eventTracking?.toJsonObject())
            put("adUnit", adUnit)
            put("ads", JSONArray(ads.map(Ad::toJSONObject)))
            put("randomNumber", randomNumber)
            put("adDuplicationKeys", JSONArray(adDuplicationKeys))
            put("advertiserDomains", JSONArray(advertiserDomains))
            put("videoSkipMin", videoSkipMin)
            put("videoSkipAfter", videoSkipAfter)
            put("config", config?.toJson())
            // The key is skipped when null. A stored 0 would be read back as null because of the
            // reader's zero check below.
            cachedTimeMillis?.let {
                put("cachedTimeMillis", it)
            }
        }
    }

    companion object : JSONUnmarshallable<AdCallResponse> {
        @JvmStatic
        override fun createFromJSONObject(jsonObject: JSONObject?): AdCallResponse? =
            jsonObject?.runCatching {
                AdCallResponse(
                    requestId = optString("requestId"),
                    head = Head.createFromJSONObject(optJSONObject("head")),
                    eventTracking = EventTracking.createFromJSONObject(optJSONObject("eventTracking")),
                    adUnit = optString("adUnit"),
                    ads = optJSONArray("ads").unmarshalList { Ad.createFromJSONObject(it) },
                    randomNumber = optInt("randomNumber"),
                    adDuplicationKeys = optJSONArray("adDuplicationKeys").toStringList().filterNotNull(),
                    advertiserDomains = optJSONArray("advertiserDomains").toStringList().filterNotNull(),
                    videoSkipMin = optInt("videoSkipMin"),
                    videoSkipAfter = optInt("videoSkipAfter"),
                    config = Config.createFromJSONObject(optJSONObject("config")),
                    // a missing or zero value means no cache time
                    cachedTimeMillis = optLong("cachedTimeMillis").takeIf { it != 0L }
                )
            }?.getOrNull()
    }
}
