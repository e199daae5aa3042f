package com.naver.webtoon.webview.bridge.data

import kotlinx.serialization.Serializable

/**
 * The payload of the Image command.
 *
 * @property filename The image file name.
 * @property data The image data.
 */
@Serializable
data class ImagePayload(
    val filename: String,
    val data: String
)
