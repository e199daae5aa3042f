/*
 * Lists the actions a context menu entry can trigger.
 */
package com.cymenix.android.compose.epubreader.core.contextmenu

public enum class ContextMenuItemType {
    Delete,
    Highlight,
    Memo,
    Listen,
    AutoScroll,
    Share,
}
