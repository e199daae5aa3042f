package com.naver.series.domain.model.cookie

/**
 * A null serviceStateType is a separate case from NONE.
 */
data class CookieChargeValidation(
        val serviceStateType: StateType?,
        val externalAccountId: String?
) {
    enum class StateType {
        NONE,           // 구매 불가능 상태는 아님.
        IN_PROGRESS,    // 결제 진행중
        SPL_ERROR       // 결제 시도 실패 상태
    }
}
