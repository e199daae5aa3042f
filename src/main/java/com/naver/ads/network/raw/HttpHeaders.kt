package com.naver.ads.network.raw

import android.os.Parcelable
import com.naver.ads.inspector.JSONObjectSerializable
import com.naver.ads.inspector.MapSerializable
import kotlinx.parcelize.Parcelize
import org.json.JSONObject
import java.util.Locale

/**
 * A mutable collection of HTTP headers that can be parcelized and iterated.
 *
 * Headers are stored in a map keyed by their lowercased names, so lookups
 * are case-insensitive while each [HttpHeader] keeps its original name.
 *
 * @property headers The backing map of lowercased names to [HttpHeader] objects.
 */
@Parcelize
data class HttpHeaders(
    val headers: MutableMap<String, HttpHeader>
) : Parcelable, Iterable<HttpHeader>, MapSerializable<String>, JSONObjectSerializable {

    constructor() : this(mutableMapOf())

    override fun iterator(): Iterator<HttpHeader> {
        return headers.values.iterator()
    }

    override fun toMap(): Map<String, String> {
        // Headers with a null value are dropped. Keys keep their original casing, e.g.
        // "Content-Type".
        return this.mapNotNull { it.name to (it.value ?: return@mapNotNull null) }.toMap()
    }

    override fun toJsonObject(): JSONObject {
        // Any failure while building the object yields an empty JSONObject instead of an
        // exception.
        return runCatching {
            val jsonObject = JSONObject()
            for ((key, value) in toMap()) {
                // Keys are lowercased here, so the JSON names differ from toMap's original casing.
                jsonObject.put(normalizeName(key), value)
            }
            jsonObject
        }.getOrDefault(JSONObject())
    }

    /**
     * Returns the header with the given name, matched case-insensitively.
     */
    fun getHeader(name: String): HttpHeader? {
        return headers[normalizeName(name)]
    }
    fun getHeaderValue(name: String): String? {
        val header = getHeader(name)
        return header?.value
    }

    fun addHeader(name: String, value: String?): HttpHeaders {
        // Replaces any existing header whose name differs only by case, and the newest casing
        // wins. For example, adding "X-A" then "x-a" leaves one entry named "x-a".
        headers[normalizeName(name)] = HttpHeader(name, value)
        return this
    }

    fun normalizeName(name: String): String {
        // Locale.ROOT makes lowercasing independent of the device locale, so keys match on every
        // device.
        return name.lowercase(Locale.ROOT)
    }

    override fun toString(): String {
        return this.joinToString { "${it.name}=${it.value}" }
    }
}
