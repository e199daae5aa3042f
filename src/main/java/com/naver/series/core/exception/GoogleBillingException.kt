package com.naver.series.core.exception

/**
 * 구글 인앱결제 관련 에러를 나타내는 베이스 클래스
 *
 * @property operation 에러가 발생한 비즈니스 로직(검증, 소비, 충전 준비 등)을 식별합니다.
 * @property errorCode NELO에서 에러를 구별하기 위한 식별 코드입니다. (예: "PURCHASE_CONSUME_FAILED")
 * @property responseCode 구글 플레이 응답 코드입니다.
 * @property reason 에러가 발생한 구체적인 원인입니다. (ex: HTTP 코드, BillingResult, 영수증 상태 등)
 */
abstract class GoogleBillingException(
    baseMessage: String,
    private val operation: String?,
    override val errorCode: String,
    val responseCode: Int?,
    private val reason: Reason,
) : Exception(
    formatMessage(baseMessage, operation, errorCode, reason),
),
    NeloErrorCode
