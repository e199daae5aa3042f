/*
 * Supplies the extract menu title, read from string resources each time the menu asks for it.
 */
package com.naver.series.viewer.ui.novel

import com.nhn.android.nbooks.R

internal class ExtractTitle(
    private val activity: NovelViewerActivity
) : () -> String {
    override fun invoke(): String {
        return activity.resources.getString(R.string.novel_viewer_extract_context_menu_title)
    }
}
