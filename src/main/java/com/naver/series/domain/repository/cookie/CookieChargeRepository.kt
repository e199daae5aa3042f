package com.naver.series.domain.repository.cookie

import com.naver.series.domain.model.common.ReserveMarketInfo

/**
 * Cookie charge repository: product and balance lookup, purchase request and completion, and
 * serial code redemption. getPlatformGroupType is the only non-suspending member. All other
 * results are typed Any?, so callers must check or cast them.
 */
interface CookieChargeRepository {
    /**
     * 쿠키 충전 상품 정보를 가져옵니다.
     */
    suspend fun getCookieChargeProducts(): Any?
    
    /**
     * 쿠키 잔액을 가져옵니다.
     */
    suspend fun getCookieBalance(): Any?
    
    /**
     * 컨텐츠별 쿠키 충전 정보를 가져옵니다.
     * @param contentsNo 컨텐츠 번호
     */
    suspend fun getCookieChargeForContents(contentsNo: Int?): Any?
    
    /**
     * 상품 구매 요청을 처리합니다.
     * @param productId 상품 ID
     * @param passPlatformGroupType 플랫폼 그룹 타입
     */
    suspend fun requestCookieCharge(productId: String, passPlatformGroupType: String): Any?
    
    /**
     * 구매 승인 처리를 합니다.
     * @param productId 상품 ID
     * @param passPlatformGroupType 플랫폼 그룹 타입
     * @param marketInfo 스토어 결제 정보
     * @param externalTransactionToken 외부 거래 토큰
     */
    suspend fun completeCookieCharge(
        productId: String,
        passPlatformGroupType: String,
        marketInfo: ReserveMarketInfo,
        externalTransactionToken: String?
    ): Any?
    
    /**
     * 시리얼 코드를 등록합니다.
     * @param serial 시리얼 코드
     */
    suspend fun redeemSerialCode(serial: String): Any?
    
    /**
     * 현재 플랫폼 그룹 타입을 가져옵니다.
     * @return 플랫폼 그룹 타입
     */
    fun getPlatformGroupType(): String
}
