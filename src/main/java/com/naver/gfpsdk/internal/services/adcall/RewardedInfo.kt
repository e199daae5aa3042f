/*
 * Models rewarded ad settings from an ad call: a reward grant time, close button and leave
 * prevention flags, and an optional server-to-server callback. Each class parses its JSONObject
 * through a companion createFromJSONObject that returns null on null input or on any thrown
 * exception, and toJSONObject writes the same keys back. The outer parser hands the s2sCallback
 * object to the nested S2SCallback parser. A missing or failed callback therefore leaves
 * s2sCallback null without failing the whole result.
 */
package com.naver.gfpsdk.internal.services.adcall

import android.os.Parcelable
import com.naver.ads.util.json.JSONUnmarshallable
import kotlinx.parcelize.Parcelize
import org.json.JSONObject

@Parcelize
class RewardedInfo(
    val rewardGrantSec: Long,
    val showCloseButton: Int,
    val preventLeave: Int,
    val s2sCallback: S2SCallback?
) : Parcelable {

    companion object : JSONUnmarshallable<RewardedInfo> {
        @JvmStatic
        override fun createFromJSONObject(jsonObject: JSONObject?): RewardedInfo? {
            if (jsonObject == null) return null

            return runCatching {
                RewardedInfo(
                    rewardGrantSec = jsonObject.optLong("rewardGrant"),
                    showCloseButton = jsonObject.optInt("showCloseButton", 0),
                    preventLeave = jsonObject.optInt("preventLeave", 0),
                    s2sCallback = S2SCallback.createFromJSONObject(jsonObject.optJSONObject("s2sCallback"))
                )
            }.getOrNull()
        }
    }

    fun toJSONObject(): JSONObject {
        val jsonObject = JSONObject()
        jsonObject.put("rewardGrant", rewardGrantSec)
        jsonObject.put("showCloseButton", showCloseButton)
        jsonObject.put("preventLeave", preventLeave)
        // With org.json, putting a null value removes the key, so a missing callback is left out
        // of the output instead of being written as null.
        jsonObject.put("s2sCallback", s2sCallback?.toJSONObject())
        return jsonObject
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RewardedInfo) return false

        if (rewardGrantSec != other.rewardGrantSec) return false
        if (showCloseButton != other.showCloseButton) return false
        if (preventLeave != other.preventLeave) return false
        if (s2sCallback != other.s2sCallback) return false

        return true
    }

    override fun hashCode(): Int {
        var result = rewardGrantSec.hashCode()
        result = 31 * result + showCloseButton.hashCode()
        result = 31 * result + preventLeave.hashCode()
        // A null s2sCallback uses Kotlin's nullable hashCode extension, which gives 0 rather than
        // throwing.
        result = 31 * result + s2sCallback.hashCode()
        return result
    }

    override fun toString(): String {
        return "RewardedInfo(rewardGrantSec=$rewardGrantSec, showCloseButton=$showCloseButton, preventLeave=$preventLeave, s2sCallback=$s2sCallback)"
    }

    @Parcelize
    class S2SCallback(
        val url: String,
        val callTimeoutMillis: Long
    ) : Parcelable {

        companion object : JSONUnmarshallable<S2SCallback> {
            @JvmStatic
            override fun createFromJSONObject(jsonObject: JSONObject?): S2SCallback? {
                if (jsonObject == null) return null

                return runCatching {
                    val url = jsonObject.optString("url")
                    // The timeout falls back to 1000 milliseconds when the key is absent or not a
                    // number, and a missing url still parses without failing.
                    val callTimeoutMillis = jsonObject.optLong("callTimeoutMillis", 1000L)
                    S2SCallback(
                        url,
                        callTimeoutMillis
                    )
                }.getOrNull()
            }
        }


        fun toJSONObject(): JSONObject {
            val jsonObject = JSONObject()
            jsonObject.put("url", url)
            jsonObject.put("callTimeoutMillis", callTimeoutMillis)
            return jsonObject
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is S2SCallback) return false

            if (url != other.url) return false
            if (callTimeoutMillis != other.callTimeoutMillis) return false

            return true
        }

        override fun hashCode(): Int {
            var result = url.hashCode()
            result = 31 * result + callTimeoutMillis.hashCode()
            return result
        }

        override fun toString(): String {
            return "S2SCallback(url=$url, callTimeoutMillis=$callTimeoutMillis)"
        }
    }
}
