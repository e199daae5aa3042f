package com.navercorp.nid.utils

import org.json.JSONObject

/**
 * JSONObject of a script or web message whose keys may be missing: an absent key gives null or
 * the default instead of an exception. Malformed text gives an empty object.
 */
class NidJSONObject(json: String?) {

    private val jsonObject: JSONObject = runCatching { JSONObject(json ?: "") }.getOrDefault(JSONObject())

    fun getStringOrNull(key: String): String? =
        if (jsonObject.has(key) && !jsonObject.isNull(key)) jsonObject.optString(key) else null

    fun getBooleanOrDefault(key: String, default: Boolean = false): Boolean = jsonObject.optBoolean(key, default)
}
