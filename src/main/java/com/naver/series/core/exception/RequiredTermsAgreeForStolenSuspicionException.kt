/*
 * A ServiceOperationError with no message or cause, carrying the suspicion URL and member platform
 * type.
 */
package com.naver.series.core.exception

class RequiredTermsAgreeForStolenSuspicionException(
    val suspicionUrl: String,
    val memberPlatformType: String
) : ServiceOperationError()
