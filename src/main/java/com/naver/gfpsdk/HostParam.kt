package com.naver.gfpsdk

import org.json.JSONObject

/**
 * Key-value parameters a host app passes to a banner ad (for example its theme).
 */
class HostParam private constructor(val params: Map<String, String>) {

    /** The parameters as a JSON object literal, handed to the banner creative. */
    val metaParameter: String get() = JSONObject(params).toString()

    class Builder {
        private val params = LinkedHashMap<String, String>()

        fun addParam(key: String, value: String) = apply { params[key] = value }

        fun build(): HostParam = HostParam(params.toMap())
    }
}
