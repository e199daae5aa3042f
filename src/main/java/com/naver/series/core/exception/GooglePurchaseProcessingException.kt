package com.naver.series.core.exception

/**
 * 구글 결제 흐름에서 발생한 오류를 나타내는 예외입니다.
 *
 * @param failure 에러가 발생한 지점을 결제 라이프사이클 관점(검증 → 소비/복구)으로 식별합니다.
 * @param operation 에러가 발생한 구체적인 비즈니스 로직(플로우 시작, 쿼리 복구, 영수증 검증, 소비 처리 등)을 식별합니다.
 * @param reason 에러가 발생한 구체적인 원인입니다. (ex: HTTP 코드, BillingResult, 영수증 상태 등)
 */
class GooglePurchaseProcessingException(
    failure: Failure,
    operation: String?,
    reason: Reason,
) : GoogleBillingException(
    baseMessage = failure.baseMessage,
    operation = operation,
    errorCode = failure.name,
    responseCode = null,
    reason = reason,
) {
    /**
     * 결제 흐름에서 발생 가능한 실패 지점과 기본 메시지
     */
    enum class Failure(val baseMessage: String) {
        // 영수증 검증 과정 실패
        RECEIPT_VALIDATION_FAILED("영수증 검증에 실패했습니다"),

        /**
         * Each entry name becomes errorCode, so renaming an entry changes the reported code;
         * responseCode is always null.
         */
        PURCHASE_ALREADY_IN_PROGRESS("같은 구매를 다른 요청이 처리하고 있습니다"),
        ALREADY_BUY_SPECIAL_PASS("ID당 1회 구매 가능한 상품입니다"),

        // 소비 처리 과정 실패
        PURCHASE_CONSUME_FAILED("영수증 소비 처리에 실패했습니다"),

        // 복구/구매 이벤트 관련 실패
        RECOVERY_FAILED("미소비 영수증 복구가 실패했습니다"),
        /**
         * The purchase completed, but the completion signal never reached the screen.
         */
        PURCHASE_EVENT_DROPPED("결제 완료 신호가 화면에 닿지 않았습니다"),

        // 재시도 한도 초과
        RETRY_LIMIT_EXCEEDED("재시도 한도를 초과했습니다"),

        COOKIE_ALREADY_CANCELLED("이미 취소된 구매입니다"),
        COOKIE_ALREADY_ISSUED("이미 지급된 구매입니다"),
        PURCHASE_USER_MISMATCH("구매 계정과 현재 계정이 일치하지 않습니다"),
        /**
         * Catch-all for charge errors that match no other entry here.
         */
        CHARGE_FLOW_UNHANDLED_ERROR("결제 처리 중 분류되지 않은 오류가 발생했습니다"),

        /**
         * Raised when a cookie tier has no mapped Google product.
         */
        GOOGLE_PRODUCT_ID_NOT_RESOLVED("결제할 쿠키 티어에 매핑된 구글 상품이 없습니다"),
    }
}
