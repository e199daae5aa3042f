package com.naver.gfpsdk.internal.services.adcall

/**
 * The creative type of an ad, as named in the ad call response.
 */
enum class CreativeType(val creativeTypeName: String) {
    BANNER("BANNER"),
    VIDEO("VIDEO"),
    NATIVE("NATIVE"),
    COMBINED("COMBINED"),
    UNKNOWN("UNKNOWN");

    companion object {
        /**
         * Null for a name that is none of the types.
         */
        @JvmStatic
        fun valueOfCreativeTypeName(typeName: String?): CreativeType? =
            entries.firstOrNull { it.creativeTypeName.equals(typeName, ignoreCase = true) }
    }
}
