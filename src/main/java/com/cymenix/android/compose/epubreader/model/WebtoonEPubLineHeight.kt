/*
 * Holds line-height settings as integers: a default of 180 for all text plus optional per-tag
 * overrides for headings and paragraphs.
 */
package com.cymenix.android.compose.epubreader.model

import com.cymenix.android.compose.epubreader.core.bridge.EPubBridgeFunction

public data class WebtoonEPubLineHeight(
    public val all: Int = 180,
    public val h1: Int? = null,
    public val h2: Int? = null,
    public val h3: Int? = null,
    public val h4: Int? = null,
    public val h5: Int? = null,
    public val h6: Int? = null,
    public val p: Int? = null,
) {
    /**
     * No scaling or clamping happens here, so 180 reaches the bridge as 180, and null overrides
     * stay null.
     */
    internal fun toBridgeModel(): EPubBridgeFunction.Load.Config.LineHeights {
        return EPubBridgeFunction.Load.Config.LineHeights(
            all = all,
            h1 = h1,
            h2 = h2,
            h3 = h3,
            h4 = h4,
            h5 = h5,
            h6 = h6,
            p = p,
        )
    }
}
