/*
 * Maps a URI scheme string to a known WebView scheme by case-insensitive match. Null or unmatched
 * input yields NOT_SUPPORTED.
 */
package com.naver.gfpsdk.internal.mediation.nda.banner

internal enum class NdaAdWebViewScheme(val key: String) {
    MRAID("mraid"),
    GFP_TAG("gfptag"),
    GLAD_MEDIATOR("glad"),
    GLAD_AD_MUTE("gladAdMute"),
    DATA_URL("data"),
    NOT_SUPPORTED("");

    companion object {

        @JvmStatic
        fun parse(key: String?): NdaAdWebViewScheme {
            // values() is in declaration order, so the first case-insensitive match is returned.
            NdaAdWebViewScheme.values().forEach { value ->
                if (value.key.equals(key, ignoreCase = true)) {
                    return value
                }
            }

            return NOT_SUPPORTED
        }
    }
}
