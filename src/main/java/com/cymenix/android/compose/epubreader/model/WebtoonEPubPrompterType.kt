/*
 * Prompter style choice, converted one-to-one to the bridge theme's prompter type through an
 * exhaustive when.
 */
package com.cymenix.android.compose.epubreader.model

import com.cymenix.android.compose.epubreader.core.bridge.EPubBridgeFunction

enum class WebtoonEPubPrompterType {
    BACKGROUND,
    UNDERLINE;

    /**
     * Internal, so only this module sees the bridge type.
     */
    internal fun toBridgeModel(): EPubBridgeFunction.StyleBody.Theme.PrompterType {
        return when (this) {
            BACKGROUND -> EPubBridgeFunction.StyleBody.Theme.PrompterType.BACKGROUND
            UNDERLINE -> EPubBridgeFunction.StyleBody.Theme.PrompterType.UNDERLINE
        }
    }
}
