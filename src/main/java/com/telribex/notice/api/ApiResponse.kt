package com.telribex.notice.api

/**
 * Gson body of a successful API call, with the payload under "result".
 */
data class ApiResponse<T>(
    val result: T,
)
