/*
 * Holds a serializable error whose cause is required and whose message defaults to null.
 */
package com.naver.webtoon.webview.bridge

import kotlinx.serialization.Serializable

@Serializable
data class ErrorDescription(
    @ErrorCause val cause: String,
    val message: String? = null,
)
