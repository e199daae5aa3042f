/*
 * Passes a file-change notice, with its path and name, to the viewer activity.
 */
package com.naver.series.feature.viewer.novel.activity

internal fun handleFileChanged(activity: NovelViewerActivity, filePath: String, fileName: String) {
    activity.onFileChanged(filePath, fileName)
}
