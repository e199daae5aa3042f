/*
 * Suspend lookup of short URLs for a contents number and a check on viewer extraction of text at a
 * view position.
 */
package com.naver.series.data.repository.viewer

import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.domain.model.viewer.ContentsShortUrls
import com.naver.series.domain.model.viewer.ViewPosition

interface ViewerExtractRepository {

    suspend fun getShortUrls(contentsNo: Int): ContentsShortUrls

    /**
     * Returns Unit, so a refusal can only surface as a thrown exception.
     */
    suspend fun assertViewerExtractEnabled(
        serviceType: ServiceType,
        contentsNo: Int,
        volumeNo: Int,
        viewPosition: ViewPosition,
        text: String
    )
}
