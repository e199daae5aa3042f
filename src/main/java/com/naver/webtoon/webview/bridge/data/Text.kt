/*
 * Serializable JavascriptData message pairing an id and action with a TextPayload holding text.
 */
package com.naver.webtoon.webview.bridge.data

import com.naver.webtoon.webview.bridge.JavascriptData
import kotlinx.serialization.Serializable

@Serializable
data class Text(
    override val id: String,
    override val action: String,
    val payload: TextPayload,
) : JavascriptData
