package com.naver.ads.util.json

import org.json.JSONObject

/**
 * Unmarshall for [JSONObject].
 */
interface JSONUnmarshallable<T> : JSONHelper {
    /**
     * Null for a null object or one that cannot be read.
     */
    fun createFromJSONObject(jsonObject: JSONObject?): T?
}
