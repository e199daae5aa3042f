/*
 * Draws a row of comment tabs over a thin bottom divider and reports taps through onTabChanged
 * with the tapped tab's index, while the caller keeps the selected index. CommentTab settles the
 * selected index, then builds one TabItem per tab with its label string, description and badge
 * flag. TabItem measures its label so the underline under the selected tab matches the text plus
 * its side padding. NewBadge is a 12dp image placed just past the label's top-right corner. The
 * previews hold the selection in remembered int state so taps move the underline.
 */
package com.naver.webtoon.comment.presenter.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Divider
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.dp

import com.naver.webtoon.comment.model.CommentTab
import com.naver.webtoon.comment.presenter.R
import com.naver.webtoon.comment.presenter.base.preview.PreviewColumn
import com.naver.webtoon.comment.presenter.base.theme.AppPlatformStroke
import com.naver.webtoon.comment.presenter.base.theme.AppPlatformTheme

/* 댓글 Tab 컴포넌트
- 선택된 Tab : 텍스트 너비 + 좌우 여백만큼의 하단 1.5dp 라인
- NEW 뱃지 : Tab Text 오른쪽 상단 12dp 배지 (badge_pill_menu_n)
*/

@Composable
fun CommentTab(
    tabs: List<CommentTab> = listOf(CommentTab.BEST, CommentTab.NEWEST),
    selectedIndex: Int,
    onTabChanged: (Int) -> Unit,
    modifier: Modifier = Modifier,
    showCount: Boolean = false,
) {
    // 범위를 벗어난 인덱스는 첫 번째 탭으로 취급
    val safeSelectedIndex = selectedIndex.takeIf { it in tabs.indices } ?: 0

    // Read once and passed to every TabItem, so each label is drawn and measured with the same
    // style.
    val tabTextStyle = AppPlatformTheme.typography.titleSm100

    Box(
        modifier =
            modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .background(AppPlatformTheme.colors.background.default),
        contentAlignment = Alignment.TopStart,
    ) {
        // Placed before the Row, so the Row's content is drawn over it wherever the two overlap.
        Divider(
            modifier =
                Modifier
                    .align(Alignment.BottomCenter),
            thickness = AppPlatformStroke.width,
            color = AppPlatformTheme.colors.line.primary,
        )

        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // With an empty list nothing is drawn, and the clamped index of 0 then matches no
            // item.
            tabs.forEachIndexed { index, tab ->
                if (index > 0) {
                    // The gap goes only between tabs, so two tabs get one 8dp gap and none at the
                    // row's edges.
                    Spacer(modifier = Modifier.width(8.dp))
                }
                // With a non-empty list exactly one item is selected, since the clamped index is
                // always a valid index. weight with fill = false lets an item shrink to share the
                // row but not stretch past its own width.
                TabItem(
                    selected = safeSelectedIndex == index,
                    onClick = { onTabChanged(index) },
                    text = stringResource(tab.titleRes(showCount)),
                    style = tabTextStyle,
                    contentDescription = tab.toLabel(),
                    isNew = tab.isFan(),
                    modifier = Modifier.weight(1f, fill = false),
                )
            }
        }
    }
}

@Composable
private fun NewBadge(modifier: Modifier = Modifier) {
    Image(
        painter = painterResource(id = R.drawable.commentsdk_badge_pill_menu_n),
        contentDescription = null,
        modifier = modifier.size(12.dp),
    )
}

@Composable
private fun NewBadgePreview() {
    PreviewColumn {
        NewBadge()
    }
}

/**
 * One tab with its label, an optional badge and, when selected, an underline at the bottom of its
 * 42dp-minimum box.
 */
@Composable
private fun TabItem(
    selected: Boolean,
    onClick: () -> Unit,
    text: String,
    style: TextStyle,
    contentDescription: String,
    isNew: Boolean,
    modifier: Modifier = Modifier,
) {
    val density = LocalDensity.current
    val textMeasurer = rememberTextMeasurer()
    // 밑줄 길이를 텍스트 실제 너비에 맞추기 위해 측정
    val underlineWidth =
        remember(text, style, density) {
            with(density) {
                val result =
                    textMeasurer.measure(
                        text = text,
                        style = style,
                    )
                // The measured width is in pixels; density turns it into dp so it can be added to
                // the dp padding below.
                result.size.width.toDp()
            }
        }

    // Used both as the label's side padding and, doubled, in the underline width, so the two stay
    // in step.
    val itemHorizontalPadding = 15.dp
    Tab(
        selected = selected,
        onClick = onClick,
        modifier =
            modifier
                .heightIn(min = 42.dp),
        selectedContentColor = AppPlatformTheme.colors.foreground.primary,
        unselectedContentColor = AppPlatformTheme.colors.foreground.secondary,
        content = {
            Box(
                modifier =
                    Modifier.heightIn(min = 42.dp),
                contentAlignment = Alignment.TopStart,
            ) {
                Box(
                    modifier =
                        Modifier
                            .align(Alignment.Center)
                            .padding(horizontal = itemHorizontalPadding),
                    contentAlignment = Alignment.TopStart,
                ) {
                    Text(
                        text = text,
                        modifier =
                            Modifier
                                .padding(vertical = 12.dp)
                                .semantics {
                                    // Sets the node's description from the caller's string, which
                                    // can differ from the visible label text.
                                    this.contentDescription =
                                        contentDescription
                                },
                        style = style,
                    )

                    // TopEnd puts the badge's right edge on the text's right edge, and the 12dp x
                    // offset moves it fully past the text into the 15dp right padding. The 5dp y
                    // offset sits it inside the text's 12dp top padding.
                    if (isNew) {
                        NewBadge(
                            modifier =
                                Modifier
                                    .align(Alignment.TopEnd)
                                    .offset(x = 12.dp, y = 5.dp),
                        )
                    }
                }

                // Width example: a label measured at 40dp gives 40 + 15 × 2 = 70dp, the same width
                // as the padded label box above it.
                if (selected) {
                    Box(
                        modifier =
                            Modifier
                                .width(underlineWidth + itemHorizontalPadding * 2)
                                .height(1.5.dp)
                                .background(AppPlatformTheme.colors.foreground.primary)
                                .align(Alignment.BottomCenter),
                    )
                }
            }
        },
    )
}

@Composable
private fun TabScreenPreview() {
    PreviewColumn {
        // Remembered int state, so tapping a tab in the preview moves the selection.
        var selectedIndex by remember { mutableIntStateOf(0) }
        CommentTab(
            selectedIndex = selectedIndex,
            onTabChanged = { selectedIndex = it },
        )
    }
}
