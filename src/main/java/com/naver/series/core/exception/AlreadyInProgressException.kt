/*
 * IllegalStateException subtype for the already-in-progress case; the message is optional.
 */
package com.naver.series.core.exception

class AlreadyInProgressException(message: String?) : IllegalStateException(message)
