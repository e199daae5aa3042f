package com.naver.ads.util.json

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.util.TreeMap

/**
 * Base interface for JSON marshall and unmarshall.
 */
interface JSONHelper {

    /**
     * Converts from [JSONArray] to specialized [Collection] object.
     */
    fun JSONArray?.toStringList(): List<String> {
        // A null array yields an empty list, never null; optString is used per index, so elements
        // are not dropped.
        val strings = ArrayList<String>()
        this?.also {
            for (i in 0 until it.length()) {
                strings.add(it.optString(i))
            }
        }
        return strings
    }

    /**
     * Converts from [JSONObject] to specialized [Map] object.
     */
    fun JSONObject?.toStringMap(): Map<String, String> {
        // TreeMap keeps keys in sorted order regardless of JSON order; a null object yields an
        // empty map.
        val map = TreeMap<String, String>()
        this?.also {
            for (key in it.keys()) {
                map[key] = it.optString(key)
            }
        }
        return map
    }

    /**
     * Converts from [JSONArray] to specialized [Collection] object.
     */
    @Throws(JSONException::class)
    fun <T : Any> JSONArray?.unmarshalList(unmarshaller: (JSONObject) -> T?): List<T> {
        val objectCollection = ArrayList<T>()
        this?.also {
            for (i in 0 until it.length()) {
                // getJSONObject throws JSONException if an element is not an object; null results
                // from unmarshaller are dropped, so the list can be shorter than the array.
                unmarshaller.invoke(it.getJSONObject(i))?.also { unmarshalledObject ->
                    objectCollection.add(unmarshalledObject)
                }
            }
        }
        return objectCollection
    }
}
