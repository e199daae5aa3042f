/*
 * Receives JSON strings from page scripts through postMessage and republishes them as a shared
 * flow for Kotlin collectors.
 */
package com.cymenix.android.epubreader.internal.core.view.webview

import android.webkit.JavascriptInterface
import androidx.annotation.WorkerThread
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * JS 브릿지 어플리케이션 인터페이스
 */
@Suppress("unused")
internal class EPubReaderWebViewAppInterface {

    /**
     * Replays the last 10 messages to new collectors. With DROP_OLDEST, tryEmit never fails, so a
     * burst discards the oldest messages instead of blocking the calling thread.
     */
    private val mutableBridgeEvents = MutableSharedFlow<String>(
        replay = 10,
        extraBufferCapacity = 10,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * 브릿지 이벤트
     */
    val bridgeEventRawJsonFlow: SharedFlow<String>
        get() = mutableBridgeEvents

    @JavascriptInterface
    @WorkerThread
    fun postMessage(json: String) {
        mutableBridgeEvents.tryEmit(json)
    }
}
