/*
 * Holds a version and description pair that is read from an ad call JSON object, written back to
 * JSON, and passed between Android components as a Parcelable. The companion parser and
 * toJSONObject use the same two keys, and equality and hashing compare both strings.
 */
package com.naver.gfpsdk.internal.services.adcall

import android.os.Parcelable
import com.naver.ads.util.json.JSONUnmarshallable
import kotlinx.parcelize.Parcelize
import org.json.JSONObject

@Parcelize
class Head(
    private val version: String,
    private val description: String,
) : Parcelable {

    companion object : JSONUnmarshallable<Head> {
        @JvmStatic
        override fun createFromJSONObject(jsonObject: JSONObject?): Head? = jsonObject?.runCatching {
            Head(
                version = optString("version"),
                description = optString("description")
            )
        }?.getOrNull()
    }

    fun toJSONObject() = JSONObject().also {
        it.put("version", version)
        it.put("description", description)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Head) return false

        if (version != other.version) return false
        if (description != other.description) return false

        return true
    }

    override fun hashCode(): Int {
        var result = version.hashCode()
        result = 31 * result + description.hashCode()
        return result
    }

    override fun toString(): String {
        return "Head(version=$version, description=$description)"
    }
}
