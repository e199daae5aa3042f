package com.naver.series.common.billing

/**
 * 구매 조회 요청의 식별자.
 * - 서로 다른 요청의 응답을 구분하기 위해 사용한다.
 */
@JvmInline
value class QueryRequestId(val value: String)
