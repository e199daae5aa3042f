/*
 * Carries a server error code and optional raw result JSON alongside the usual exception message
 * and cause.
 */
package com.naver.webtoon.comment.data.remote.base

import com.google.gson.JsonElement

class ApiException(
    val code: String,
    val result: JsonElement? = null,
    message: String? = null,
    cause: Throwable? = null,
) : Exception(message, cause)
