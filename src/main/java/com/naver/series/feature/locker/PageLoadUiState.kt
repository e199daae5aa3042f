/*
 * Models a paged list as loading, failed with an error, or idle with an end-of-pages flag.
 */
package com.naver.series.feature.locker

@Deprecated("UiLoadState 기반 코드로 변경")
sealed class PageLoadUiState {
    data object Loading : PageLoadUiState()

    data class Error(val e: Throwable) : PageLoadUiState()

    data class Idle(val endOfPaginationReached: Boolean) : PageLoadUiState()
}
