/*
 * Opens a WebView message channel, hands one end to the page and keeps the other for two-way
 * messaging. openPort must run before receiveMessage, which throws while no port is held, while
 * postMessage and postText do nothing until then. Each step checks the WebViewFeature it needs and
 * throws IllegalArgumentException when that feature is missing. Calling openPort again replaces
 * the held port and closes the old one.
 */
package com.naver.webtoon.webview.bridge

import android.net.Uri
import android.webkit.WebView
import androidx.webkit.WebMessageCompat
import androidx.webkit.WebMessagePortCompat
import androidx.webkit.WebViewCompat
import androidx.webkit.WebViewFeature

class WebMessagePortConnection(private val webView: WebView) {
    private var receiverPort: WebMessagePortCompat? = null

    fun openPort(portName: String) {
        // createPort runs before also, so the old port is closed only after the new channel
        // exists, and if creation throws, the old port stays open and held.
        receiverPort = createPort(portName).also { receiverPort?.close() }
    }

    private fun createPort(portName: String): WebMessagePortCompat {
        require(WebViewFeature.isFeatureSupported(WebViewFeature.CREATE_WEB_MESSAGE_CHANNEL)) {
            "not supported WebViewFeature.CREATE_WEB_MESSAGE_CHANNEL"
        }

        val webMessagePorts = WebViewCompat.createWebMessageChannel(webView)
        // Index 0 is returned and kept in the field receiverPort, so every native send and every
        // callback goes through it.
        val senderPort = webMessagePorts[0]
        val receiverPort = webMessagePorts[1]
        // hand the second end of the channel over to the page
        postPort(portName, receiverPort)

        return senderPort
    }

    @Suppress("LongLine")
    private fun postPort(portName: String, sender: WebMessagePortCompat) {
        require(WebViewFeature.isFeatureSupported(WebViewFeature.POST_WEB_MESSAGE)) {
            "not supported WebViewFeature.POST_WEB_MESSAGE"
        }
        // The page gets the port in the message's ports array, with portName as the message data.
        WebViewCompat.postWebMessage(webView, WebMessageCompat(portName, arrayOf(sender)), Uri.EMPTY)
    }

    fun receiveMessage(onReceive: (data: String?) -> Unit) {
        require(WebViewFeature.isFeatureSupported(WebViewFeature.WEB_MESSAGE_PORT_SET_MESSAGE_CALLBACK)) {
            "not supported WebViewFeature.WEB_MESSAGE_PORT_SET_MESSAGE_CALLBACK"
        }
        val port = checkNotNull(receiverPort) { "receiverPort == null" }
        port.setWebMessageCallback(object : WebMessagePortCompat.WebMessageCallbackCompat() {
            override fun onMessage(port: WebMessagePortCompat, message: WebMessageCompat?) {
                // The message can be null, so onReceive may be handed null data.
                onReceive(message?.data)
            }
        })
    }

    @Suppress("LongLine")
    fun postMessage(message: WebMessageCompat) {
        require(WebViewFeature.isFeatureSupported(WebViewFeature.POST_WEB_MESSAGE)) {
            "not supported WebViewFeature.POST_WEB_MESSAGE"
        }
        // With no open port this is a no-op, though the feature check above can still throw first.
        receiverPort?.postMessage(message)
    }

    fun postText(message: String) {
        this.postMessage(WebMessageCompat(message))
    }
}
