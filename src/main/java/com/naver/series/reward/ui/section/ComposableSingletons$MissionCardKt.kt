/*
 * Builds three MissionCard samples: one with a green "광고 미션" ribbon, one with a red "스페셜 미션"
 * ribbon, and one with no ribbon. Each card's body is a separate internal lambda that draws
 * SeriesText in the theme's t02 colour. Each card lambda reads its body lambda only when it runs.
 */
package com.naver.series.reward.ui.section

import androidx.compose.runtime.Composable
import com.naver.series.common.ui.compose.component.text.SeriesText
import com.naver.series.common.ui.compose.theme.LocalSeriesColor

internal object `ComposableSingletons$MissionCardKt` {
	internal val `lambda$-15096187`: @Composable () -> Unit = {
		SeriesText("Body Content", color = LocalSeriesColor.current.t02)
	}

	private val `lambda$1068348530`: @Composable () -> Unit = {
		MissionCard(
			ribbon = MissionRibbon("광고 미션", MissionRibbonVariant.Green),
			content = `lambda$-15096187`
		)
	}

	internal val `lambda$1006992446`: @Composable () -> Unit = {
		SeriesText("Body Content", color = LocalSeriesColor.current.t02)
	}

	private val `lambda$1152239857`: @Composable () -> Unit = {
		MissionCard(
			ribbon = MissionRibbon("스페셜 미션", MissionRibbonVariant.Red),
			content = `lambda$1006992446`
		)
	}

	internal val `lambda$-1989345636`: @Composable () -> Unit = {
		SeriesText("No Ribbon", color = LocalSeriesColor.current.t02)
	}

	/**
	 * Leaving out ribbon lets MissionCard use its default for that parameter, which gives the
	 * ribbon-free case.
	 */
	private val `lambda$-1291923575`: @Composable () -> Unit = {
		MissionCard(content = `lambda$-1989345636`)
	}
}
