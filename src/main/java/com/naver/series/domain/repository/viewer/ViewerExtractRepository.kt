/*
 * Suspending check on extracting viewer text, for a service type, volume, view position and text.
 */
package com.naver.series.domain.repository.viewer

import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.viewer.ViewPosition

interface ViewerExtractRepository {
    /**
     * Returns Unit, so any result other than a normal return must come as an exception.
     */
    suspend fun assertViewerExtractEnabled(
        serviceType: ServiceType,
        contentsNo: Int,
        volumeNo: Int,
        viewPosition: ViewPosition,
        text: String
    )
}
