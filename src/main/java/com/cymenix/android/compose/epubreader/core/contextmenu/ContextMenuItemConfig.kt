/*
 * Describes one configurable menu entry: its action, label, optional icon, visibility and sort
 * order.
 */
package com.cymenix.android.compose.epubreader.core.contextmenu

import androidx.compose.runtime.Immutable

@Immutable
public data class ContextMenuItemConfig(
    public val id: String,
    public val label: String,
    public val iconResId: Int?,
    public val type: ContextMenuItemType,
    public val isVisible: Boolean,
    public val order: Int,
)
