/*
 * Builds the auto-flip context menu entry, pairing the prompt-mode title with the action that
 * applies that mode.
 */
package com.naver.series.viewer.ui.novel

import contextmenu.MenuBuilder

internal class AutoFlipMenu(
    private val activity: NovelViewerActivity
) : (MenuBuilder) -> Unit {
    override fun invoke(
        addMenu: MenuBuilder
    ) {
        with(addMenu) {
            title(PromptModeTitle(activity))
            action(AutoFlipAction(activity))
        }
    }
}
