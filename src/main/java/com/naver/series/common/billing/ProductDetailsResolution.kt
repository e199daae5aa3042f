package com.naver.series.common.billing

import com.android.billingclient.api.ProductDetails
import com.naver.series.core.exception.Reason

/**
 * The product details to launch a billing flow with, or why there are none.
 */
sealed interface ProductDetailsResolution {
    data class Found(val productDetails: ProductDetails) : ProductDetailsResolution

    data class Missing(val reason: Reason) : ProductDetailsResolution
}

/**
 * 상품 정보 조회 결과를 사람이 읽을 수 있는 문자열로 요약한다.
 */
val ProductDetailsResolution.describeResolution: String
    get() = when (this) {
        is ProductDetailsResolution.Found -> "productId=${
            productDetails.productId
        }, price=${productDetails.oneTimePurchaseOfferDetails?.formattedPrice}"
        is ProductDetailsResolution.Missing -> "productDetails 없음, $reason"
    }
