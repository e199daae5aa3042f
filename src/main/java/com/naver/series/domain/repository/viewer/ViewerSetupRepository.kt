/*
 * Suspending fetch of the ViewerSetupData for one volume of a contents item.
 */
package com.naver.series.domain.repository.viewer

import com.naver.series.domain.model.viewer.ViewerSetupData

interface ViewerSetupRepository {
    suspend fun fetchViewerSetup(
        contentsNo: Int,
        volumeNo: Int
    ): ViewerSetupData
}
