/*
 * Serializable single-string wrapper that Text carries as its payload.
 */
package com.naver.webtoon.webview.bridge.data

import kotlinx.serialization.Serializable

@Serializable
data class TextPayload(
    val data: String,
)
