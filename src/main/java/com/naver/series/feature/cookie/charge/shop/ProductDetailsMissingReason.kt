package com.naver.series.feature.cookie.charge.shop

import com.naver.series.common.billing.statusName

/**
 * CookieShopInfo의 unfetchedProductStatusMap에 들어갈 "조회되지 않은 사유"를 타입 안전하게 표현하는 sealed interface.
 *
 * - code: 사유를 나타내는 문자열 값
 * - Unfetched: Billing 상태 코드(정수)를 name으로 변환하여 관리
 */
sealed interface ProductDetailsMissingReason {
    /**
     * A distinct string for each reason, so every reason can still be told apart once it is turned
     * into text.
     */
    val code: String

    /** 해당 패키지에 속하지 않는 상품 */
    data object NotInPackage : ProductDetailsMissingReason {
        override val code: String = "NOT_IN_PACKAGE"
    }

    /** Google Product ID가 없어 조회 자체를 건너뜀 */
    data object NoGoogleProductId : ProductDetailsMissingReason {
        override val code: String = "NO_GOOGLE_PRODUCT_ID"
    }

    /** 스토어 응답에서 해당 상품의 상세 정보가 아직 수신되지 않음 */
    data object NotYetQueried : ProductDetailsMissingReason {
        override val code: String = "NOT_YET_QUERIED"
    }

    /**
     * Billing API 쿼리 실패.
     * 상태 코드를 사람이 읽을 수 있는 name으로 변환.
     */
    data class Unfetched(private val statusCode: Int) : ProductDetailsMissingReason {
        /**
         * statusName() turns the billing status into a name, giving UNFETCHED_ followed by that
         * name. Equality compares statusCode only.
         */
        override val code: String = "UNFETCHED_${statusName(statusCode)}"
    }

}
