/*
 * Reader page-transition option, mapped one-to-one onto the bridge style's transition enum.
 */
package com.cymenix.android.compose.epubreader.model

import com.cymenix.android.compose.epubreader.core.bridge.EPubBridgeFunction

enum class WebtoonEPubPageTransition {
    NONE,
    SLIDE,
    CURL;

    internal fun toBridgeModel(): EPubBridgeFunction.StyleBody.PageTransition {
        // The when is exhaustive, so a new constant won't compile until it gets a bridge mapping.
        return when (this) {
            NONE -> EPubBridgeFunction.StyleBody.PageTransition.NONE
            SLIDE -> EPubBridgeFunction.StyleBody.PageTransition.SLIDE
            CURL -> EPubBridgeFunction.StyleBody.PageTransition.CURL
        }
    }
}
