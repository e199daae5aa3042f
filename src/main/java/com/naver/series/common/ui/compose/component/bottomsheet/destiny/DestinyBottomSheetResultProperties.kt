/*
 * Carries everything the result step of the destiny bottom sheet needs: issued and mission pass
 * counts, the nickname, the matched title with its thumbnail, service type and first volume,
 * optional analytics logs, and callbacks to open the viewer or dismiss.
 */
package com.naver.series.common.ui.compose.component.bottomsheet.destiny

import com.naver.series.common.ui.compose.component.thumbnail.SeriesThumbnailProperties
import com.naver.series.domain.model.analytics.IntegrationLog
import com.naver.series.domain.model.common.DestinyFirstVolume
import com.naver.series.domain.model.common.ServiceType

/**
 * startViewer has the same parameter list as DestinyBottomSheetProperties.startViewer, so that
 * callback can be passed in directly.
 */
data class DestinyBottomSheetResultProperties(
    val issuedPassCount: Int,
    val missionPassCount: Int,
    val nickname: String,
    val contentsNo: Int,
    val title: String,
    val thumbnailProperties: SeriesThumbnailProperties,
    val serviceType: ServiceType,
    val firstVolume: DestinyFirstVolume,
    val integrationLogList: List<IntegrationLog>?,
    val startViewer: (
        serviceType: ServiceType,
        contentsNo: Int,
        volumeNo: Int,
        isPreview: Boolean,
        displayVolumeName: String,
    ) -> Unit,
    val onDismiss: () -> Unit,
)
