/*
 * One-line writers that apply a single key, plus a pair that models a nullable Boolean by key
 * presence. A missing key reads as null, and writing null removes the key.
 */
package com.naver.series.extension

import android.content.SharedPreferences

fun SharedPreferences.applyValue(key: String, value: Boolean) = edit().putBoolean(key, value).apply()

fun SharedPreferences.getBooleanOrNull(key: String): Boolean? {
    return if (contains(key)) {
        // Reached only when the key exists, so the false default never stands in for a missing
        // key.
        getBoolean(key, false)
    } else {
        null
    }
}

fun SharedPreferences.putBooleanNullable(key: String, value: Boolean?) {
    if (value == null) {
        if (contains(key)) {
            edit().remove(key).apply()
        }
    } else {
        edit().putBoolean(key, value).apply()
    }
}

fun SharedPreferences.applyValue(key: String, value: String?) = edit().putString(key, value).apply()

fun SharedPreferences.applyValue(key: String, value: Int) = edit().putInt(key, value).apply()

fun SharedPreferences.applyValue(key: String, value: Long) = edit().putLong(key, value).apply()
