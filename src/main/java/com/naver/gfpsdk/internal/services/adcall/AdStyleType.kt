package com.naver.gfpsdk.internal.services.adcall

/**
 * The style of a native ad given by the ad style's type.
 */
enum class AdStyleType(val type: String) {
    BANNER_NATIVE("BANNER_NATIVE"),
    FEED_NATIVE("FEED_NATIVE"),
    BANNER_IMAGE("BANNER_IMAGE");

    companion object {
        /** Null for a missing or unknown type. */
        @JvmStatic
        fun valueOfType(type: String?): AdStyleType? = entries.firstOrNull { it.type.equals(type, ignoreCase = true) }
    }
}
