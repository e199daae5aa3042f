package com.naver.series.common.ui.compose.component.bottomsheet.destiny

import com.naver.series.domain.model.common.PreferGenreType
import com.naver.series.domain.model.common.ServiceType

/**
 * Callbacks and loading flag for the destiny bottom sheet. actionParticipation receives the chosen
 * PreferGenreType, or null when the user skips the genre choice.
 */
data class DestinyBottomSheetProperties(
    val actionParticipation: (PreferGenreType?) -> Unit,
    val startViewer: (
        serviceType: ServiceType,
        contentsNo: Int,
        volumeNo: Int,
        isPreview: Boolean,
        displayVolumeName: String,
    ) -> Unit,
    val onDismiss: () -> Unit,
    val updateDestinyViewTime: () -> Unit,
    val isDestinyLoading: Boolean,
)
