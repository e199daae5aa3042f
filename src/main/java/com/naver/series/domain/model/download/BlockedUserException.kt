/*
 * The user message is required, while the cause is optional and becomes the detail message when
 * given.
 */
package com.naver.series.domain.model.download

class BlockedUserException(val userMessage : String, cause : Throwable? = null) : Exception(cause)
