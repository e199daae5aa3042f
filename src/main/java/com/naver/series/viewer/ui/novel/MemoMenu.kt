/*
 * Builds the memo context menu entry from its title, the MEMO item type and the memo action.
 */
package com.naver.series.viewer.ui.novel

import contextmenu.MenuBuilder

internal class MemoMenu(
    private val activity: NovelViewerActivity
) : (MenuBuilder) -> Unit {
    override fun invoke(
        addMenu: MenuBuilder
    ) {
        with(addMenu) {
            title(MemoTitle(activity))
            type(MemoType)
            action(MemoAction(activity))
        }
    }
}
