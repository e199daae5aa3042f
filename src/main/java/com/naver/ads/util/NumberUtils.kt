package com.naver.ads.util

object NumberUtils {
    /**
     * Null, zero and negative values all map to false.
     */
    @JvmStatic
    fun Int?.toTrueOrFalseBoolean(): Boolean = this != null && this > 0
}
