/*
 * Shows a single message from a string resource, centered in a fixed 200dp box with the theme's
 * b11 background, as the volume list's empty state.
 */
package com.naver.series.feature.contents.home.single.volume

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.naver.series.common.ui.compose.component.SeriesLargeScreenDefaults
import com.naver.series.common.ui.compose.component.text.SeriesText
import com.naver.series.common.ui.compose.theme.LocalSeriesColor
import com.naver.series.feature.contents.home.R

@Composable
fun VolumeListEmptyContent() {
	// Modifier order matters: background comes before height, so it fills the full 200dp area;
	// wrapContentHeight comes after height, so the text measures at its own height and is centered
	// vertically inside that area instead of being stretched to it.
	SeriesText(
		text = stringResource(R.string.contents_home_none_rights_contents),
		modifier = SeriesLargeScreenDefaults
			.itemModifier()
			.background(LocalSeriesColor.current.b11)
			.height(200.dp)
			.wrapContentHeight(Alignment.CenterVertically),
		textAlign = TextAlign.Center,
	)
}
