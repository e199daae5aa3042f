/*
 * Suspending write of a full ViewerSetupData value.
 */
package com.naver.series.domain.repository.viewer

import com.naver.series.domain.model.viewer.ViewerSetupData

interface ViewerSetupDataUpdateRepository {
    suspend fun updateViewerSetupData(viewerSetupData: ViewerSetupData)
}
