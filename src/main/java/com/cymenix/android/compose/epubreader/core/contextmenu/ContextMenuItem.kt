/*
 * Pairs a menu action type with its display label, and keeps one prebuilt item for each of the six
 * action types in the companion.
 */
package com.cymenix.android.compose.epubreader.core.contextmenu

@Suppress("unused")
internal data class ContextMenuItem(
    val type: ContextMenuItemType,
    val label: String,
) {
    companion object {
        /**
         * These instances are private, so only code inside this class can reach them, and their
         * labels are fixed strings rather than string resources.
         */
        private val deleteItem =
            ContextMenuItem(type = ContextMenuItemType.Delete, label = "삭제")
        private val highlightItem =
            ContextMenuItem(type = ContextMenuItemType.Highlight, label = "형광펜")
        private val memoItem =
            ContextMenuItem(type = ContextMenuItemType.Memo, label = "메모")
        private val listenItem =
            ContextMenuItem(type = ContextMenuItemType.Listen, label = "듣기")
        private val autoScrollItem =
            ContextMenuItem(type = ContextMenuItemType.AutoScroll, label = "자동넘김")
        private val shareItem =
            ContextMenuItem(type = ContextMenuItemType.Share, label = "공유")
    }
}
