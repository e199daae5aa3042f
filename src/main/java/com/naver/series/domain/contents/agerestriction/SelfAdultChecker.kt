/*
 * Judges self-restricted content through checks in a fixed order. Either agreement flag allows
 * viewing at once. Otherwise, a calendar-year age of at least 19 leads to the adult-appointed
 * terms. A full-year age that meets the content's own restriction age leads to the self terms, and
 * anything else is forbidden.
 */
package com.naver.series.domain.contents.agerestriction

import com.naver.series.domain.model.contents.agerestriction.AgeRestrictionCheckInfo
import com.naver.series.domain.model.contents.agerestriction.AgeRestrictionCheckResult
import com.naver.series.domain.model.contents.agerestriction.AgeRestrictionCheckType
import javax.inject.Inject

class SelfAdultChecker @Inject constructor(
    private val yearAgeChecker: YearAgeChecker,
    private val AgeChecker: AgeChecker
) {
    fun isAgePassed(parameters: AgeRestrictionCheckInfo): AgeRestrictionCheckResult {
        // `or` is the non-short-circuit Boolean operator, so both flags are always read; the
        // outcome is the same as ||.
        if (parameters.agreeAdultAppointed or
            parameters.agreeSelfAppointed
        ) {
            return AgeRestrictionCheckResult(
                AgeRestrictionCheckType.VIEW_OK,
                parameters.contentsAgeRestriction.restrictionAge
            )
        }

        // This first check uses AGE_ADULT rather than the content's age. So someone in year Y+19
        // but before their birthday still takes the appointed path. With restriction 15, a
        // 16-year-old by full years falls through to the self branch.
        return if (yearAgeChecker.isAgePassed(
                AgeCheckParameter(
                    restrictionAge = AgeRestrictionCheckUseCase.AGE_ADULT,
                    birthDay = parameters.birthDay,
                    currentTimeMills = parameters.currentTimeMills
                )
            )
        ) {
            AgeRestrictionCheckResult(
                AgeRestrictionCheckType.NEED_TO_CHECK_TERMS_ADULT_APPOINTED,
                parameters.contentsAgeRestriction.restrictionAge
            )
        } else if (AgeChecker.isAgePassed(
                AgeCheckParameter(
                    birthDay = parameters.birthDay,
                    restrictionAge = parameters.contentsAgeRestriction.restrictionAge,
                    currentTimeMills = parameters.currentTimeMills
                )
            )
        ) {

            AgeRestrictionCheckResult(
                AgeRestrictionCheckType.NEED_TO_CHECK_TERMS_ADULT_SELF,
                parameters.contentsAgeRestriction.restrictionAge
            )
        } else {

            AgeRestrictionCheckResult(
                AgeRestrictionCheckType.VIEW_FORBIDDEN,
                parameters.contentsAgeRestriction.restrictionAge
            )
        }
    }
}
