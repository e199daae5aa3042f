package com.naver.series.core.exception

/**
 * 구글 인앱 결제 영수증 검증 시 발생하는 예외
 *
 * @property apiErrorCode 서버 API에서 받은 에러 코드
 */
class InvalidPurchaseReceiptException(
    message: String,
    val apiErrorCode: Int?,
) : Exception(message)
