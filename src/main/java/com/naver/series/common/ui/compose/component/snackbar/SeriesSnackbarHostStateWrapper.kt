package com.naver.series.common.ui.compose.component.snackbar

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState

/**
 * SeriesSnackbar 를 위한 Wrapper 클래스
 *
 * `SnackbarHost` 에 지정한 `SnackbarHostState` 를 관리하여 스낵바를 띄울 수 있도록 작성
 */
class SeriesSnackbarHostStateWrapper {
    /**
     * [SeriesSnackbarHost]에 전달할 스낵바 상태 [SnackbarHostState]
     */
    val snackbarHostState: SnackbarHostState = SnackbarHostState()

    /**
     * 스낵바가 표출되어 있을 경우 해당 스낵바를 dismiss 하고 새로운 스낵바를 띄운다
     * 자세한 파라미터 정보는 [SnackbarHostState.showSnackbar] 참고
     */
    suspend fun showSnackbar(
        message: String,
        actionLabel: String? = null,
        withDismissAction: Boolean = false,
        duration: SnackbarDuration = if (actionLabel == null) SnackbarDuration.Short else SnackbarDuration.Indefinite
    ) {
        // 스낵바가 표출되어 있을 경우 dismiss
        dismissCurrentSnackbar()
        // SnackbarHostState.showSnackbar()
        snackbarHostState.showSnackbar(
            message = message,
            actionLabel = actionLabel,
            withDismissAction = withDismissAction,
            duration = duration
        )
    }

    /**
     * 현재 snackbar 를 닫는다.
     */
    fun dismissCurrentSnackbar() {
        // Does nothing when no snackbar is shown. SnackbarHostState shows one at a time, so
        // without this a new message waits for the current one, which stays up indefinitely when
        // it has an action label.
        snackbarHostState.currentSnackbarData?.dismiss()
    }
}
