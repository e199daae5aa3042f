package com.naver.series.common.ui.compose.component.bottomsheet.destiny

/**
 * Callbacks and loading flag for the destiny bottom sheet. actionParticipation receives the chosen
 * DestinyPreferGenreType.
 */
data class DestinyBottomSheetProperties(
    val actionParticipation: (DestinyPreferGenreType) -> Unit,
    val startViewer: (
        contentNo: Int,
        volumeNo: Int,
        listName: String?,
        notUpdateReserve: Boolean,
        isTalk: Boolean,
    ) -> Unit,
    val onDismiss: () -> Unit,
    val updateDestinyViewTime: () -> Unit,
    val isDestinyLoading: Boolean,
)
