package com.naver.ads.inspector

import org.json.JSONArray

internal interface JSONArraySerializable {

    /**
     * Converted this way whenever such an object appears in breadcrumb data.
     */
    fun toJsonArray(): JSONArray
}
