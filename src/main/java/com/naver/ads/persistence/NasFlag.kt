package com.naver.ads.persistence

import com.naver.ads.internal.BooleanPreference
import com.naver.ads.internal.IntPreference
import com.naver.ads.internal.StringPreference

interface NasFlag<T> {
    fun getValue(): T

    @Retention(AnnotationRetention.RUNTIME)
    annotation class GetType {
        companion object
    }

    @Retention(AnnotationRetention.RUNTIME)
    annotation class PutType {
        companion object
    }

    companion object {
        @JvmStatic
        fun of(
            key: String,
            defaultValue: String,
            @GetType getType: Int,
            @PutType putType: Int,
        ): NasFlag<String> = StringPreference(key, defaultValue, getType, putType)

        @JvmStatic
        fun of(
            key: String,
            defaultValue: Int,
            @GetType getType: Int,
            @PutType putType: Int,
        ): NasFlag<Int> = IntPreference(key, defaultValue, getType, putType)

        @JvmStatic
        fun of(
            key: String,
            defaultValue: Boolean,
            @GetType getType: Int,
            @PutType putType: Int,
        ): NasFlag<Boolean> = BooleanPreference(key, defaultValue, getType, putType)
    }
}
