/*
 * Runs the given setup on a BookmarkEditor first, then attaches a ScrapChangeListener so the
 * editor's later changes reach the activity.
 */
package com.naver.series.viewer.ui.novel

import ia0.BookmarkEditor

internal class ScrapCommandConfigurer(
    private val configure: (BookmarkEditor) -> Unit,
    private val activity: NovelViewerActivity
) : (BookmarkEditor) -> Unit {

    override fun invoke(cmd: BookmarkEditor) {
        configure(cmd)
        cmd.addChangeListener(ScrapChangeListener(cmd, activity))
    }

}
