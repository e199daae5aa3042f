/*
 * A plain Exception that carries only the message the caller passes in.
 */
package com.naver.series.core.exception

class PurchaseUserNotMatchesException(message: String) : Exception(message)
