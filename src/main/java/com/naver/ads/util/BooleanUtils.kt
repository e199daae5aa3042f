/*
 * Turns a nullable Boolean into 1 or 0, or the string form of either; only true gives 1, so null
 * gives 0.
 */
package com.naver.ads.util

import kotlin.jvm.JvmStatic

internal object BooleanUtils {

    @JvmStatic
    fun toZeroOrOneInt(value: Boolean?) : Int = if (value == true) 1 else 0

    @JvmStatic
    fun toZeroOrOneString(value: Boolean?) : String {
        return toZeroOrOneInt(value).toString()
    }
}
