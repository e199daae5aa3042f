/*
 * Computes full age in completed years between a yyyy-MM-dd birthday and a given epoch-millisecond
 * instant, with both read in the Asia/Seoul zone, and compares it with a restriction age. A null
 * or unparseable birthday yields age 0. isAdult then passes only when restrictionAge is 0 or
 * lower.
 */
package com.naver.series.domain.common.checker

import com.naver.series.core.architecture.Logger
import com.naver.series.domain.common.checker.model.AgeCheckParameter
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import org.jetbrains.annotations.VisibleForTesting
import javax.inject.Inject

@VisibleForTesting
class AgeChecker @Inject constructor(
  private val logger: Logger
) {
  /**
   * 만으로 계산된 나이 반환
   */
  private fun calculateAge(birthDay: String?, currentTimeMills: Long): Int {
    if (birthDay == null) return 0
    val zonedCurrentDateTime = ZonedDateTime.ofInstant(
      Instant.ofEpochMilli(currentTimeMills),
      ZONE_ID_SEOUL
    )
    return try {
      val formatter = DateTimeFormatter.ofPattern(PATTERN_BIRTHDAY)
      val birthday = LocalDate.parse(birthDay, formatter)
      val zonedBirthDate = birthday.atStartOfDay(ZONE_ID_SEOUL)
      // The birthday starts at midnight in Seoul, and until with YEARS counts only whole years, so
      // a 19-year calendar gap gives 18 up to the day before the birthday and 19 from the birthday
      // on.
      zonedBirthDate.until(zonedCurrentDateTime, ChronoUnit.YEARS).toInt()
    } catch (e: Exception) {
      // Parse failures are logged as warnings and count as age 0, which fails any positive
      // restriction.
      logger.logWarningException(e)
      0
    }
  }

  fun isAdult(parameters: AgeCheckParameter): Boolean {
    val age = calculateAge(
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
