/*
 * Builds a notice summary by formatting its epoch-millisecond register time as a Seoul-local date
 * in yy.MM.dd. form. The date and the title are then filled into a string-resource template.
 */
package com.naver.series.feature.contents.home.common.extension

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.naver.series.domain.model.contentshome.ContentsHome
import com.naver.series.feature.contents.home.R
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale

@Composable
internal fun ContentsHome.Notice.getDisplaySummary(): String {
    // The result is remembered per registerDate, so the date is reformatted only when it changes.
    // The fixed zone makes the calendar day the same whatever the device's time zone.
    val content = remember(registerDate) {
        LocalDate.ofInstant(
            Instant.ofEpochMilli(registerDate),
            AsiaZone
        ).format(DateFormatter)
    }
    return stringResource(
        R.string.contents_home_notice_template,
        content,
        title
    )
}

private val DateFormatter = DateTimeFormatter.ofPattern("yy.MM.dd.", Locale.KOREA)

private val AsiaZone = ZoneId.of("Asia/Seoul")
