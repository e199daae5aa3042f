package com.naver.series.core.exception

/**
 * 구글 결제 수명주기에서 관측된 이상 상황을 나타내는 예외입니다.
 *
 * @param observation 관측된 이상 상황의 종류
 * @param operation 관측이 발생한 결제 수명주기 단계(상품 상세 조회, 소비, 영수증 검증 등)
 * @param reason 관측과 함께 고려할 필요가 있는 응답 상태나 에러 메시지와 같은 근거값
 */
class GooglePurchaseObservationException(
    observation: Observation,
    operation: String? = null,
    reason: Reason = Reason.NoReason,
) : GoogleBillingException(
    baseMessage = observation.baseMessage,
    operation = operation,
    errorCode = observation.name,
    responseCode = null,
    reason = reason,
) {
    /**
     * 결제 수명주기에서 관측된 이상 상황 종류와 기본 메시지
     */
    enum class Observation(val baseMessage: String) {
        /**
         * Each entry name becomes errorCode, so renaming an entry changes the reported code;
         * responseCode is always null.
         */
        PENDING_PURCHASE_FOUND("미처리 구매 항목이 존재합니다"),
        PRODUCT_DETAILS_NOT_FETCHED("조회되지 않은 상품이 있습니다"),
        NOTHING_TO_CONSUME("소비 처리할 항목이 없습니다"),
        PENDING_EVENT_ON_SCREEN_EXIT("화면 종료 시점에 처리되지 않은 결제 이벤트가 있습니다"),

        /**
         * The NO_PENDING pair differ only in stage: one at the purchase callback, one at
         * validation.
         */
        NO_PENDING_PURCHASE_ON_CALLBACK("콜백 시점에 PURCHASED 상태 구매가 없습니다"),
        NO_PENDING_PURCHASE_ON_VALIDATE("검증 시점에 PURCHASED 상태 구매가 없습니다"),
        /**
         * The entries below include successes and deliberate skips, not only faults.
         */
        RECEIPT_VALIDATION_SUCCEEDED("영수증 검증에 성공했습니다"),
        LIVE_CONSUME_SUCCEEDED("소비 처리에 성공했습니다"),
        RECOVERY_CONSUME_SUCCEEDED("미처리 구매 항목의 소비 처리를 완료하였습니다"),
        /**
         * Ignoring, deferring and skipping entries record intentional no-ops, not lost work.
         */
        BILLING_FLOW_ALREADY_IN_FLIGHT("이미 진행 중인 결제 플로우가 있어 재호출을 무시했습니다"),
        CONSUME_DEFERRED_FOR_BILLING_FLOW("결제 플로우가 열려 있어 소비를 미뤘습니다"),
        CONSUME_RESUMED_AFTER_BILLING_FLOW("결제 플로우가 끝나 미뤘던 소비를 재개했습니다"),
        RECOVERY_SKIPPED_FOR_BILLING_FLOW("결제 플로우가 열려 있어 복구를 건너뛰었습니다"),
        CONSUME_RESULT_IGNORED_NO_CHARGE("진행 중인 충전이 없어 소비 결과를 무시했습니다"),
        ERROR_IGNORED_NO_CHARGE("진행 중인 충전이 없어 빌링 오류를 무시했습니다"),
        CONSUME_RESULT_IGNORED_RECOVER("복구가 낸 소비 결과라 화면 안내에 쓰지 않았습니다"),
        RETRY_TARGET_ALREADY_PROCESSED("재시도할 미처리 결제가 없어 결제창을 열지 않았습니다"),
        /**
         * FOREIGN means the response belonged to another query, while UNREQUESTED means no query
         * was waiting.
         */
        QUERY_RESULT_IGNORED_FOREIGN("요청한 조회의 응답이 아니라 무시했습니다"),
        QUERY_RESULT_IGNORED_UNREQUESTED("기다리는 조회가 없어 구매 목록을 무시했습니다"),
    }
}
