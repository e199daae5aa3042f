/*
 * Carries the ad-call settings (an SDK-init timestamp plus optional viewable-impression and
 * auto-play settings) as a parcelable value. toJson writes the keys "sdkInitLastUpdateMillis",
 * "imp" and "autoPlay", and the companion parser reads those same keys back. equals and hashCode
 * compare by value.
 */
package com.naver.gfpsdk.internal.services.adcall

import android.os.Parcelable
import com.naver.ads.util.json.JSONUnmarshallable
import kotlinx.parcelize.Parcelize
import org.json.JSONException
import org.json.JSONObject

@Parcelize
class Config(
    val sdkInitLastUpdateMillis: Long,
    val viewableImpConfig: ViewableImpConfig?,
    val autoPlayConfig: AutoPlayConfig?,
) : Parcelable {


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Config) return false
        // All three fields take part in equality, matching the fields hashCode combines, so equal
        // configs hash alike.
        if (sdkInitLastUpdateMillis != other.sdkInitLastUpdateMillis) return false
        if (viewableImpConfig != other.viewableImpConfig) return false
        if (autoPlayConfig != other.autoPlayConfig) return false
        return true
    }

    @Throws(JSONException::class)
    fun toJson(): JSONObject {
        return JSONObject().apply {
            put("sdkInitLastUpdateMillis", sdkInitLastUpdateMillis)
            // Putting a null value removes the key instead of storing JSON null, so an absent
            // sub-config leaves "imp" or "autoPlay" out entirely.
            put("imp", viewableImpConfig?.toJson())
            put("autoPlay", autoPlayConfig?.toJSONObject())
        }
    }

    override fun hashCode(): Int {
        var result = sdkInitLastUpdateMillis.hashCode()
        result = 31 * result + (viewableImpConfig?.hashCode() ?: 0)
        result = 31 * result + (autoPlayConfig?.hashCode() ?: 0)
        return result
    }

    companion object : JSONUnmarshallable<Config> {
        // Returns null for a missing object or when parsing fails.
        override fun createFromJSONObject(jsonObject: JSONObject?): Config? {
            if (jsonObject == null) return null
            // Any exception thrown by a sub-config parser becomes a null Config rather than a
            // partial one. A missing timestamp parses as 0.
            return kotlin.runCatching {
                Config(
                    sdkInitLastUpdateMillis = jsonObject.optLong("sdkInitLastUpdateMillis"),
                    viewableImpConfig = ViewableImpConfig.createFromJSONObject(jsonObject.optJSONObject("imp")),
                    autoPlayConfig = AutoPlayConfig.createFromJSONObject(jsonObject.optJSONObject("autoPlay")),
                )
            }.getOrNull()
        }
    }

    override fun toString(): String {
        return "Config(sdkInitLastUpdateMillis=$sdkInitLastUpdateMillis, viewableImpConfig=$viewableImpConfig, autoPlayConfig=$autoPlayConfig)"
    }
}
