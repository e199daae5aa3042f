package com.naver.series.common.billing

import com.android.billingclient.api.UnfetchedProduct

// StatusCode 요약
// 0 : UNKNOWN
// 2 : INVALID_PRODUCT_ID_FORMAT
// 3 : PRODUCT_NOT_FOUND
// 4 : NO_ELIGIBLE_OFFER
private val knownStatusCodes = setOf(2, 3, 4)

/**
 * Any code other than 0, 2, 3 or 4, including 1, maps to UNDEFINED.
 */
fun statusName(statusCode: Int): String {
    return when (statusCode) {
        0 -> "UNKNOWN"
        2 -> "INVALID_PRODUCT_ID_FORMAT"
        3 -> "PRODUCT_NOT_FOUND"
        4 -> "NO_ELIGIBLE_OFFER"
        else -> "UNDEFINED"
    }
}

/**
 * 해당 상태 코드가 재시도 대상인지 판별한다.
 *
 * [knownStatusCodes] 에 있는 상태는 재시도하지 않고, 그 외 코드(UNKNOWN 포함)는 재시도 대상으로 본다.
 */
fun isRetryable(statusCode: Int): Boolean = statusCode !in knownStatusCodes

/**
 * 미확인 상품 목록을 상태 코드와 그 이름을 붙인 포맷으로 문자열화한다.
 * 예: `[productA(statusCode=2:INVALID_PRODUCT_ID_FORMAT), productB(statusCode=5:UNDEFINED)]`
 */
fun List<UnfetchedProduct>.formatUnfetchedProducts(): String {
    // Returns "[]" early; joinToString with these affixes would also give "[]".
    if (isEmpty()) return "[]"
    return joinToString(prefix = "[", postfix = "]") { product ->
        "${product.productId}(statusCode=${product.statusCode}:${statusName(product.statusCode)})"
    }
}

/**
 * Same entry format that formatUnfetchedProducts builds inline, e.g. p(statusCode=5:UNDEFINED).
 */
private fun formatProductStatus(productId: String, statusCode: Int): String {
    return "$productId(statusCode=$statusCode:${statusName(statusCode)})"
}

/**
 * 상품 ID 별 상태 코드 맵을 [formatUnfetchedProducts] 와 같은 포맷으로 문자열화한다.
 */
fun formatUnfetchedProductStatuses(unfetchedProductStatusMap: Map<String, Int>): String {
    if (unfetchedProductStatusMap.isEmpty()) return "[]"
    // Entries follow the map's iteration order, e.g. [a(statusCode=3:PRODUCT_NOT_FOUND)].
    return unfetchedProductStatusMap.entries.joinToString(prefix = "[", postfix = "]") { (productId, statusCode) ->
        formatProductStatus(productId, statusCode)
    }
}
