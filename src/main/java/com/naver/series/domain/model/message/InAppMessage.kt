/*
 * Wraps an optional notification with a description and close flag, and any field may be null.
 */
package com.naver.series.domain.model.message

data class InAppMessage(
    val description: String?,
    val close: Boolean?,
    val notification: InAppMessageContent?,
)
