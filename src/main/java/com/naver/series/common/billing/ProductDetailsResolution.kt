package com.naver.series.common.billing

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
