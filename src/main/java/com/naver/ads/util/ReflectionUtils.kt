package com.naver.ads.util

object ReflectionUtils {

    /**
     * Whether the class can be loaded.
     */
    @JvmStatic
    fun isClassAvailable(className: String): Boolean =
        runCatching { Class.forName(className) }.isSuccess
}
