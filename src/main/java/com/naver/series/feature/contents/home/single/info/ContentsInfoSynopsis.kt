/*
 * Renders a content info block with an optional tag row and a synopsis that is clamped to five
 * lines and can be expanded by a toggle button. ContentsInfoSynopsis reads overflow from the
 * synopsis text's first layout and stores it in hasOverflow. Only once that value is true does it
 * show ContentsInfoSynopsisMoreButton, whose clicks flip isExpanded. maxLines is derived from both
 * states, so expansion takes effect only after overflow has been measured. isExpanded survives
 * recreation through rememberSaveable, while hasOverflow is plain remembered state and is measured
 * again.
 */
package com.naver.series.feature.contents.home.single.info

import com.naver.series.domain.model.contents.genre.Tag
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.naver.series.common.ui.compose.component.SeriesLargeScreenDefaults
import com.naver.series.common.ui.compose.component.image.SeriesImage
import com.naver.series.common.ui.compose.component.text.SeriesText
import com.naver.series.common.ui.compose.component.text.SeriesTextAppearance
import com.naver.series.common.ui.compose.extension.legacyGetBySW600dp
import com.naver.series.common.ui.compose.theme.LocalSeriesColor
import com.naver.series.common.ui.compose.theme.SeriesColor
import com.naver.series.feature.contents.home.R

@Composable
fun ContentsInfoSynopsis(
    tags: List<Tag>?,
    synopsis: String?,
    onClickTag: (tag: Tag) -> Unit,
) {
    // The block is skipped only when both inputs are absent; a null or empty tag list combined
    // with a null synopsis counts as absent, but an empty synopsis string still renders.
    if (tags.isNullOrEmpty() && synopsis == null) return

    val colors = LocalSeriesColor.current
    val tagShape = RoundedCornerShape(4.dp)

    val horizontalPadding =
        legacyGetBySW600dp(16.dp, 24.dp)

    // Synopsis 섹션
    var hasOverflow by remember { mutableStateOf<Boolean?>(null) }
    // After recreation, isExpanded can be true while hasOverflow is back to null; because maxLines
    // requires hasOverflow == true, the first layout is still measured at 5 lines.
    var isExpanded by rememberSaveable { mutableStateOf(false) }
    val maxLines by remember {
        derivedStateOf {
            // For an eight-line synopsis, the first layout at 5 lines overflows, so hasOverflow
            // becomes true and the button appears; clicking it sets isExpanded, and maxLines
            // becomes Int.MAX_VALUE. A three-line synopsis does not overflow and keeps 5 lines
            // with no button.
            if (hasOverflow == true && isExpanded) {
                Int.MAX_VALUE
            } else {
                5
            }
        }
    }

    // The bottom padding drops to 0 when the more button is shown, so the button row ends the
    // section.
    Column(
        modifier = Modifier.padding(top = 16.dp, bottom = if (hasOverflow == true) 0.dp else 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = SeriesLargeScreenDefaults.horizontalStart
    ) {
        // 태그 섹션
        if (!tags.isNullOrEmpty()) {
            ContentsInfoTags(horizontalPadding, tags, colors, tagShape, onClickTag)
        }

        // Synopsis 텍스트
        if (synopsis != null) {
            val appearance = SeriesTextAppearance.BODY4
            Text(
                text = synopsis,
                modifier = Modifier
                    .padding(horizontal = horizontalPadding)
                    .fillMaxWidth(),
                color = colors.t01,
                fontSize = appearance.fontSize,
                lineHeight = appearance.lineHeight,
                maxLines = maxLines,
                onTextLayout = {
                    // 첫 레이아웃 결과로만 넘침 여부를 정한다
                    if (hasOverflow == null) {
                        // The value is set only once, because an expanded layout reports no visual
                        // overflow; re-measuring would hide the button and collapse the text.
                        hasOverflow = it.hasVisualOverflow
                    }
                }
            )

            // Synopsis 더보기 버튼
            if (hasOverflow == true) {
                // The button appears only when the clamped text actually overflowed.
                ContentsInfoSynopsisMoreButton(
                    horizontalPadding = horizontalPadding,
                    isExpanded = isExpanded,
                    colors = colors,
                    onClick = { isExpanded = !isExpanded }
                )
            }
        }
    }
}

@Composable
private fun ContentsInfoSynopsisMoreButton(
    horizontalPadding: Dp,
    isExpanded: Boolean,
    colors: SeriesColor,
    onClick: () -> Unit
) {
    // The full-width row is the click target with a 42.dp minimum height; padding comes after
    // clickable, so the padded area is clickable too.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .defaultMinSize(minHeight = 42.dp)
            .clickable(onClick = onClick)
            .padding(horizontal = horizontalPadding),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Both the label here and the arrow icon below are chosen by isExpanded.
        val textResId = if (isExpanded) {
            R.string.collapse
        } else {
            R.string.more
        }
        SeriesText(
            text = stringResource(id = textResId),
            color = colors.t04,
            appearance = SeriesTextAppearance.BODY4
        )

        val image = painterResource(
            id = if (isExpanded) {
                R.drawable.ic_arrow_close_12
            } else {
                R.drawable.ic_arrow_open_12
            }
        )

        // The icon is tinted with t04, the same color as the label.
        SeriesImage(
            painter = image,
            modifier = Modifier.padding(start = 2.dp),
            colorFilter = ColorFilter.tint(colors.t04)
        )
    }
}
