/*
 * Stores the given contents, volume and position as the recent page on an IO context.
 */
package com.naver.series.viewer.novel

import com.naver.series.extension.withSafetyIOContext

internal suspend fun NovelViewerActivity.saveRecentPage(currentContentsNo: Int, currentVolumeNo: Int, savePosition: String, page: String) {
    withSafetyIOContext {
        recentOpenContentsRepository.updateRecentPage(
            currentContentsNo,
            currentVolumeNo,
            savePosition,
            page == "LAST_PAGE_BOOKMARK")
    }
}
