package com.naver.ads.util

import kotlin.jvm.JvmStatic

internal object BooleanUtils {

    /**
     * Both null and false give 0, and only true gives 1.
     */
    @JvmStatic
    fun Boolean?.toZeroOrOneInt() : Int = if (this == true) 1 else 0

    @JvmStatic
    fun Boolean?.toZeroOrOneString() : String {
        return toZeroOrOneInt().toString()
    }
}
