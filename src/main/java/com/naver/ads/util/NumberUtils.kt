/*
 * Treats a nullable Int as a flag: only positive values are true.
 */
package com.naver.ads.util

object NumberUtils {
    @JvmStatic
    fun toTrueOrFalseBoolean(value: Int?): Boolean = value != null && value > 0
}
