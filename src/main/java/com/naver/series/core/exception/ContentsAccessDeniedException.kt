/*
 * Carries the required age and two terms-check flags; the view-forbidden flag stays private, and
 * there is no message.
 */
package com.naver.series.core.exception

class ContentsAccessDeniedException(
    val requiredAge: Int,
    val isTermsCheckNeededForAppointedAdult: Boolean,
    val isTermsCheckNeededForSelfCertifiedAdult: Boolean,
    private val viewForbidden: Boolean,
) : Exception()
