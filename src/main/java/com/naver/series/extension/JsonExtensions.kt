/*
 * JSON list helpers for Gson and org.json.
 */
package com.naver.series.extension

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONArray
import org.json.JSONObject

inline fun <reified T> Gson.listFromJson(json: String): List<T> {
    // The reified T lets the List<T> type be built at runtime, so Gson knows the element type.
    return fromJson(json, TypeToken.getParameterized(MutableList::class.java, T::class.java).type)
}

fun <T> JSONObject.putArray(name: String, from: List<T>?) {
    put(name,
        from?.fold(JSONArray()) { jsonArray, elem ->
            jsonArray.put(elem)
        } ?: JSONArray()
    )
}
