package com.naver.series.feature.contents.home

import androidx.compose.runtime.State

import com.naver.series.feature.contents.home.uistate.ContentsHomeUiState

/**
 * 콘텐츠가 불러와졌으면 로딩 다이얼로그를 닫습니다.
 * @param activity [ContentsHomeActivity]
 * @param uiState 콘텐츠 홈 상태값을 가지고있는 Compose [State] 객체
 */
internal fun updateLoadingDialog(
    activity: ContentsHomeActivity,
    uiState: State<ContentsHomeUiState>,
) {
    // Keeps the dialog open until contents exist. After that, close runs on every call.
    if (uiState.value.contents == null) return

    activity.loadingDialogManager.dismiss()
}
