/*
 * Exception with a message and a private integer code that is not exposed.
 */
package com.naver.series.core.exception

class CookiePinChargeException(
    private val code: Int,
    message: String,
) : Exception(message)
