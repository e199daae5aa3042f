/*
 * When message is null, the detail message falls back to the cause's string, or stays null without
 * a cause.
 */
package com.naver.series.domain.model.download

class ContentsRightCheckException(
    val userMessage : String? = null,
    message: String? = null,
    cause: Throwable? = null
) : Exception(message ?: cause?.toString(), cause)
