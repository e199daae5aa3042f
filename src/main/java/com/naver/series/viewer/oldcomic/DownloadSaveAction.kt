/*
 * Captures a download request and its entity, so that invoking this action later asks the viewer
 * activity to save that download.
 */
package com.naver.series.viewer.oldcomic

import com.naver.series.data.model.download.DownloadEntity
import com.naver.series.domain.model.download.DownloadRequest

class DownloadSaveAction(
    private val activity: OldComicViewerActivity,
    private val request: DownloadRequest,
    private val entity: DownloadEntity
) : () -> Unit {
    override fun invoke() {
        activity.saveDownload(request, entity)
    }
}
