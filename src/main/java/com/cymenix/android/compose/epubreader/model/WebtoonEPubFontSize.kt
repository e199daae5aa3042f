/*
 * Holds font scale settings: a base factor of 1.0 for all text plus optional per-tag overrides for
 * headings and paragraphs.
 */
package com.cymenix.android.compose.epubreader.model

import com.cymenix.android.compose.epubreader.core.bridge.EPubBridgeFunction

public data class WebtoonEPubFontSize(
    public val all: Float = 1.0f,
    public val h1: Float? = null,
    public val h2: Float? = null,
    public val h3: Float? = null,
    public val h4: Float? = null,
    public val h5: Float? = null,
    public val h6: Float? = null,
    public val p: Float? = null,
) {
    /**
     * Copies each field as is, so null overrides stay null rather than taking the value of all.
     */
    internal fun toBridgeModel(): EPubBridgeFunction.Load.Config.FontSizes {
        return EPubBridgeFunction.Load.Config.FontSizes(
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
