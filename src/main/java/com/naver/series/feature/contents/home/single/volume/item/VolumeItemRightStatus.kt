/*
 * Turns a volume's rights state into a short caption and draws it centered below the volume item.
 * rememberVolumeRightText picks the text by priority: free, permanent purchase, time left on the
 * active right, downloaded without rights, or nothing. VolumeItemRightStatus draws the caption
 * only when that text is non-null. convertToRemainDate turns remaining milliseconds into a
 * minutes, hours or days string.
 */
package com.naver.series.feature.contents.home.single.volume.item

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.naver.series.common.ui.compose.component.text.SeriesText
import com.naver.series.common.ui.compose.component.text.SeriesTextAppearance
import com.naver.series.common.ui.compose.theme.LocalSeriesColor
import com.naver.series.domain.model.contentshome.VolumeDrmFileState
import com.naver.series.extension.kotlin.replaceLastOccurrence
import com.naver.series.feature.contents.home.R
import java.util.concurrent.TimeUnit
import kotlin.math.max

/**
 * One day is 86,400,000 ms and one hour is 3,600,000 ms; these are the bucket limits and divisors
 * below.
 */
private val dayMillis = TimeUnit.DAYS.toMillis(1)
private val hourMillis = TimeUnit.HOURS.toMillis(1)

@Composable
private fun convertToRemainDate(time: Long): String {
	val remainTime = time
	// Limits are inclusive, so exactly one hour reads as 60 minutes and exactly one day as 24
	// hours.
	val text = when {
		remainTime <= 0 -> {
			stringResource(id = R.string.contents_home_volume_rights_expired)
		}
		remainTime <= hourMillis -> {
			// The floor of 1 makes 30 seconds show as 1 minute rather than 0.
			stringResource(id = R.string.remained_date_template_minutes, max(TimeUnit.MILLISECONDS.toMinutes(remainTime), 1L))
		}
		remainTime <= dayMillis -> {
			stringResource(id = R.string.remained_date_template_hours, max(TimeUnit.MILLISECONDS.toHours(remainTime), 1L))
		}
		else -> {
			// Example: 90,000,000 ms gives 1 day with 3,600,000 ms left over, which is 1 hour, so
			// the days-and-hours template is used.
			val days = remainTime / dayMillis
			val hours = (remainTime % dayMillis) / hourMillis
			if (hours > 0L)
				stringResource(id = R.string.remained_date_template_days_1, days, hours)
			else
				stringResource(id = R.string.remained_date_template_days_2, days)
		}
	}
	// Longer texts wrap at their last space
	return if (text.length > 2) text.replaceLastOccurrence(" ", "\n") else text
}

@Composable
internal fun rememberVolumeRightText(properties: VolumeItemRightStatusProperties): String? {
	with(properties) {
		return when {
			// Free wins over every other case, but a free volume whose available right is a
			// purchase still shows the everlasting text.
			isFree -> when (availableRight?.useType) {
				"BUY" -> {
					stringResource(id = R.string.contents_home_volume_rights_everlasting)
				}
				else -> {
					stringResource(id = R.string.common_free)
				}
			}
			availableRight?.useType == "BUY" -> {
				stringResource(id = R.string.contents_home_volume_rights_everlasting)
			}
			activeRight != null -> {
				// activeRight may be the expired right, so this difference can be zero or negative
				// and then reads as expired.
				val time = activeRight.rightEndDate - serverTime
				convertToRemainDate(time)
			}
			// Reached only when there is neither an available nor an expired right.
			downloadState is VolumeDrmFileState.Complete -> {
				stringResource(id = R.string.contents_home_volume_item_non_rights)
			}
			else -> {
				null
			}
		}
	}
}

@Composable
internal fun VolumeItemRightStatus(
	properties: VolumeItemRightStatusProperties,
) {
	val color = LocalSeriesColor.current
	// A null text composes nothing, so the top padding is not added either.
	rememberVolumeRightText(properties)?.let { text ->
		SeriesText(
			text = text,
			modifier = Modifier
				.fillMaxWidth()
				.padding(top = 4.dp),
			color = color.t01,
			maxLines = Int.MAX_VALUE,
			appearance = SeriesTextAppearance.CAPTION3,
			textAlign = TextAlign.Center,
			weight = FontWeight.Bold
		)
	}
}
