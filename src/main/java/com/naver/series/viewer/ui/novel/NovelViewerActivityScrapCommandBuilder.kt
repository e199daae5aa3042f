/*
 * Wraps a BookmarkEditor setup block: it runs the caller's block first, then attaches the
 * scrap-list observer and the debug message logger to the editor.
 */
package com.naver.series.viewer.ui.novel

import bookmarkeditor.BookmarkEditor

internal class NovelViewerActivityScrapCommandBuilder(
    val block: Function1<BookmarkEditor, Unit>,
    val activity: NovelViewerActivity
) : Function1<BookmarkEditor, Unit> {

    override fun invoke(p1: BookmarkEditor) {
        buildCommandScrap(p1)
    }

    fun buildCommandScrap(editor: BookmarkEditor) {
        block.invoke(editor)
        editor.setOnScrapsChanged(NovelViewerActivityScrapListObserver(editor, activity))
        editor.setLogger(NovelViewerActivityScrapMessageLogger)
    }
}
