/*
 * Plain exception whose message may be null, unlike the other exception types here.
 */
package com.naver.series.cookie.recovery.domain.exception

class BillingClientStateException(message: String?): Exception(message)
