/*
 * IllegalStateException subtype for the already-issued cookie case; the message is optional.
 */
package com.naver.series.core.exception

class CookieAlreadyIssuedException(message: String?) : IllegalStateException(message)
