/*
 * Computes age as the plain difference of calendar years between a yyyy-MM-dd birthday and a given
 * instant in the Asia/Seoul zone, ignoring month and day, and compares it with a restriction age.
 * A null birthday, an unparseable one, and a birth year after the current year all count as age 0.
 */
package com.naver.series.domain.common.checker

import com.naver.series.core.architecture.Logger
import com.naver.series.domain.common.checker.model.AgeCheckParameter
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import javax.inject.Inject

class YearAgeChecker @Inject constructor(
  private val logger: Logger
) {

  /**
   * 연으로 계산된 나이 반환
   */
  private fun calculateYearAge(birthDay: String?, currentTimeMills: Long): Int {
    if (birthDay == null) return 0
    val zonedCurrentDateTime = ZonedDateTime.ofInstant(
      Instant.ofEpochMilli(currentTimeMills),
      ZONE_ID_SEOUL
    )

    return try {
      val formatter = DateTimeFormatter.ofPattern(PATTERN_BIRTHDAY)
      val birthday = LocalDate.parse(birthDay, formatter)
      val zonedBirthDate = birthday.atStartOfDay(ZONE_ID_SEOUL)

      // Only the year fields matter, so a 19-year gap yields 19 even before this year's birthday,
      // one more than the full age from AgeChecker.
      val yearAge = zonedCurrentDateTime.year - zonedBirthDate.year
      // A negative difference, from a birth year after the current year, falls through to 0.
      if (yearAge > 0) return yearAge

      0
    } catch (e: Exception) {
      logger.logWarningException(e)
      0
    }
  }

  fun isAdult(parameters: AgeCheckParameter): Boolean {
    val age = calculateYearAge(
      parameters.birthDay,
      parameters.currentTimeMills
    )
    return age >= parameters.restrictionAge
  }


  companion object {
    private const val PATTERN_BIRTHDAY = "yyyy-MM-dd"
    private val ZONE_ID_SEOUL = ZoneId.of("Asia/Seoul")
  }
}
