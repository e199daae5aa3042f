/*
 * Plain exception that adds nothing beyond its type and a required, non-null message.
 */
package com.naver.series.cookie.recovery.domain.exception

class PurchaseUserNotMatchesException(message: String): Exception(message)
