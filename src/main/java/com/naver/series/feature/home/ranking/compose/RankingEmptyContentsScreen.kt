/*
 * Draws the ranking tab's empty state as one vertically scrolling column: an optional mini banner,
 * then the filter header from RankingContentsTerminationNotice, then an illustration, a message
 * and a button that calls onClickMoveToRecommendTab. Filter flags and callbacks pass straight
 * through, so the user can still change filters from the empty screen. Banner clicks and
 * impressions are forwarded unchanged. A weighted spacer sits on each side of the message block.
 */
package com.naver.series.feature.home.ranking.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.naver.series.common.ui.compose.component.floating.floatingButtonBottomSpace
import com.naver.series.common.ui.compose.component.image.SeriesSvgImage
import com.naver.series.common.ui.compose.component.text.SeriesText
import com.naver.series.common.ui.compose.component.text.SeriesTextAppearance
import com.naver.series.common.ui.compose.extension.getByScreenWidth
import com.naver.series.common.ui.compose.theme.LocalSeriesColor
import com.naver.series.domain.model.common.MiniBannerData
import com.naver.series.feature.home.R

@Composable
fun RankingEmptyContentsScreen(
    data: MiniBannerData?,
    isTerminationChecked: Boolean,
    isIncludeAdultChecked: Boolean,
    showIncludeAdultFilter: Boolean,
    trailingText: String?,
    onClickTerminate: (Boolean) -> Unit,
    onClickIncludeAdultContents: (Boolean) -> Unit,
    onClickMoveToRecommendTab: () -> Unit,
    onClickMiniBanner: () -> Unit,
    onImpressionMiniBanner: () -> Unit
) {
    // Used only to resolve the message and button strings from resources.
    val context = LocalContext.current

    // The same horizontal inset is given to both the banner and the header, so the two line up at
    // their left edges.
    val horizontalPadding = getByScreenWidth(16.dp, 20.dp)
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // With no banner data nothing is emitted here, and the filter header becomes the first
        // child of the column.
        data?.let {
            RankingContentsMiniBanner(
                modifier = Modifier.padding(horizontal = horizontalPadding),
                miniBanner = it,
                onClick = onClickMiniBanner,
                onImpression = onImpressionMiniBanner
            )
        }
        // The explicit values replace the header's default content padding with horizontal padding
        // only, matching the banner above it.
        RankingContentsTerminationNotice(
            modifier = Modifier.wrapContentSize(),
            isTerminationChecked = isTerminationChecked,
            isIncludeAdultChecked = isIncludeAdultChecked,
            showIncludeAdultFilter = showIncludeAdultFilter,
            trailingText = trailingText,
            onClickTermination = onClickTerminate,
            onClickIncludeAdultContents = onClickIncludeAdultContents,
            values = PaddingValues(horizontal = horizontalPadding)
        )
        // This spacer and the one after the message block both use weight 1F. Any height the
        // column gives to weighted children is split equally between them, so the block sits the
        // same distance from each.
        Spacer(modifier = Modifier.weight(1F))
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Fixed at 114 by 108 dp, whatever the screen width.
            SeriesSvgImage(
                modifier = Modifier.size(114.dp, 108.dp),
                resId = R.drawable.img_character_page_empty
            )
            Spacer(modifier = Modifier.height(15.dp))
            // The 8 dp side padding keeps the centered message off the column edges; it may wrap
            // over up to four lines.
            SeriesText(
                modifier = Modifier.padding(horizontal = 8.dp),
                text = context.getString(R.string.home_ranking_error_empty_contents_message),
                maxLines = 4,
                appearance = SeriesTextAppearance.BODY4,
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(23.dp))
            // The clip comes before background and clickable, so both the fill and the touch
            // feedback stay inside the 4 dp rounded corners.
            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(4.dp))
                    .background(color = LocalSeriesColor.current.b01)
                    .clickable { onClickMoveToRecommendTab() },
                contentAlignment = Alignment.TopStart
            ) {
                // The button has no fixed size: it is the text plus 20 dp on each side and 11 dp
                // above and below.
                SeriesText(
                    modifier = Modifier.padding(horizontal = 20.dp, vertical = 11.dp),
                    text = context.getString(R.string.home_ranking_move_tab),
                    color = LocalSeriesColor.current.t05,
                    appearance = SeriesTextAppearance.CAPTION1,
                )
            }
            // Keeps a fixed 20 dp below the button before the weighted spacer takes over.
            Spacer(modifier = Modifier.height(20.dp))
        }
        Spacer(modifier = Modifier.weight(1F))
        // A fixed gap of floatingButtonBottomSpace height follows the last weighted spacer, so the
        // content never ends flush with the bottom of the column.
        Spacer(modifier = Modifier.height(floatingButtonBottomSpace))
    }
}
