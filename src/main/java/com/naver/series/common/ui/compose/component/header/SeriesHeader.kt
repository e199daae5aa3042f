/*
 * Renders a single-line section header from a SeriesHeaderState. SeriesHeader builds a 40.dp-high
 * row. It gives the leading part to SeriesHeaderLeadingContent with weight 1f, and, only when
 * trailing is non-null, adds a 12.dp spacer and SeriesHeaderTrailingContent. Both helpers branch
 * on the variant with `when`, and their Control variants share SeriesHeaderControlGroup, which
 * maps each SeriesHeaderControl to its own composable. Colors are read from LocalSeriesColor
 * during composition. The only state created here is a remembered FocusRequester for icon
 * dropdowns; every flag and callback comes from the state objects.
 */
package com.naver.series.common.ui.compose.component.header

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import com.naver.series.common.ui.R
import com.naver.series.common.ui.compose.component.SeriesTextDropDown
import com.naver.series.common.ui.compose.component.image.SeriesSvgImage
import com.naver.series.common.ui.compose.component.text.SeriesStyledText
import com.naver.series.common.ui.compose.component.text.SeriesText
import com.naver.series.common.ui.compose.component.text.SeriesTextAppearance
import com.naver.series.common.ui.compose.theme.LocalSeriesColor

import kotlinx.collections.immutable.ImmutableList

/**
 * leading 본문과 선택적 trailing을 한 줄로 배치하는 세리즈 섹션 헤더.
 *
 * - leading은 남는 폭을 차지하고, trailing이 있으면 12.dp 간격 뒤에 붙는다.
 *
 * @param state leading/trailing을 담은 헤더 상태.
 * @param modifier 바깥 [Modifier].
 * @param contentPadding 헤더 안쪽 [PaddingValues]. 높이 40.dp 안쪽에 적용된다.
 */
@Composable
fun SeriesHeader(
    state: SeriesHeaderState,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = SeriesHeaderDefaults.contentPadding,
) {
    // The caller's modifier comes first, so its own sizing or padding wraps the fixed 40.dp box.
    // contentPadding is applied last and shrinks the space the children get: for example, 8.dp of
    // vertical padding leaves 24.dp of height for the content.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(40.dp)
            .padding(contentPadding),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // leading이 trailing을 뺀 남는 폭을 차지한다.
        SeriesHeaderLeadingContent(
            leading = state.leading,
            modifier = Modifier.weight(1f),
        )

        // When trailing is null, no spacer is added and leading takes the whole width. Otherwise
        // trailing has no weight, so the row measures it at its natural width first and leading's
        // weight fills what is left.
        state.trailing?.let { trailing ->
            Spacer(modifier = Modifier.width(12.dp))
            // The trailing content is placed after the 12.dp spacer, so the gap stays between
            // leading and trailing however wide the trailing content is.
            SeriesHeaderTrailingContent(trailing = trailing)
        }
    }
}

/**
 * [SeriesHeaderControl] 목록을 12.dp 간격으로 한 줄에 나열한다.
 *
 * @param controls 컨트롤 목록. 빈 목록이어도 던지지 않고 빈 행을 그린다.
 */
@Composable
private fun SeriesHeaderControlGroup(
    controls: ImmutableList<SeriesHeaderControl>,
) {
    // The group has no weight or size, so it wraps its controls' combined width wherever it is
    // placed.
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A spacer goes before every control except the first, so n controls get n-1 gaps; three
        // controls take 24.dp of spacing in total.
        controls.forEachIndexed { index, control ->
            if (index != 0) {
                Spacer(modifier = Modifier.width(12.dp))
            }

            // Each control variant maps to one composable. For Sort, the dropdown reports a
            // position, and the wrapper looks that position up in options, so control.onSelect
            // receives the option itself rather than its index.
            when (control) {
                is SeriesHeaderControl.Sort -> SeriesHeaderDropdown(
                    selectedLabel = control.selectedLabel,
                    options = control.options,
                    expanded = control.expanded,
                    onExpandedChange = control.onExpandedChange,
                    onSelect = { control.onSelect(control.options[it]) },
                )

                is SeriesHeaderControl.Order -> SeriesHeaderOrder(
                    label = control.label,
                    enabled = control.enabled,
                    onClick = control.onClick,
                )

                is SeriesHeaderControl.Filter -> SeriesHeaderFilter(
                    label = control.label,
                    checked = control.checked,
                    enabled = control.enabled,
                    onCheckedChange = control.onCheckedChange,
                )

                is SeriesHeaderControl.Quantity -> SeriesHeaderQuantity(
                    countText = control.countText,
                    sort = control.sort,
                )

                is SeriesHeaderControl.ExpandCollapse -> SeriesHeaderExpandControl(
                    expanded = control.expanded,
                    enabled = control.enabled,
                    onClick = control.onClick,
                )
            }
        }
    }
}

