/*
 * Converts the model's drawer style into the viewer's EPubDrawerStyle by matching constant names.
 */
package com.cymenix.android.compose.epubreader.core.viewer.drawer

import com.cymenix.android.compose.epubreader.model.WebtoonEPubDrawerStyle

/**
 * With no else branch, adding an unmapped source constant breaks compilation.
 */
fun WebtoonEPubDrawerStyle.toEPubDrawerStyle(): EPubDrawerStyle =
    when (this) {
        WebtoonEPubDrawerStyle.IOS -> EPubDrawerStyle.IOS
        WebtoonEPubDrawerStyle.OVERLAY -> EPubDrawerStyle.OVERLAY
    }
