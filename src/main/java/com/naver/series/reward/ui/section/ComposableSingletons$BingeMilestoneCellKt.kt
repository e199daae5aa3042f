/*
 * Holds two fixed composable lambdas. Each draws a row of three milestone cells, spaced 12dp apart
 * and centred in a box with 20dp padding on the theme's b42 background. The first row shows a
 * completed, a current and a locked cell; the second shows one completed cell and two locked ones.
 * The lambdas share no state, and each reads its colour from LocalSeriesColor while composing, so
 * it must run inside a composition that provides that value.
 */
package com.naver.series.reward.ui.section

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.naver.series.common.ui.compose.component.text.SeriesTextAppearance
import com.naver.series.common.ui.compose.theme.LocalSeriesColor

internal object `ComposableSingletons$BingeMilestoneCellKt` {
	private val `lambda$1625402546`: @Composable () -> Unit = {
		Box(
			modifier = Modifier
				.background(LocalSeriesColor.current.b42)
				.padding(20.dp),
			contentAlignment = Alignment.Center
		) {
			Row(
				horizontalArrangement = Arrangement.spacedBy(12.dp),
				verticalAlignment = Alignment.CenterVertically
			) {
				milestoneCell("50화", "20개", BingeMilestoneState.COMPLETED, SeriesTextAppearance.TITLE_13_500)
				milestoneCell("200화", "20개", BingeMilestoneState.CURRENT, SeriesTextAppearance.TITLE_13_500)
				// Locked cells use the smaller CAPTION_10_500 appearance, while the others use
				// TITLE_13_500. Only this last cell passes maxLines = 3; the other two fall back
				// to milestoneCell's default.
				milestoneCell("300화", "최대 20개", BingeMilestoneState.LOCKED, SeriesTextAppearance.CAPTION_10_500, maxLines = 3)
			}
		}
	}

	private val `lambda$1147602633`: @Composable () -> Unit = {
		Box(
			modifier = Modifier
				.background(LocalSeriesColor.current.b42)
				.padding(20.dp),
			contentAlignment = Alignment.Center
		) {
			Row(
				horizontalArrangement = Arrangement.spacedBy(12.dp),
				verticalAlignment = Alignment.CenterVertically
			) {
				milestoneCell("100화", "100개", BingeMilestoneState.COMPLETED, SeriesTextAppearance.TITLE_13_500)
				// Unlike the first row, the middle cell here is locked rather than current, and it
				// leaves maxLines at its default.
				milestoneCell("300화", "최대 100개", BingeMilestoneState.LOCKED, SeriesTextAppearance.CAPTION_10_500)
				milestoneCell("500화", "최대 250개", BingeMilestoneState.LOCKED, SeriesTextAppearance.CAPTION_10_500, maxLines = 3)
			}
		}
	}
}
