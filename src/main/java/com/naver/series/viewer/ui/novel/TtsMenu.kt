/*
 * Builds the TTS context menu entry, pairing its title with the action that reads aloud from the
 * selection.
 */
package com.naver.series.viewer.ui.novel

import contextmenu.MenuBuilder

internal class TtsMenu(
    private val activity: NovelViewerActivity
) : (MenuBuilder) -> Unit {
    override fun invoke(
        addMenu: MenuBuilder
    ) {
        with(addMenu) {
            title(TtsTitle(activity))
            action(TtsAction(activity))
        }
    }
}
