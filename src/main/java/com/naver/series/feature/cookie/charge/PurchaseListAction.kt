package com.naver.series.feature.cookie.charge

/**
 * 구매 목록을 처리할 때 UI가 취해야 할 다음 액션.
 */
internal enum class PurchaseListAction {
    /** 새 결제 플로우 시작 */
    START_NEW_PAYMENT,

    /** 이미 지급된 것으로 처리 */
    TREAT_AS_ALREADY_GRANTED,

    /** 처리할 대상 없이 종료 */
    FINISH_WITHOUT_TARGET,

    /** 미처리 결제 안내 다이얼로그 표시 */
    SHOW_PENDING_DIALOG,

    /** 대상 구매 검증 진행 */
    VALIDATE_TARGETS
}
