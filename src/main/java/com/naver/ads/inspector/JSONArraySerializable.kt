/*
 * Types that render themselves as a JSON array, which toJsonValue prefers.
 */
package com.naver.ads.inspector

import org.json.JSONArray

interface JSONArraySerializable {

    fun toJsonArray(): JSONArray
}