/**
 * [SeriesHeaderLeading]의 변형별 본문을 한 줄로 그리고, 끝에 선택적
 * [SeriesHeaderLeading.endContent] 슬롯을 붙인다.
 *
 * @param leading 변형별 본문과 선택적 [SeriesHeaderLeading.endContent] 슬롯을 실은 리딩.
 * @param modifier 바깥 [Modifier].
 */
@Composable
private fun SeriesHeaderLeadingContent(
    leading: SeriesHeaderLeading,
    modifier: Modifier = Modifier,
) {
    // t01 is read once and reused across the branches; the disabled and unselected color t04 is
    // read inline where it is needed.
    val t01 = LocalSeriesColor.current.t01

    // This row carries the weight 1f modifier from SeriesHeader. The inner children use weight(1f,
    // fill = false), so they can shrink to fit but never stretch, which keeps endContent right
    // after the content instead of pushed to the far edge.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        when (leading) {
            is SeriesHeaderLeading.Default -> {
                // A non-null leading.color replaces the default t01 for this variant only.
                SeriesText(
                    text = leading.text,
                    modifier = Modifier.weight(1f, fill = false),
                    color = leading.color ?: t01,
                    maxLines = 1,
                    appearance = SeriesTextAppearance.TITLE_16_500,
                )
            }

            is SeriesHeaderLeading.Action -> {
                // 비활성이면 텍스트와 화살표 모두 t04로 그린다.
                val textColor = if (leading.enabled) t01 else LocalSeriesColor.current.t04
                // The click target is the whole inner row, text and arrow together. When enabled
                // is false, clickable ignores taps but still reports the Button role.
                Row(
                    modifier = Modifier
                        .weight(1f, fill = false)
                        .clickable(
                            enabled = leading.enabled,
                            role = Role.Button,
                            onClick = leading.onClick,
                        ),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Weighted children are measured after unweighted ones. The spacer and the
                    // 12.dp arrow therefore get their space first, and only the text gives up
                    // width when space is tight.
                    SeriesText(
                        text = leading.text,
                        modifier = Modifier.weight(1f, fill = false),
                        color = textColor,
                        maxLines = 1,
                        appearance = SeriesTextAppearance.TITLE_14_500,
                    )
                    Spacer(modifier = Modifier.width(2.dp))
                    // contentDescription is null and the tint matches textColor, so the arrow is
                    // decorative and dims together with the text.
                    SeriesSvgImage(
                        modifier = Modifier.size(12.dp),
                        resId = R.drawable.ic_arrow_more_12,
                        colorFilter = ColorFilter.tint(textColor),
                        contentDescription = null,
                    )
                }
            }

            is SeriesHeaderLeading.Emphasis -> {
                // Only the emphasis text is weighted, so the secondary text keeps its full width
                // and the emphasis text is the one that shrinks, whichever comes first.
                Row(
                    modifier = Modifier.weight(1f, fill = false),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Both parts are held as lambdas so that either order below reuses the same
                    // content; the secondary text always uses t01 with the 500 weight.
                    val secondary: @Composable () -> Unit = {
                        SeriesText(
                            text = leading.secondaryText,
                            color = t01,
                            maxLines = 1,
                            appearance = SeriesTextAppearance.TITLE_16_500,
                        )
                    }
                    val emphasis: @Composable () -> Unit = {
                        SeriesText(
                            text = leading.emphasisText,
                            modifier = Modifier.weight(1f, fill = false),
                            color = t01,
                            maxLines = 1,
                            appearance = SeriesTextAppearance.TITLE_16_700,
                        )
                    }

                    // isEmphasisFirst면 강조 텍스트를 앞에 둔다.
                    if (leading.emphasisFirst) {
                        // The 2.dp spacer always sits between the two texts, whatever their order.
                        emphasis()
                        Spacer(modifier = Modifier.width(2.dp))
                        secondary()
                    } else {
                        secondary()
                        Spacer(modifier = Modifier.width(2.dp))
                        emphasis()
                    }
                }
            }

            is SeriesHeaderLeading.Tab -> {
                // The tab row wraps its items and shrinks only when the leading area is narrower
                // than all the tabs together.
                Row(
                    modifier = Modifier.weight(1f, fill = false),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Tabs are matched to selectedIndex by position. If selectedIndex matches no
                    // item, for example -1, every tab is drawn with t04 and the 500 weight.
                    leading.items.forEachIndexed { index, item ->
                        if (index != 0) {
                            Spacer(modifier = Modifier.width(12.dp))
                        }

                        // A tab is selected only when its position equals selectedIndex; at most
                        // one tab can match.
                        val isSelected = index == leading.selectedIndex
                        val appearance = if (isSelected) {
                            SeriesTextAppearance.TITLE_16_700
                        } else {
                            SeriesTextAppearance.TITLE_16_500
                        }
                        val color = if (isSelected) t01 else LocalSeriesColor.current.t04

                        // Every tab is clickable, including the selected one, and onClick receives
                        // the tab's index. No role is set here, unlike the Action and TextButton
                        // targets.
                        SeriesText(
                            text = item,
                            modifier = Modifier.clickable { leading.onClick(index) },
                            color = color,
                            maxLines = 1,
                            appearance = appearance,
                        )
                    }
                }
            }

            is SeriesHeaderLeading.Control -> {
                // The control group gets no weight, so it takes its natural width and is not made
                // to shrink inside the leading area.
                SeriesHeaderControlGroup(
                    controls = leading.controls,
                )
            }

            is SeriesHeaderLeading.Styled -> {
                // Styled uses the same t01 color, 16 appearance and single line as Default, but
                // draws spans instead of plain text and has no color override.
                SeriesStyledText(
                    spans = leading.spans,
                    color = t01,
                    appearance = SeriesTextAppearance.TITLE_16_500,
                    maxLines = 1,
                    modifier = Modifier.weight(1f, fill = false),
                )
            }

            is SeriesHeaderLeading.Subtitle -> {
                // Title and subtitle each take their own enabled flag, which only chooses between
                // t01 and t04; neither text is clickable.
                Row(
                    modifier = Modifier.weight(1f, fill = false),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    val titleColor = if (leading.titleEnabled) t01 else LocalSeriesColor.current.t04
                    SeriesText(
                        text = leading.title,
                        color = titleColor,
                        maxLines = 1,
                        appearance = SeriesTextAppearance.TITLE_14_500,
                    )

                    // Only the subtitle is weighted, so the title keeps its width and the subtitle
                    // shrinks first when space is short.
                    Spacer(modifier = Modifier.width(4.dp))

                    val subtitleColor =
                        if (leading.subtitleEnabled) t01 else LocalSeriesColor.current.t04
                    SeriesText(
                        text = leading.subtitle,
                        modifier = Modifier.weight(1f, fill = false),
                        color = subtitleColor,
                        maxLines = 1,
                        appearance = SeriesTextAppearance.TITLE_14_700,
                    )
                }
            }
        }

        // 변형과 관계없이 행 끝에 붙는 선택적 슬롯.
        leading.endContent?.invoke()
    }
}

