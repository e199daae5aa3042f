package com.naver.series.domain.repository.cookie

/**
 * Google Play Billing 구매 검증을 담당하는 Repository 인터페이스입니다.
 */
interface GoogleBillingRepository {

    /**
     * Google Play에서 받은 구매 영수증을 서버에서 검증합니다.
     * 
     * @param packageName 앱의 패키지명
     * @param productId 구매한 상품의 ID
     * @param purchaseToken Google Play에서 발급한 구매 토큰
     * @param purchasePrice 상품 가격
     * @param purchaseCurrency 통화 코드
     */
    suspend fun verifyPurchase(
        packageName: String,
        productId: String,
        purchaseToken: String,
        purchasePrice: Double?,
        purchaseCurrency: String?
    ): Any?

    /**
     * 구매 완료된 아이템을 소모 처리합니다.
     * 
     * @param packageName 앱의 패키지명
     * @param productId 상품 ID
     */
    suspend fun consumePurchase(
        packageName: String,
        productId: String
    ): Any?
}
