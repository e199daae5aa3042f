package com.naver.series.feature.contents.home

import android.content.Context

import androidx.appcompat.app.AlertDialog
import androidx.compose.runtime.State

import com.naver.series.common.ui.extension.showNetworkErrorToast
import com.naver.series.core.network.exception.SeriesApiException
import com.naver.series.extension.android.ui.showMessageTextAlertDefaults
import com.naver.series.feature.contents.home.uistate.ContentsHomeUiState

import timber.log.Timber

/**
 * 로드 오류가 있으면 API 오류 메시지 다이얼로그 또는 네트워크 오류 토스트를 표시합니다.
 * @param uiState 콘텐츠 홈 UI 상태를 담고있는 Compose [State] 객체
 */
internal fun Context.showLoadErrorAlert(uiState: State<ContentsHomeUiState>) {
    // Does nothing when there is no exception.
    uiState.value.noticeState.exception?.let { e ->
        Timber.e(e)
        // API errors carry a server message to show. Any other exception is treated as a network
        // failure.
        if (e is SeriesApiException) {
            AlertDialog.Builder(this).showMessageTextAlertDefaults(e.apiError.message)
        } else {
            showNetworkErrorToast()
        }
    }
}
