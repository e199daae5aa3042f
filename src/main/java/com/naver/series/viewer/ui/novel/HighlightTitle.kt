/*
 * Supplies the highlight menu title, read from string resources on each call by the menu.
 */
package com.naver.series.viewer.ui.novel

import com.nhn.android.nbooks.R

internal class HighlightTitle(
    private val activity: NovelViewerActivity
) : () -> String {
    override fun invoke(): String {
        return activity.resources.getString(R.string.novel_viewer_context_menu_highlight_title)
    }
}
