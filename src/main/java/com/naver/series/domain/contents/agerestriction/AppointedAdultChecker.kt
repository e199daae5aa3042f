/*
 * Judges content whose restriction depends on the adult-appointed agreement. A prior
 * agreeAdultAppointed always allows viewing. Otherwise, the user's age by calendar year alone,
 * compared with the content's restriction age, decides whether they are asked to accept the
 * adult-appointed terms or are forbidden.
 */
package com.naver.series.domain.contents.agerestriction

import com.naver.series.domain.model.contents.agerestriction.AgeRestrictionCheckInfo
import com.naver.series.domain.model.contents.agerestriction.AgeRestrictionCheckResult
import com.naver.series.domain.model.contents.agerestriction.AgeRestrictionCheckType
import javax.inject.Inject

class AppointedAdultChecker @Inject constructor(
    private val yearAgeChecker: YearAgeChecker
) {
    fun isAgePassed(parameters: AgeRestrictionCheckInfo): AgeRestrictionCheckResult {
        // agreeSelfAppointed is not read here, unlike in SelfAdultChecker.
        if (parameters.agreeAdultAppointed) {

            return AgeRestrictionCheckResult(
                AgeRestrictionCheckType.VIEW_OK,
                parameters.contentsAgeRestriction.restrictionAge
            )
        }

        // Uses the year-only age. With restriction 19, someone born in year Y qualifies from the
        // first day of year Y+19, even before their birthday. A null or unparsable birthday gives
        // 0 and so ends in VIEW_FORBIDDEN.
        return if (yearAgeChecker.isAgePassed(
                AgeCheckParameter(
                    birthDay = parameters.birthDay,
                    restrictionAge = parameters.contentsAgeRestriction.restrictionAge,
                    currentTimeMills = parameters.currentTimeMills
                )
            )
        ) {

            AgeRestrictionCheckResult(
                AgeRestrictionCheckType.NEED_TO_CHECK_TERMS_ADULT_APPOINTED,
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
