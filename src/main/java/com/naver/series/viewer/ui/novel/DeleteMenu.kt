/*
 * Builds the delete context menu entry from its title provider, its item type provider and the
 * action that removes matched bookmarks.
 */
package com.naver.series.viewer.ui.novel

import contextmenu.MenuBuilder

internal class DeleteMenu(
    private val activity: NovelViewerActivity
) : (MenuBuilder) -> Unit {
    override fun invoke(
        addMenu: MenuBuilder
    ) {
        with(addMenu) {
            title(DeleteTitleProvider(activity))
            type(DeleteActionProvider)
            action(DeleteAction(activity))
        }
    }
}
