/*
 * Holds one ad from an ad call response as a parcelable value. Two factories build it from JSON,
 * and toJSONObject turns it back into JSON. Both factories read the same keys and hand the nested
 * adInfo and eventTracking objects to their own parsers. The second factory also passes a native
 * link into AdInfo's parser. Any exception thrown while building gives a null result instead of
 * propagating.
 */
package com.naver.gfpsdk.internal.services.adcall

import android.os.Parcelable
import com.naver.ads.util.json.JSONUnmarshallable
import kotlinx.parcelize.Parcelize
import org.json.JSONObject
import kotlin.jvm.JvmStatic

@Parcelize
data class Ad(
    val encrypted: String,
    val connectionType: String,
    val adProviderName: String,
    val adInfo: AdInfo?,
    val eventTracking: EventTracking?,
    val creativeType: String,
    val renderType: String,
    private val layoutType: String,
    private val videoOutput: String,
    val vastSkippable: Boolean,
    val vastMaxRedirect: Int,
) : Parcelable {

    /**
     * This is null whenever adInfo is null, and is otherwise whatever creativeId AdInfo holds.
     */
    val adInfoId: String?
        get() = adInfo?.creativeId

    companion object : JSONUnmarshallable<Ad> {
        @JvmStatic
        override fun createFromJSONObject(jsonObject: JSONObject?): Ad? {
            // A null input returns null at once, before any parsing.
            jsonObject ?: return null
            // runCatching also catches exceptions from the nested AdInfo and EventTracking
            // parsers, and getOrNull turns them into a null Ad.
            return runCatching {
                with(jsonObject) {
                    // Missing keys do not fail here, because optString, optBoolean and optInt fall
                    // back to their defaults; for example, an absent vastMaxRedirect becomes 0.
                    Ad(
                        encrypted = optString("encrypted"),
                        connectionType = optString("connectionType"),
                        adProviderName = optString("adProviderName"),
                        adInfo = AdInfo.createFromJSONObject(optJSONObject("adInfo")),
                        eventTracking = EventTracking.createFromJSONObject(optJSONObject("eventTracking")),
                        creativeType = optString("creativeType"),
                        renderType = optString("renderType"),
                        layoutType = optString("layoutType"),
                        videoOutput = optString("videoOutput"),
                        vastSkippable = optBoolean("vastSkippable"),
                        vastMaxRedirect = optInt("vastMaxRedirect")
                    )
                }
            }.getOrNull()
        }

        /**
         * This is identical to the factory above except that link is forwarded to
         * AdInfo.createFromJSONObject.
         */
        @JvmStatic
        fun createFromJSONObject(jsonObject: JSONObject?, link: NativeData.Link?): Ad? {
            jsonObject ?: return null
            return runCatching {
                with(jsonObject) {
                    Ad(
                        encrypted = optString("encrypted"),
                        connectionType = optString("connectionType"),
                        adProviderName = optString("adProviderName"),
                        adInfo = AdInfo.createFromJSONObject(optJSONObject("adInfo"), link),
                        eventTracking = EventTracking.createFromJSONObject(optJSONObject("eventTracking")),
                        creativeType = optString("creativeType"),
                        renderType = optString("renderType"),
                        layoutType = optString("layoutType"),
                        videoOutput = optString("videoOutput"),
                        vastSkippable = optBoolean("vastSkippable"),
                        vastMaxRedirect = optInt("vastMaxRedirect")
                    )
                }
            }.getOrNull()
        }
    }

    /**
     * org.json's put removes the key when given null, so a missing adInfo or eventTracking
     * produces no key at all rather than a JSON null.
     */
    fun toJSONObject() = JSONObject().apply {
        put("encrypted", encrypted)
        put("connectionType", connectionType)
        put("adProviderName", adProviderName)
        put("adInfo", adInfo?.toJSONObject())
        put("eventTracking", eventTracking?.toJsonObject())
        put("creativeType", creativeType)
        put("renderType", renderType)
        // layoutType and videoOutput are private but still written here, so they survive a round
        // trip through the factories.
        put("layoutType", layoutType)
        put("videoOutput", videoOutput)
        put("vastSkippable", vastSkippable)
        put("vastMaxRedirect", vastMaxRedirect)
    }
}
