/*
 * Maps a command key to a GfpTagCommand by case-insensitive match. Null or unknown keys fall back
 * to NOT_SUPPORTED.
 */
package com.naver.gfpsdk.internal.mediation.nda.banner.gfptag

internal enum class GfpTagCommand(val key: String) {

    FINISH_LOAD("finishLoad"),
    FAIL_LOAD("failLoad"),
    NOT_SUPPORTED("notSupported");

    companion object {

        @JvmStatic
        fun parse(key: String?): GfpTagCommand {
            values().forEach { value ->
                if (value.key.equals(key, ignoreCase = true)) {
                    return value
                }
            }

            return NOT_SUPPORTED
        }
    }
}
