/*
 * Decides whether a birthday reaches a given age using only the difference between calendar years
 * in the Asia/Seoul zone. It borrows its date pattern and zone from AgeChecker.
 */
package com.naver.series.domain.contents.agerestriction

import com.naver.series.core.architecture.utils.Logger
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import javax.inject.Inject

class YearAgeChecker @Inject constructor(
    private val logger: Logger,
) {
    private fun calculateAge(birthDay: String?, currentTimeMills: Long): Int {
        if (birthDay == null) {
            return 0
        }

        val currentDate = ZonedDateTime.ofInstant(
            Instant.ofEpochMilli(currentTimeMills),
            ZoneId.of(AgeChecker.AGE_CHECKER_ZONE)
        )

        return try {
            // The whole yyyy-MM-dd date must still parse even though month and day are then
            // ignored. A parse failure is logged and gives 0.
            val birthYear = LocalDate.parse(birthDay, DateTimeFormatter.ofPattern(AgeChecker.AGE_CHECKER_PATTERN))
                .atStartOfDay(ZoneId.of(AgeChecker.AGE_CHECKER_ZONE))
            // A zero or negative difference, such as a birth year in the future, becomes 0.
            return (currentDate.year - birthYear.year).takeIf { it > 0 } ?: 0
        } catch (e: Exception) {
            logger.e(e)
            return 0
        }
    }

    fun isAgePassed(parameters: AgeCheckParameter): Boolean =
        calculateAge(parameters.birthDay, parameters.currentTimeMills) >= parameters.restrictionAge
}
