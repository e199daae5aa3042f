/*
 * Shows caller-supplied selected-item content in a centered box and attaches a popup menu listing
 * the textList entries to it. The caller owns the expanded flag: an outside click, back press or
 * item click each report false through onExpandedChange. Menu width and item height come from
 * measuring the texts with the given appearance. A tapped row reports the itemList entry at the
 * same index.
 */
package com.naver.series.common.ui.compose.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.PopupProperties
import com.naver.series.common.ui.compose.component.text.SeriesText
import com.naver.series.common.ui.compose.component.text.SeriesTextAppearance
import com.naver.series.common.ui.compose.extension.crop
import com.naver.series.common.ui.compose.extension.measureTextDpSize
import com.naver.series.common.ui.compose.theme.LocalSeriesColor

/**
 * 텍스트 드롭다운
 */
@Composable
fun SeriesTextDropDown(
    modifier: Modifier = Modifier,
    expanded: Boolean,
    onExpandedChange: (Boolean) -> Unit,
    selectedItem: @Composable () -> Unit,
    textList: List<String>,
    itemList: List<String>,
    appearance: SeriesTextAppearance = SeriesTextAppearance.CAPTION1,
    textPadding: Dp = 13.dp,
    itemPadding: Dp = 12.dp,
    dividerContent: @Composable (() -> Unit)? = ComposableSingletonsSeriesDropDown.dividerLambda,
    itemTextList: List<String>? = null,
    onClickItem: (String) -> Unit,
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center,
    ) {
        selectedItem()

        // Item height: height of the first text plus vertical padding on both sides
        val itemHeight = measureTextDpSize(text = textList.first(), appearance = appearance).height + textPadding * 2

        // Density converts the measured dp widths to whole pixels and the pixel total back to dp.
        val density = LocalDensity.current

        // Calculate the width of the longest text
        val longestItemDpWidth = requireNotNull(
            textList.maxOfOrNull {
                with(density) {
                    // With an empty textList, maxOfOrNull returns null and requireNotNull throws,
                    // though the first() call above already throws in that case.
                    measureTextDpSize(text = it, appearance = appearance).width.roundToPx()
                }
            }
        )

        // Example: a longest text of 100px and itemPadding of 12dp at density 2 gives 100 + 24 * 2
        // = 148px, which becomes 74dp.
        val dropdownMenuWidth = with(density) {
            (longestItemDpWidth + (itemPadding.roundToPx() * 2)).toDp()
        }

        val dropdownMenuModifier = Modifier
            .width(dropdownMenuWidth)
            .background(LocalSeriesColor.current.b11)
            .border(
                width = 0.5.dp,
                color = LocalSeriesColor.current.b22,
                shape = RoundedCornerShape(4.dp)
            )
            .crop(
                vertical = 8.dp,
            )

        // The menu itself never closes. Dismissal is only reported as onExpandedChange(false), and
        // the menu hides once the caller passes expanded = false back.
        DropdownMenu(
            expanded = expanded,
            onDismissRequest = { onExpandedChange(false) },
            modifier = dropdownMenuModifier,
            properties = PopupProperties(
                focusable = true,
                dismissOnBackPress = true,
                dismissOnClickOutside = true,
            ),
        ) {
            textList.forEachIndexed { index, text ->
                if (index != 0) {
                    // Dividers go only between items, so three texts get two dividers. A null
                    // dividerContent draws none.
                    dividerContent?.invoke()
                }
                // A missing itemTextList, or one shorter than textList, gives null here, which
                // leaves the text's default semantics.
                val textSemantics = itemTextList?.getOrNull(index)
                // itemList is indexed with the textList position, so it needs at least as many
                // entries, or the click throws IndexOutOfBoundsException. Every row shares the
                // height measured from the first text.
                DropdownMenuItem(
                    text = {
                        SeriesText(
                            text = text,
                            modifier = if (textSemantics != null) {
                                // This replaces the text's own semantics, so accessibility
                                // services announce textSemantics with a button role instead of
                                // the visible text.
                                Modifier.clearAndSetSemantics {
                                    role = Role.Button
                                    contentDescription = textSemantics
                                }
                            } else {
                                Modifier
                            },
                            color = LocalSeriesColor.current.t01,
                            appearance = appearance,
                        )
                    },
                    onClick = {
                        onClickItem(itemList[index])
                        onExpandedChange(false)
                    },
                    modifier = Modifier.height(itemHeight),
                    contentPadding = PaddingValues(horizontal = itemPadding),
                )
            }
        }
    }
}
