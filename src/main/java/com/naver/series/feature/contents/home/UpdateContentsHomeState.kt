package com.naver.series.feature.contents.home

import androidx.compose.runtime.State

import com.naver.series.feature.contents.home.uistate.ContentsHomeEventType
import com.naver.series.feature.contents.home.uistate.ContentsHomeUiState
import com.naver.series.paging.PagingState

/**
 * 에피소드 목록 상태에 따라 콘텐츠 홈 화면을 갱신합니다.
 * @param activity [ContentsHomeActivity]
 * @param volumeListState 에피소드 목록 상태를 가지고있는 Compose [State] 객체
 * @param uiState 콘텐츠 홈 상태의 Compose [State] 객체
 * 콘텐츠 타입이 CONTENTS일 경우 에피소드 로딩 여부에 따라서 로딩 다이얼로그를 보여줍니다.
 * 에피소드 로딩에 실패했을 경우 오프라인 모드이면 오프라인 콘텐츠 홈을 불러오고 네트워크 오류 이벤트를 발생시킵니다.
 */
internal fun updateContentsHomeState(
    activity: ContentsHomeActivity,
    volumeListState: State<VolumeListUiState>,
    uiState: State<ContentsHomeUiState>,
) {
    uiState.value.apply {
        // Compares exact classes, so a subclass of these states would not count as loading.
        val isVolumeLoading = volumeListState.value.pagingState::class in listOf(
            PagingState.NotInitialized::class,
            PagingState.Loading::class,
        )
        // A null item list counts as empty.
        val isEmptyVolume = volumeListState.value.mappedItems.isNullOrEmpty()
        activity.contentsHomeViewModel.uiState.value.contents.apply {
            // 에피소드를 불러오는 중이고 목록이 비어 있으면 로딩 다이얼로그를 표시합니다.
            if (this?.contentsType == "CONTENTS") {
                // Set only for CONTENTS type. For other types or null contents, the dialog state
                // is left unchanged.
                activity.loadingDialogManager.shown =
                    isVolumeLoading && isEmptyVolume
            }
        }
        // The snackbar event fires on every call while in error, whether or not offline mode
        // applies.
        if (volumeListState.value.pagingState is PagingState.Error) {
            if (offlineMode) {
                activity.contentsHomeViewModel.fetchOfflineContentsHome()
            }
            activity.contentsHomeViewModel.onEventTriggered(ContentsHomeEventType.ShowNetworkErrorSnackbar)
        }
    }
}
