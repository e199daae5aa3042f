/*
 * Shows a recommendation slot in Compose. It renders either the shared basic carousel or, when the
 * user has refused recommendations, a fixed-height banner with a refusal message and an undo text
 * button. Both branches render inside SeriesTheme.
 */
package com.naver.series.feature.home.recommend.carousel.view.oldi2i

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.naver.series.common.ui.compose.component.carousel.basic.SeriesBasicCarousel
import com.naver.series.common.ui.compose.component.carousel.basic.SeriesBasicCarouselProperties
import com.naver.series.common.ui.compose.component.text.SeriesText
import com.naver.series.common.ui.compose.component.text.SeriesTextAppearance
import com.naver.series.common.ui.compose.theme.LocalSeriesColor
import com.naver.series.common.ui.compose.theme.SeriesTheme
import com.naver.series.feature.home.R

@Composable
private fun OldI2IRecommendRefusal(modifier: Modifier = Modifier, onUndoClick: () -> Unit) {
    // The outer padding comes before clip and background, so the rounded grey box is inset 16dp at
    // each side and 20dp from the top. Of the 259dp height, 239dp is visible box. The caller's
    // modifier is chained last with then().
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(259.dp)
            .padding(start = 16.dp, top = 20.dp, end = 16.dp)
            .clip(RoundedCornerShape(4.dp))
            .background(LocalSeriesColor.current.b06)
            .then(modifier),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        SeriesText(
            stringResource(R.string.deny_contents_recommendation),
            modifier = Modifier.padding(horizontal = 16.dp),
            color = LocalSeriesColor.current.t03,
            appearance = SeriesTextAppearance.BODY3
        )

        // The weighted spacer takes all leftover width and pushes the undo text to the end edge,
        // even though the arrangement is Start.
        Spacer(Modifier.weight(1f))

        // Only this text reacts to taps; the message and the empty space in the banner do not.
        SeriesText(
            stringResource(R.string.cancel_execution),
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .clickable { onUndoClick() },
            appearance = SeriesTextAppearance.BODY3
        )

    }
}

@Composable
fun SeriesOldI2IBasicCarousel(
    isRefusal: Boolean,
    properties: SeriesBasicCarouselProperties,
    onUndoClick: () -> Unit,
) {
    SeriesTheme {
        // While refused, properties is ignored. Otherwise onUndoClick is never used.
        if(isRefusal) {
            OldI2IRecommendRefusal(onUndoClick = onUndoClick)
        } else {
            SeriesBasicCarousel(data = properties)
        }
    }
}
