/*
 * Suspends until the settings fragment's lifecycle is RESUMED, then reports the comment activity
 * result to its event view model.
 */
package com.naver.series.feature.viewer.comic.ui.setting

import androidx.lifecycle.withResumed

internal suspend fun ComicViewerSettingsFragment.openCommentWhenResumed() {
    lifecycle.withResumed {
        val `$this$with$iv` = ComicViewerSettingsFragment.getEventViewModelFor(this)
        `$this$with$iv`.onCommentActivityResult()
    }
}
