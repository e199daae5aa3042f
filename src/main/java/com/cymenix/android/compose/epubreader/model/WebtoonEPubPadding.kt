/*
 * Holds four edge paddings, 16 each by default, and converts them into the bridge paddings model.
 */
package com.cymenix.android.compose.epubreader.model

import com.cymenix.android.compose.epubreader.core.bridge.EPubBridgeFunction

public data class WebtoonEPubPadding(
    public val top: Int = 16,
    public val bottom: Int = 16,
    public val left: Int = 16,
    public val right: Int = 16,
) {
    internal fun toBridgeModel(): EPubBridgeFunction.StyleBody.Paddings {
        // Arguments are positional in the order bottom, left, right, top, which must match the
        // bridge constructor's parameter order.
        return EPubBridgeFunction.StyleBody.Paddings(
            bottom,
            left,
            right,
            top,
        )
    }
}
