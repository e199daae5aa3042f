package com.naver.gfpsdk

import android.os.Parcelable

import com.naver.ads.NasLogger
import com.naver.gfpsdk.internal.services.adcall.Ad

import kotlinx.parcelize.Parcelize

import org.json.JSONException
import org.json.JSONObject

/**
 * Represents additional key-value contextual information, parsed from a JSON string.
 */
@Parcelize
class AdContextInfo(private val json: String) : Map<String, String>, Parcelable {

    /**
     * Parsed once at construction. Parcelize writes only json, so unparcelling parses it again.
     */
    private val parsedMap = parseJson(json)

    override fun containsKey(key: String): Boolean {
        return hasKey(key)
    }

    override fun containsValue(value: String): Boolean {
        return hasValue(value)
    }

    override fun get(key: String): String? {
        return getByKey(key)
    }

    override val entries: Set<Map.Entry<String, String>> get() = parsedMap.entries

    override val keys: Set<String> get() = parsedMap.keys

    override val values: Collection<String> get() = parsedMap.values

    override val size: Int get() = parsedMap.size

    override fun isEmpty(): Boolean = parsedMap.isEmpty()

    /**
     * Checks whether this info contains a given [key].
     */
    fun hasKey(key: String): Boolean {
        return parsedMap.containsKey(key)
    }

    /**
     * Checks whether this info contains a given [value].
     */
    fun hasValue(value: String): Boolean {
        return parsedMap.containsValue(value)
    }

    /**
     * Returns the value for the given [key], or null if the key is absent.
     */
    fun getByKey(key: String): String? {
        return parsedMap[key]
    }

    /**
     * Returns a new [JSONObject] built from the source json.
     */
    @Throws(JSONException::class)
    fun toJsonObject(): JSONObject {
        // Parses the raw json again, so this can throw even when the map came out empty.
        return JSONObject(json)
    }

    /**
     * Returns the raw json as given, even when it failed to parse.
     */
    override fun toString(): String {
        return json
    }

    companion object {
        private val LOG_TAG = AdContextInfo::class.java.simpleName

        /**
         * Never throws: any parse failure is logged and yields an empty map.
         */
        private fun parseJson(json: String): Map<String, String> {
            val result = kotlin.runCatching {
                with(Ad) { JSONObject(json).toStringMap() }
            }
            result.exceptionOrNull()?.let { e ->
                NasLogger.w(LOG_TAG, "Failed to parse json: $json", e)
                // Returns from parseJson itself, not just from the let block.
                return mapOf()
            }
            // Reached only on success, so getOrThrow does not throw here.
            return result.getOrThrow()
        }
    }
}