/**
 * [SeriesHeaderTrailing]의 변형별 본문을 그린다.
 *
 * 이 분기의 어떤 경로도 `weight`를 쓰지 않는다.
 */
@Composable
private fun SeriesHeaderTrailingContent(
    trailing: SeriesHeaderTrailing,
) {
    // t04 is used only by the TextWithIcon branch, whose text is always drawn in that color.
    val t04 = LocalSeriesColor.current.t04

    when (trailing) {
        is SeriesHeaderTrailing.Control -> {
            SeriesHeaderControlGroup(
                controls = trailing.controls,
            )
        }

        is SeriesHeaderTrailing.TextButton -> {
            // The disabled TextButton uses t14, not the t04 used for disabled leading content.
            val textColor =
                if (trailing.enabled) {
                    LocalSeriesColor.current.t01
                } else {
                    LocalSeriesColor.current.t14
                }

            // No maxLines is passed here, so SeriesText's own default decides how the label wraps.
            SeriesText(
                text = trailing.text,
                modifier = Modifier.clickable(
                    enabled = trailing.enabled,
                    role = Role.Button,
                    onClick = trailing.onClick,
                ),
                color = textColor,
                appearance = SeriesTextAppearance.TITLE_13_400,
            )
        }

        is SeriesHeaderTrailing.Icon -> {
            // remember keeps the same FocusRequester across recompositions, so the requester
            // attached to the icon box is the same one the dropdown's close handler calls.
            val expandedRequester = remember { FocusRequester() }
            // The box is sized to iconSize and gets a clickable only when onClick is non-null.
            // Otherwise it stays a plain container that still holds the focus requester.
            val iconContent: @Composable () -> Unit = {
                Box(
                    modifier = Modifier
                        .size(trailing.iconSize)
                        .focusRequester(expandedRequester)
                        .then(
                            trailing.onClick?.let {
                                Modifier.clickable(
                                    role = Role.Button,
                                    onClick = it,
                                )
                            } ?: Modifier,
                        ),
                    contentAlignment = Alignment.Center,
                ) {
                    // A null iconRes falls back to the bold chevron. The tint is invoked as a
                    // function during composition, and no color filter is applied when it is null.
                    SeriesSvgImage(
                        modifier = Modifier.size(trailing.iconSize),
                        resId =
                            trailing.iconRes
                                ?: R.drawable.ic_chevron_right_bold_18,
                        contentDescription = trailing.contentDescription,
                        contentScale = trailing.contentScale,
                        colorFilter = trailing.tint?.let { ColorFilter.tint(it()) },
                    )
                }
            }

            // With a dropdown, iconContent becomes the dropdown's selectedItem and is not called
            // on its own. Each item's key is its index as a string, which onClickItem parses back.
            // For options ["A", "B"], the keys are "0" and "1", and tapping "B" calls onSelect(1).
            // Without a dropdown, the icon is drawn alone.
            trailing.dropdown?.let { dropdown ->
                SeriesTextDropDown(
                    expanded = dropdown.expanded,
                    onExpandedChange = {
                        dropdown.onExpandedChange(it)
                        // 드롭다운이 닫히면 아이콘으로 포커스를 되돌린다.
                        if (!it) {
                            // The focus request runs after dropdown.onExpandedChange, so the
                            // caller's expanded state is updated before focus moves.
                            expandedRequester.requestFocus()
                        }
                    },
                    selectedItem = iconContent,
                    textList = dropdown.options,
                    itemList = dropdown.options.indices.map { it.toString() },
                    onClickItem = { dropdown.onSelect(it.toInt()) },
                )
            } ?: iconContent()
        }

        is SeriesHeaderTrailing.TextWithIcon -> {
            // Merged semantics are added only when contentDescription is non-null, so the row is
            // read as one node carrying that description. The clickable is chained after the
            // semantics modifier and only when onClick is non-null.
            val row = Modifier
                .then(
                    trailing.contentDescription?.let { description ->
                        Modifier.semantics(mergeDescendants = true) {
                            contentDescription = description
                        }
                    } ?: Modifier,
                )
                .then(
                    trailing.onClick?.let {
                        Modifier.clickable(
                            role = Role.Button,
                            onClick = it,
                        )
                    } ?: Modifier,
                )
            // This Row sets no size or weight, so it wraps the icon and text together at their
            // natural width.
            Row(
                modifier = row,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The 2.dp spacer is always placed on the side of the icon that faces the text.
                // When iconRes is null, this lambda emits nothing, not even the spacer, and the
                // text stands alone.
                val iconContent: @Composable () -> Unit = {
                    trailing.iconRes?.let { iconRes ->
                        if (trailing.iconAfterText) {
                            Spacer(modifier = Modifier.width(2.dp))
                        }
                        SeriesSvgImage(
                            modifier = Modifier.size(12.dp),
                            resId = iconRes,
                            colorFilter = trailing.iconTint?.let { ColorFilter.tint(it()) },
                        )
                        if (!trailing.iconAfterText) {
                            Spacer(modifier = Modifier.width(2.dp))
                        }
                    }
                }
                // The text color is always t04 and does not depend on whether onClick is set.
                val textContent: @Composable () -> Unit = {
                    SeriesText(
                        text = trailing.text,
                        color = t04,
                        appearance = SeriesTextAppearance.TITLE_13_400,
                    )
                }

                // isIconTrailing이면 텍스트 뒤에 아이콘을 둔다.
                if (trailing.iconAfterText) {
                    // Text then icon; combined with the spacer placement above, this gives text,
                    // 2.dp, icon.
                    textContent()
                    iconContent()
                } else {
                    // Icon first; here the spacer follows the icon, giving icon, 2.dp, text.
                    iconContent()
                    textContent()
                }
            }
        }
    }
}
