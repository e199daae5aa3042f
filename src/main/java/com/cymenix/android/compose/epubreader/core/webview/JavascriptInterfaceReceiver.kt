/*
 * Forwards each JSON string it is invoked with, unchanged, to the bridge's handleEventJson, and
 * keeps no state of its own.
 */
package com.cymenix.android.compose.epubreader.core.webview

import com.cymenix.android.compose.epubreader.core.bridge.EPubBridge

internal class JavascriptInterfaceReceiver(
    private val bridge: EPubBridge,
) : (String) -> Unit {
    override fun invoke(json: String) {
        bridge.handleEventJson(json)
    }
}
