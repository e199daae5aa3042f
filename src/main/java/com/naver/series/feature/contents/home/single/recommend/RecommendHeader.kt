/*
 * Draws the heading strip of one recommendation block: title and description on a shared baseline
 * at the left and, when the item's top text spec asks for it, a tappable more label with an arrow
 * at the right. Top padding depends on the recommendation subtype, and a fixed gap closes the
 * block.
 */
package com.naver.series.feature.contents.home.single.recommend

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.FirstBaseline
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.naver.series.common.ui.compose.component.SeriesLargeScreenDefaults
import com.naver.series.common.ui.compose.component.text.SeriesText
import com.naver.series.common.ui.compose.component.text.SeriesTextAppearance
import com.naver.series.common.ui.compose.theme.LocalSeriesColor
import com.naver.series.feature.contents.home.R
import com.naver.series.feature.contents.home.single.recommend.uistate.RecommendUiState

@Composable
internal fun RecommendHeader(
    item: RecommendUiState,
    onClickMore: (RecommendUiState) -> Unit,
) {
    val seriesColor = LocalSeriesColor.current
    val seriesAppearance = SeriesTextAppearance.BODY1
    // The spec decides three things below: whether the title is bold, whether the description is
    // bold, and whether the more button appears at all.
    val topTextSpec = item.topTextSpec
    Column(
        modifier = SeriesLargeScreenDefaults.itemModifier()
            .background(seriesColor.b11),
        verticalArrangement = Arrangement.Top,
    ) {
        // Top padding is picked by subtype: user-to-item and author-other get 16dp,
        // reading-to-item gets 17dp, and any other subtype, such as item-to-item, falls to the
        // 30dp else branch.
        Row(
            modifier = Modifier
                .padding(
                    start = 16.dp,
                    top = when (item) {
                        is RecommendUiState.UserToItemUiState -> {
                            16.dp
                        }

                        is RecommendUiState.AuthorOtherItemUiState -> {
                            16.dp
                        }

                        is RecommendUiState.ReadingToItemUiState -> {
                            17.dp
                        }

                        else -> {
                            30.dp
                        }
                    },
                    end = 16.dp,
                )
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Weight 1f gives this text group all the width the more button leaves over, which
            // keeps the button pinned at the end.
            Row(
                modifier = Modifier.weight(1f),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Weight with fill false lets the title shrink into the space left after the
                // description is measured, but not stretch past its own width, so the description
                // sits right after it.
                SeriesText(
                    text = item.title,
                    modifier = Modifier
                        .alignBy(FirstBaseline)
                        .weight(1f, false),
                    appearance = seriesAppearance,
                    weight = if (topTextSpec.titleBold) FontWeight.Bold else FontWeight.Normal,
                )
                Spacer(modifier = Modifier.width(4.dp))
                // A null description is drawn as an empty string, so the row keeps its shape and
                // the 4dp spacer still follows the title.
                SeriesText(
                    text = item.description ?: "",
                    modifier = Modifier
                        .alignBy(FirstBaseline),
                    appearance = seriesAppearance,
                    weight = if (topTextSpec.descriptionBold) FontWeight.Bold else FontWeight.Normal,
                )
            }
            if (topTextSpec.more) {
                // The offset shifts the label 3dp down when drawn without changing the measured
                // row size. The click hands back the whole header item, so the caller can tell
                // which subtype's more was tapped.
                Row(
                    modifier = Modifier
                        .padding(start = 12.dp)
                        .offset(y = 3.dp)
                        .clickable { onClickMore(item) },
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    SeriesText(
                        text = stringResource(id = R.string.more),
                        color = seriesColor.t04,
                        appearance = SeriesTextAppearance.CAPTION2,
                    )
                    Spacer(modifier = Modifier.width(2.dp))
                    Icon(
                        painter = painterResource(id = R.drawable.ic_arrow_more_12),
                        contentDescription = null,
                        tint = seriesColor.t04,
                    )
                }
            }
        }
        // Fixed 14dp bottom gap inside the colored column.
        Spacer(modifier = Modifier.height(14.dp))
    }
}
