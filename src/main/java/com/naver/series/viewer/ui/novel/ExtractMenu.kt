/*
 * Builds the extract context menu entry, whose action shares the selected text at the current view
 * position.
 */
package com.naver.series.viewer.ui.novel

import contextmenu.MenuBuilder

internal class ExtractMenu(
    private val activity: NovelViewerActivity
) : (MenuBuilder) -> Unit {
    override fun invoke(
        addMenu: MenuBuilder
    ) {
        with(addMenu) {
            title(ExtractTitle(activity))
            action(ShareAction(activity))
        }
    }
}
