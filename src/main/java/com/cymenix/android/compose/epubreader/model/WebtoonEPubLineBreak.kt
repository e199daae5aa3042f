/*
 * Names the LETTER and WORD line-break modes and maps each onto the same-named bridge constant;
 * the exhaustive when forces any new constant to be mapped.
 */
package com.cymenix.android.compose.epubreader.model

import com.cymenix.android.compose.epubreader.core.bridge.EPubBridgeFunction

public enum class WebtoonEPubLineBreak {
    LETTER,
    WORD,

    ;

    internal fun toBridgeModel(): EPubBridgeFunction.StyleBody.LineBreak {
        return when (this) {
            LETTER -> EPubBridgeFunction.StyleBody.LineBreak.LETTER
            WORD -> EPubBridgeFunction.StyleBody.LineBreak.WORD
        }
    }
}
