package com.naver.series.viewer.ui.novel

import com.nhn.android.nbooks.R

/** Title of the context menu delete item. */
internal class DeleteTitleProvider(
    private val activity: NovelViewerActivity,
) : () -> String {

    override operator fun invoke(): String {
        // Read from resources on each call, so it follows the current configuration.
        return activity.resources.getString(R.string.novel_viewer_context_menu_delete_title)
    }
}
