/*
 * Names the SINGLE and SPREAD page layouts and maps each onto the same-named bridge page-layout
 * constant.
 */
package com.cymenix.android.compose.epubreader.model

import com.cymenix.android.compose.epubreader.core.bridge.EPubBridgeFunction

public enum class WebtoonEPubPageLayout {
    SINGLE,
    SPREAD,

    ;

    internal fun toBridgeModel(): EPubBridgeFunction.StyleBody.PageLayout {
        return when (this) {
            SINGLE -> EPubBridgeFunction.StyleBody.PageLayout.SINGLE
            SPREAD -> EPubBridgeFunction.StyleBody.PageLayout.SPREAD
        }
    }
}
