/*
 * Holds the reader's color palette, with a default for every entry. The three drawer colors
 * default to the background and foreground values given in the same call, so overriding those also
 * changes the drawer unless the drawer colors are set too.
 */
package com.cymenix.android.compose.epubreader.model

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

@Immutable
data class WebtoonEPubColor(
    val backgroundColor: Color = Color(0xFFEFEFF3),
    val forceApplyColor: Boolean = false,
    val foregroundColor: Color = Color(0xFF000000),
    val highlightColor: Color = Color(0x3300CC99),
    val memoHighlightColor: Color = Color(0x33AAFA00),
    val prompterHighlightColor: Color = Color(0x265588F4),
    val prompterUnderlineColor: Color = Color(0x4D5588F4),
    val selectionHighlightColor: Color = Color(0xFF5A91F7),
    val ttsHighlightColor: Color = Color(0x4D5588F4),
    val contextMenuBackgroundColor: Color = Color(0xFF222222),
    val contextMenuForegroundColor: Color = Color.White,
    val contextMenuDividerColor: Color = Color.White,
    val bookmarkColor: Color = Color(0xFF4CD964),
    val drawerBackgroundColor: Color = backgroundColor,
    val drawerForegroundColor: Color = foregroundColor,
    val drawerProgressColor: Color = foregroundColor,
)
