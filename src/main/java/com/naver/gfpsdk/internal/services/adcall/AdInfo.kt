/*
 * Holds one parsed ad response as a Parcelable value. It is built from JSON by the companion's two
 * factories and written back to JSON by toJSONObject, which use the same key constants, so readers
 * and writer must change together. Both factories read with org.json opt getters, so missing keys
 * become empty strings, zero or null sub-objects, and they return null if building throws. The
 * one-argument factory takes the native link from the parsed native data; the two-argument one
 * uses the caller's link for both native data and slots.
 */
package com.naver.gfpsdk.internal.services.adcall

import android.os.Parcelable
import com.naver.ads.util.json.JSONUnmarshallable
import com.naver.gfpsdk.AdContextInfo
import com.naver.gfpsdk.Gfp
import com.naver.gfpsdk.internal.omid.OmidVendor
import kotlinx.parcelize.Parcelize
import org.json.JSONArray
import org.json.JSONObject

/**
 * Parcelize serializes only the primary-constructor properties, so expireTimeMillis is not
 * parceled and is recomputed from expireTime after unparceling.
 */
@Parcelize
data class AdInfo(
    val adm: String,
    val responseSize: AdSize?,
    private val requestSizes: List<AdSize>,
    val sdkRequestInfo: Map<String, String>,
    val timeout: Long,
    val template: String,
    private val bidPrice: String,
    val nativeData: NativeData?,
    val adStyle: AdStyle?,
    val adChoice: AdChoice?,
    private val expireTime: Long,
    private val baseUrl: String?,
    val videoLoadTimeout: Long,
    val rewardedInfo: RewardedInfo?,
    val creativeId: String,
    val slots: List<Ad>,
    val omid: OmidVendor?,
    val placeId: String?,
    val campaignId: String?,
    val adContextInfo: AdContextInfo?,
    val interstitialInfo: InterstitialInfo?,
) : Parcelable {
    // expireTime converted to milliseconds
    val expireTimeMillis: Long = 1000 * expireTime

    /**
     * Falls back to the SDK server URL when baseUrl is null, empty or whitespace only; since the
     * factories read it with optString, a missing key arrives as "" and also takes the fallback.
     */
    fun getBaseUrlOrDefault(): String = baseUrl?.takeIf { !it.isBlank() } ?: Gfp.Api.getGfpServerUrl()

    /**
     * Mirrors the factories' key set so the output can be fed back to createFromJSONObject; null
     * optional values are passed straight to put, which on org.json removes or omits the key
     * instead of writing JSON null.
     */
    fun toJSONObject(): JSONObject = JSONObject().apply {
        put(KEY_ADM, adm)
        put(KEY_RESPONSE_SIZE, responseSize?.toJSONObject())
        // requestSizes is private but still written here, so it survives a JSON round trip; an
        // empty list becomes an empty array, not a missing key.
        put(KEY_REQUEST_SIZES, JSONArray(requestSizes.map { it.toJSONObject() }))
        put(
            KEY_SDK_REQUEST_INFO,
            JSONObject().apply {
                // Copies entries one by one so every value stays a JSON string.
                for ((key, value) in sdkRequestInfo) {
                    put(key, value)
                }
            }
        )
        put(KEY_TIMEOUT, timeout)
        put(KEY_TEMPLATE, template)
        put(KEY_BID_PRICE, bidPrice)
        put(KEY_NATIVE_DATA, nativeData?.toJson())
        put(KEY_AD_STYLE, adStyle?.toJSONObject())
        put(KEY_AD_CHOICE, adChoice?.toJSONObject())
        // Writes the raw expireTime, not expireTimeMillis, so reading it back and scaling again
        // gives the same millis (for example 300 is written and later becomes 300000).
        put(KEY_EXP, expireTime)
        put(KEY_BASE_URL, baseUrl)
        put(KEY_VIDEO_LOAD_TIMEOUT, videoLoadTimeout)
        put(KEY_REWARDED_INFO, rewardedInfo?.toJSONObject())
        put(KEY_CREATIVE_ID, creativeId)
        put(KEY_SLOTS, JSONArray(slots.map { it.toJSONObject() }))
        put(KEY_OMID, omid?.toJSONObject())
        put(KEY_PLACE_ID, placeId)
        put(KEY_CAMPAIGN_ID, campaignId)
        put(KEY_AD_CONTEXT, adContextInfo?.toJsonObject())
        put(KEY_INSTLINFO, interstitialInfo?.toJSONObject())
    }

    companion object : JSONUnmarshallable<AdInfo> {
        private const val KEY_ADM = "adm"
        private const val KEY_RESPONSE_SIZE = "responseSize"
        private const val KEY_REQUEST_SIZES = "requestSizes"
        private const val KEY_SDK_REQUEST_INFO = "sdkRequestInfo"
        private const val KEY_TIMEOUT = "timeout"
        private const val KEY_TEMPLATE = "template"
        private const val KEY_BID_PRICE = "bidPrice"
        private const val KEY_NATIVE_DATA = "nativeData"
        private const val KEY_AD_STYLE = "adStyle"
        private const val KEY_AD_CHOICE = "adchoice"
        private const val KEY_EXP = "exp"
        private const val KEY_BASE_URL = "baseUrl"
        private const val KEY_VIDEO_LOAD_TIMEOUT = "videoLoadTimeout"
        private const val KEY_REWARDED_INFO = "rewardedInfo"
        private const val KEY_CREATIVE_ID = "crid"
        private const val KEY_SLOTS = "slots"
        private const val KEY_OMID = "omid"
        private const val KEY_PLACE_ID = "placeId"
        private const val KEY_CAMPAIGN_ID = "cid"
        private const val KEY_AD_CONTEXT = "adContext"
        private const val KEY_INSTLINFO = "instlInfo"

        /**
         * Null input returns null without touching runCatching.
         */
        @JvmStatic
        override fun createFromJSONObject(jsonObject: JSONObject?): AdInfo? {
            if (jsonObject == null) return null

            // Any exception from a nested factory or list unmarshal is caught here, so one bad
            // sub-object makes the whole AdInfo null rather than a partial one.
            return runCatching {
                // Parsed before the constructor call because its link is handed to every slot
                // below.
                val nativeData = NativeData.createFromJSONObject(jsonObject.optJSONObject(KEY_NATIVE_DATA))
                AdInfo(
                    adm = jsonObject.optString(KEY_ADM),
                    responseSize = AdSize.createFromJSONObject(jsonObject.optJSONObject(KEY_RESPONSE_SIZE)),
                    requestSizes = jsonObject.optJSONArray(KEY_REQUEST_SIZES).unmarshalList { AdSize.createFromJSONObject(it) },
                    sdkRequestInfo = jsonObject.optJSONObject(KEY_SDK_REQUEST_INFO).toStringMap(),
                    timeout = jsonObject.optLong(KEY_TIMEOUT),
                    template = jsonObject.optString(KEY_TEMPLATE),
                    bidPrice = jsonObject.optString(KEY_BID_PRICE),
                    nativeData = nativeData,
                    adStyle = AdStyle.createFromJSONObject(jsonObject.optJSONObject(KEY_AD_STYLE)),
                    adChoice = AdChoice.createFromJSONObject(jsonObject.optJSONObject(KEY_AD_CHOICE)),
                    expireTime = jsonObject.optLong(KEY_EXP),
                    baseUrl = jsonObject.optString(KEY_BASE_URL),
                    videoLoadTimeout = jsonObject.optLong(KEY_VIDEO_LOAD_TIMEOUT),
                    rewardedInfo = RewardedInfo.createFromJSONObject(jsonObject.optJSONObject(KEY_REWARDED_INFO)),
                    creativeId = jsonObject.optString(KEY_CREATIVE_ID),
                    slots = jsonObject.optJSONArray(KEY_SLOTS).unmarshalList { Ad.createFromJSONObject(it, nativeData?.link) },
                    omid = OmidVendor.createFromJSONObject(jsonObject.optJSONObject(KEY_OMID)),
                    placeId = jsonObject.optString(KEY_PLACE_ID),
                    campaignId = jsonObject.optString(KEY_CAMPAIGN_ID),
                    adContextInfo = jsonObject.optString(KEY_AD_CONTEXT).takeIf { it.isNotEmpty() }?.let { AdContextInfo(it) },
                    interstitialInfo = InterstitialInfo.createFromJSONObject(jsonObject.optJSONObject(KEY_INSTLINFO)),
                )
            }.getOrNull()
        }

        /**
         * Same parsing as the one-argument overload, except that the caller's link is given to the
         * native data and to every slot instead of the parsed native data's link.
         */
        @JvmStatic
        fun createFromJSONObject(jsonObject: JSONObject?, link: NativeData.Link?): AdInfo? {
            if (jsonObject == null) return null

            return runCatching {
                val nativeData = NativeData.createFromJSONObject(jsonObject.optJSONObject(KEY_NATIVE_DATA), link)
                AdInfo(
                    adm = jsonObject.optString(KEY_ADM),
                    responseSize = AdSize.createFromJSONObject(jsonObject.optJSONObject(KEY_RESPONSE_SIZE)),
                    requestSizes = jsonObject.optJSONArray(KEY_REQUEST_SIZES).unmarshalList { AdSize.createFromJSONObject(it) },
                    sdkRequestInfo = jsonObject.optJSONObject(KEY_SDK_REQUEST_INFO).toStringMap(),
                    timeout = jsonObject.optLong(KEY_TIMEOUT),
                    template = jsonObject.optString(KEY_TEMPLATE),
                    bidPrice = jsonObject.optString(KEY_BID_PRICE),
                    nativeData = nativeData,
                    adStyle = AdStyle.createFromJSONObject(jsonObject.optJSONObject(KEY_AD_STYLE)),
                    adChoice = AdChoice.createFromJSONObject(jsonObject.optJSONObject(KEY_AD_CHOICE)),
                    expireTime = jsonObject.optLong(KEY_EXP),
                    baseUrl = jsonObject.optString(KEY_BASE_URL),
                    videoLoadTimeout = jsonObject.optLong(KEY_VIDEO_LOAD_TIMEOUT),
                    rewardedInfo = RewardedInfo.createFromJSONObject(jsonObject.optJSONObject(KEY_REWARDED_INFO)),
                    creativeId = jsonObject.optString(KEY_CREATIVE_ID),
                    slots = jsonObject.optJSONArray(KEY_SLOTS).unmarshalList { Ad.createFromJSONObject(it, link) },
                    omid = OmidVendor.createFromJSONObject(jsonObject.optJSONObject(KEY_OMID)),
                    placeId = jsonObject.optString(KEY_PLACE_ID),
                    campaignId = jsonObject.optString(KEY_CAMPAIGN_ID),
                    adContextInfo = AdContextInfo(jsonObject.optString(KEY_AD_CONTEXT)).takeIf { !it.isEmpty() },
                    interstitialInfo = InterstitialInfo.createFromJSONObject(jsonObject.optJSONObject(KEY_INSTLINFO)),
                )
            }.getOrNull()
        }
    }
}
