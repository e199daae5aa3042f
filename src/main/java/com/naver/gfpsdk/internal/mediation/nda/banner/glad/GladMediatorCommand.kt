/*
 * Maps a command key to its constant, matching without regard to case, and returns NOT_SUPPORTED
 * for a null or unknown key.
 */
package com.naver.gfpsdk.internal.mediation.nda.banner.glad

internal enum class GladMediatorCommand(val key: String) {
    RESIZE("resize"),
    EXPOSURE_CHANGE_SETTING("exposureChangeSetting"),
    AD_META_CHANGED("adMetaChanged"),
    NOT_SUPPORTED("notSupported");

    companion object {
        @JvmStatic
        fun parse(key: String?): GladMediatorCommand {
            return values().firstOrNull { it.key.equals(key, true) } ?: NOT_SUPPORTED
        }
    }
}
