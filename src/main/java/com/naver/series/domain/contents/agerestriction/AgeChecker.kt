/*
 * Decides whether a yyyy-MM-dd birthday reaches a given age. It counts only completed years up to
 * the current instant, with both sides taken in the Asia/Seoul zone.
 */
package com.naver.series.domain.contents.agerestriction

import com.naver.series.core.architecture.utils.Logger
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import javax.inject.Inject

class AgeChecker @Inject constructor(
    private val logger: Logger,
) {
    companion object {
        const val AGE_CHECKER_PATTERN = "yyyy-MM-dd"
        const val AGE_CHECKER_ZONE = "Asia/Seoul"
    }

    /**
     * Counts whole years from the start of the birthday to now, so the age goes up only when the
     * birthday itself arrives in Seoul. For example, a birthday that falls tomorrow, 19 calendar
     * years back, still gives 18.
     */
    private fun calculateAge(birthDay: String?, currentTimeMills: Long): Int {
        // A null birthday counts as age 0, so only thresholds of 0 or below pass.
        if (birthDay == null) {
            return 0
        }

        val currentDate = ZonedDateTime.ofInstant(
            Instant.ofEpochMilli(currentTimeMills),
            ZoneId.of(AGE_CHECKER_ZONE)
        )

        return try {
            LocalDate.parse(birthDay, DateTimeFormatter.ofPattern(AGE_CHECKER_PATTERN))
                .atStartOfDay(ZoneId.of(AGE_CHECKER_ZONE))
                .until(currentDate, ChronoUnit.YEARS)
                .toInt()
        } catch (e: Exception) {
            // Unparsable text is logged and is also treated as age 0.
            logger.e(e)
            return 0
        }
    }

    fun isAgePassed(parameters: AgeCheckParameter): Boolean =
        calculateAge(parameters.birthDay, parameters.currentTimeMills) >= parameters.restrictionAge
}
