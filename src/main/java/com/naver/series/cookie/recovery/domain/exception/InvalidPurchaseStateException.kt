/*
 * Plain exception with a required non-null message and no extra fields or behavior.
 */
package com.naver.series.cookie.recovery.domain.exception

class InvalidPurchaseStateException(message: String): Exception(message)
