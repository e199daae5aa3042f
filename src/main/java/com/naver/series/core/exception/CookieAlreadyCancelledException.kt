/*
 * IllegalStateException subtype for the already-cancelled cookie case; the message is optional.
 */
package com.naver.series.core.exception

class CookieAlreadyCancelledException(message: String?) : IllegalStateException(message)
