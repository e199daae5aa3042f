/*
 * Decides viewing access when self-appointment is also possible, with branches tried in order. Any
 * prior adult- or self-appointed agreement gives VIEW_OK. A calendar-year age of at least 19
 * routes to the adult-appointed terms. Failing that, a full age that reaches the content's own
 * restriction routes to the self terms. Otherwise the result is VIEW_FORBIDDEN.
 */
package com.naver.series.domain.common.checker

import com.naver.series.domain.common.checker.model.AgeCheckParameter
import com.naver.series.domain.model.contents.agerestriction.AgeRestrictionCheckInfo
import com.naver.series.domain.model.contents.agerestriction.AgeRestrictionCheckResult
import com.naver.series.domain.model.contents.agerestriction.AgeRestrictionCheckType
import javax.inject.Inject

class SelfAdultChecker @Inject constructor(
  private val yearAgeChecker: YearAgeChecker,
  private val ageChecker: AgeChecker
) {

  fun checkAge(birthDay: String?, parameters: AgeRestrictionCheckInfo): AgeRestrictionCheckResult {
    return when {
      parameters.agreeAdultAppointed ||
      parameters.agreeSelfAppointed ->
        AgeRestrictionCheckResult(AgeRestrictionCheckType.VIEW_OK, parameters.contentsAgeRestriction.restrictionAge)

      // This branch checks against the fixed ADULT_AGE rather than the content's restriction, and
      // it runs before the full-age check. A year-age adult therefore always gets the
      // adult-appointed terms, even when the self branch would also match.
      yearAgeChecker.isAdult(
        AgeCheckParameter(
          birthDay,
          ADULT_AGE,
          parameters.currentTimeMills
        )
      ) ->
        AgeRestrictionCheckResult(
          AgeRestrictionCheckType.NEED_TO_CHECK_TERMS_ADULT_APPOINTED,
          parameters.contentsAgeRestriction.restrictionAge
        )

      // Only users under 19 by calendar year reach this branch; for example, a full age of 15
      // against a restriction of 15 gives NEED_TO_CHECK_TERMS_ADULT_SELF.
      ageChecker.isAdult(
        AgeCheckParameter(
          birthDay,
          parameters.contentsAgeRestriction.restrictionAge,
          parameters.currentTimeMills
        )
      ) ->
        AgeRestrictionCheckResult(
          AgeRestrictionCheckType.NEED_TO_CHECK_TERMS_ADULT_SELF,
          parameters.contentsAgeRestriction.restrictionAge
        )

      else -> AgeRestrictionCheckResult(
        AgeRestrictionCheckType.VIEW_FORBIDDEN,
        parameters.contentsAgeRestriction.restrictionAge
      )
    }
  }

  companion object {
    private const val ADULT_AGE = 19
  }
}
