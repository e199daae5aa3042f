package com.naver.series.common.preferences

import android.content.SharedPreferences
import com.google.gson.Gson
import timber.log.Timber

/**
 * A missing key reads as an empty string, which Gson parses to null; malformed JSON is logged and
 * yields null.
 */
fun <T> SharedPreferences.fromJson(key: String, type: Class<T>): T? {
    return this.getString(key, "")
            ?.let {
                try {
                    Gson().fromJson(it, type)
                } catch (e: Exception) {
                    Timber.tag("PREFERENCES").w(e)
                    null
                }
            }
}

fun SharedPreferences.saveToJson(key: String, src: Any?) {
    try {
        Gson().toJson(src)
                .let { if (src == null) null else it }
                .let { edit().putString(key, it).apply() }
    } catch (e: Exception) {
        Timber.tag("PREFERENCES").w(e)
    }
}
