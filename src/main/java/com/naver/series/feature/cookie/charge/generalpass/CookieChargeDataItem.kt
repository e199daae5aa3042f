package com.naver.series.feature.cookie.charge.generalpass

import com.naver.series.domain.model.cookie.CookieShopPackage

/**
 * 쿠키 상품 정보와 구매 가능 여부를 함께 담는 UI 데이터 모델.
 *
 * @param isPurchaseEnabled 구매 버튼 활성화 여부
 */
data class CookieChargeDataItem(
    val chargeData: CookieShopPackage.CookieShopGeneralSection.CookieChargeData,
    val isPurchaseEnabled: Boolean
)
