/*
 * Possible age-check outcomes: allowed, forbidden, or one of two term agreements still needed.
 */
package com.naver.series.domain.model.contents.agerestriction

enum class AgeRestrictionCheckType {
    VIEW_OK,
    VIEW_FORBIDDEN,
    NEED_TO_CHECK_TERMS_ADULT_APPOINTED,
    NEED_TO_CHECK_TERMS_ADULT_SELF
}
