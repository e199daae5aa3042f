package com.naver.series.domain.repository.viewer

import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.viewer.ViewPosition

interface ViewerExtractRepository {
    /**
     * Takes the text together with its service type, volume and ViewPosition in one call.
     */
    suspend fun extractViewerText(
        serviceType: ServiceType,
        contentsNo: Int,
        volumeNo: Int,
        viewPosition: ViewPosition,
        text: String
    ): Any?
}
