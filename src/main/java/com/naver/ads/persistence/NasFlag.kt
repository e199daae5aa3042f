/*
 * Declares a typed flag that yields a value. Overloaded of factories pick a String, Int or Boolean
 * preference implementation from the default value's type and pass key, default and the two mode
 * codes through unchanged. GetType and PutType are runtime-retained annotations marking which Int
 * parameters take their companion constants.
 */
package com.naver.ads.persistence

import com.naver.ads.internal.BooleanPreference
import com.naver.ads.internal.IntPreference
import com.naver.ads.internal.StringPreference

interface NasFlag<T> {
    fun getValue(): T

    @Retention(AnnotationRetention.RUNTIME)
    annotation class GetType {
        companion object {
            /**
             * The read-source codes are distinct powers of two.
             */
            const val FROM_METADATA = 2
            const val FROM_SHARED_PREFERENCES = 4
            const val FROM_INITIALIZATION_DATA = 8
        }
    }

    @Retention(AnnotationRetention.RUNTIME)
    annotation class PutType {
        companion object {
            /**
             * DO_NOT_PUT is -1; the other write codes run from 1 to 3.
             */
            const val DO_NOT_PUT = -1
            const val DEFAULT_VALUE_ONLY_ONCE_IF_NOT_EXISTS = 1
            const val CHANGED_VALUE_ONLY_ONCE_IF_NOT_EXISTS = 2
            const val CHANGED_VALUE_ALWAYS = 3
        }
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
