package com.naver.webtoon.webview.bridge.data

import com.naver.webtoon.webview.bridge.JavascriptData
import kotlinx.serialization.Serializable

/**
 * The data class representing the Feature command.
 *
 * @property id The unique identifier for the command.
 * @property action The action of the Feature command.
 */
@Serializable
data class Feature(
    override val id: String,
    override val action: String
) : JavascriptData
