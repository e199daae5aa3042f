/*
 * Builds the highlight context menu entry from its title, the HIGHLIGHT item type and the action
 * that saves the bookmark.
 */
package com.naver.series.viewer.ui.novel

import contextmenu.MenuBuilder

internal class HighlightMenu(
    private val activity: NovelViewerActivity
) : (MenuBuilder) -> Unit {
    override fun invoke(
        addMenu: MenuBuilder
    ) {
        with(addMenu) {
            title(HighlightTitle(activity))
            type(HighlightType)
            action(HighlightAction(activity))
        }
    }
}
