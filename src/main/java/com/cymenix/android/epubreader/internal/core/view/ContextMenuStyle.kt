/*
 * Holds the context menu background, text and divider colours as packed ARGB ints.
 */
package com.cymenix.android.epubreader.internal.core.view

import androidx.annotation.ColorInt

internal data class ContextMenuStyle(
    @ColorInt val contextMenuColor: Int,
    @ColorInt val contextMenuTextColor: Int,
    @ColorInt val contextMenuDividerColor: Int
)
