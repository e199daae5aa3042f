/*
 * Decides viewing access to age-restricted content in the adult-appointed flow. An existing
 * adult-appointed agreement gives VIEW_OK outright. Otherwise a user whose calendar-year age from
 * YearAgeChecker reaches the content's restriction age gets NEED_TO_CHECK_TERMS_ADULT_APPOINTED.
 * Everyone else gets VIEW_FORBIDDEN. Each result carries the content's restriction age.
 */
package com.naver.series.domain.common.checker

import com.naver.series.domain.common.checker.model.AgeCheckParameter
import com.naver.series.domain.model.contents.agerestriction.AgeRestrictionCheckInfo
import com.naver.series.domain.model.contents.agerestriction.AgeRestrictionCheckResult
import com.naver.series.domain.model.contents.agerestriction.AgeRestrictionCheckType
import javax.inject.Inject

class AppointedAdultChecker @Inject constructor(
  private val yearAgeChecker: YearAgeChecker
) {
  fun checkAge(birthDay: String?, ageRestrictionCheckInfo: AgeRestrictionCheckInfo): AgeRestrictionCheckResult {
    return when {
      ageRestrictionCheckInfo.agreeAdultAppointed ->
        AgeRestrictionCheckResult(
          AgeRestrictionCheckType.VIEW_OK,
          ageRestrictionCheckInfo.contentsAgeRestriction.restrictionAge
        )

      // This uses calendar-year age, not full age: with a restriction of 19, someone turning 19
      // later this calendar year already qualifies and is sent to the terms step.
      yearAgeChecker.isAdult(
        AgeCheckParameter(
          birthDay = birthDay,
          restrictionAge = ageRestrictionCheckInfo.contentsAgeRestriction.restrictionAge,
          currentTimeMills = ageRestrictionCheckInfo.currentTimeMills
        )
      ) -> AgeRestrictionCheckResult(
        AgeRestrictionCheckType.NEED_TO_CHECK_TERMS_ADULT_APPOINTED,
        ageRestrictionCheckInfo.contentsAgeRestriction.restrictionAge
      )

      else ->
        AgeRestrictionCheckResult(
          AgeRestrictionCheckType.VIEW_FORBIDDEN,
          ageRestrictionCheckInfo.contentsAgeRestriction.restrictionAge
        )
    }
  }
}
