/*
 * IllegalStateException subtype for the already-bought special pass case; the message is optional.
 */
package com.naver.series.core.exception

class AlreadyBuySpecialPassException(message: String?) : IllegalStateException(message)
