/*
 * Names the PAGE and SCROLL layouts and maps each one onto the same-named bridge layout constant;
 * the exhaustive when forces any new constant to be mapped.
 */
package com.cymenix.android.compose.epubreader.model

import com.cymenix.android.compose.epubreader.core.bridge.EPubBridgeFunction

public enum class WebtoonEPubLayout {
    PAGE,
    SCROLL,

    ;

    internal fun toBridgeModel(): EPubBridgeFunction.StyleBody.Layout {
        return when (this) {
            PAGE -> EPubBridgeFunction.StyleBody.Layout.PAGE
            SCROLL -> EPubBridgeFunction.StyleBody.Layout.SCROLL
        }
    }
}
