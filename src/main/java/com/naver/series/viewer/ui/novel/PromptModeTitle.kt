package com.naver.series.viewer.ui.novel

import com.nhn.android.nbooks.R

/**
 * Title for the auto-flip menu entry.
 */
internal class PromptModeTitle(
    private val activity: NovelViewerActivity
) : () -> String {
    override fun invoke(): String {
        // The menu shows the mode name with its spaces removed
        return activity.resources.getString(R.string.novel_viewer_prompt_mode).filter { it != ' ' }
    }
}
