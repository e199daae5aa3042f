package com.naver.series.extension.android

import android.content.SharedPreferences
import com.google.gson.Gson
import timber.log.Timber

/**
 * String 값을 SharedPreference에 저장합니다.
 *
 * @param key key값입니다.
 * @param value 원하는 String 값입니다.
 */
public fun SharedPreferences.setString(key: String, value: String?) {
    // A null value is treated by the editor as a removal of the key.
    edit().putString(key, value).apply()
}

/**
 * Boolean 값을 SharedPreference에 저장합니다.
 *
 * @param key key값입니다.
 * @param value 원하는 Boolean 값입니다.
 */
public fun SharedPreferences.setBoolean(key: String, value: Boolean) {
    edit().putBoolean(key, value).apply()
}

/**
 * 저장된 값에 의해 nullable인 value를 Boolean으로 반환합니다.
 *
 * @param key key값입니다.
 *
 * @return key값이 존재하는 경우 key에 저장된 Boolean 값을 반환 없으면 null을 반환합니다.
 */
public fun SharedPreferences.getBooleanOrNull(key: String): Boolean? {
    return if (contains(key)) {
        getBoolean(key, false)
    } else {
        null
    }
}

/**
 * Object를 Preference에 저장합니다.
 *
 * @param key key값입니다.
 * @param src 원하는 Object 값입니다.
 */
public fun SharedPreferences.setObject(key: String, src: Any?) {
    try {
        // takeIf keeps a null src as null, so the key is removed rather than storing Gson's "null"
        // text.
        val json = Gson().run {
            toJson(src)
        }.takeIf { src != null }

        edit()
            .putString(key, json)
            .apply()
    } catch (e: Exception) {
        // A serialization failure is only logged, and nothing is written.
        Timber.w(e)
    }
}

/**
 * Object를 Preference에서 꺼냅니다.
 *
 * @param key key값입니다.
 * @param T Object또는 실제로 하고자 하는 Object입니다.
 *
 * @return 역직렬화된 T값을 반환합니다.
 */
public fun <T> SharedPreferences.getObject(key: String, type: Class<T>): T? {
    // An absent key yields the empty default rather than null, and that is passed to Gson as well.
    val value = getString(key, "")
    var openType: T? = null

    try {
        openType = Gson().run {
            if (value == null) null else fromJson(value, type)
        }
    } catch (e: Exception) {
        // A parse or type mismatch is logged, and the function returns null.
        Timber.w(e)
    }

    return openType
}
