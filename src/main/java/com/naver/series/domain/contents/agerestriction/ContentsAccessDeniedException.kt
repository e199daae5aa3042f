/*
 * Carries the non-viewable age-check result up to whoever catches it.
 */
package com.naver.series.domain.contents.agerestriction

import com.naver.series.domain.model.contents.agerestriction.AgeRestrictionCheckResult

class ContentsAccessDeniedException(
    val result: AgeRestrictionCheckResult
) : Exception()
