package com.naver.gfpsdk.internal.mediation.nda.banner.glad

import com.naver.ads.webview.JavascriptBridge

internal class GladAdMuteBridge : JavascriptBridge() {

    override val prefix: String = "gladAdMute"

    /**
     * Generates a JavaScript snippet and configures the WebView for receiving events.
     * Registers interaction events by using AdMuteController.
     */
    internal fun addEventListener() {
        injectJavascriptIfAttached(
            """getAdMuteController().addEventListener('AD_MUTE_COMPLETED', () => {
    window.location = '$prefix://${GladAdMuteCommand.AD_MUTE_COMPLETED.key}';});""".trimIndent()
        )
        injectJavascriptIfAttached(
            """getAdMuteController().addEventListener('TOUCH_STARTED', () => {
    window.location = '$prefix://${GladAdMuteCommand.TOUCH_STARTED.key}';});""".trimIndent()
        )
        injectJavascriptIfAttached(
            """getAdMuteController().addEventListener('TOUCH_ENDED', () => {
    window.location = '$prefix://${GladAdMuteCommand.TOUCH_ENDED.key}';});""".trimIndent()
        )
    }

    /**
     * Sets the Ad Theme.
     */
    internal fun setAdTheme(theme: String) {
        // The theme is placed inside single quotes as written, so it must not itself contain a
        // quote.
        injectJavascriptIfAttached("setAdTheme('$theme');")
    }
}
