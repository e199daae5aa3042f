package com.naver.gfpsdk.internal.flags

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * PutType은 ggp sdk 내부 flag 값을 SharedPreferences에 저장하는 방식을 지정하는 데 사용됩니다.
 */
@Retention(AnnotationRetention.SOURCE)
@IntDef(
    value = [
        PutType.DO_NOT_PUT,
        PutType.DEFAULT_VALUE_ONLY_ONCE_IF_NOT_EXISTS,
        PutType.CHANGED_VALUE_ONLY_ONCE_IF_NOT_EXISTS,
        PutType.CHANGED_VALUE_ALWAYS,
    ],
)
/**
 * Not a bit set: each Flag has one mode. Only the CHANGED_VALUE_* modes let
 * putValueViaSharedPreferences write. DEFAULT_VALUE_ONLY_ONCE_IF_NOT_EXISTS writes only while
 * Flag.value is read.
 */
annotation class PutType {

    companion object {

        /**
         * flag value put을 지원하지 않습니다.
         */
        const val DO_NOT_PUT = -1

        /**
         * 값이 없는 경우 default value를 SharedPreference에 한 번 넣습니다.
         * 또한, default value를 SharedPreference에 새로 put 한 후 method는 default value를 반환합니다.
         */
        const val DEFAULT_VALUE_ONLY_ONCE_IF_NOT_EXISTS = 1

        /**
         * 값이 없는 경우 changed value를 SharedPreference에 한 번 넣습니다.
         * 또한 changed value를 SharedPreference에 new put 한 후 method가 changed value를 반환합니다.
         */
        const val CHANGED_VALUE_ONLY_ONCE_IF_NOT_EXISTS = 2

        /**
         * changed value를 sharedPreferences 값과 비교하여 다른 경우 한 번 SharedPreference에 put합니다.
         */
        const val CHANGED_VALUE_ALWAYS = 3
    }
}
