/*
 * Stores a list as a JSONArray, writing an empty array when the list is null.
 */
package com.naver.series.extension.android

import org.json.JSONArray
import org.json.JSONObject

fun JSONObject.putList(name: String, from: List<Any>?) {
    val array = JSONArray()
    from?.forEach {
        array.put(it)
    }
    put(name, array)
}
