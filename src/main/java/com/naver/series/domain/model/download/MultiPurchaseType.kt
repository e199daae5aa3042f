/*
 * The two multi-purchase kinds, paid and free.
 */
package com.naver.series.domain.model.download

enum class MultiPurchaseType {
    FOR_PAID,
    FOR_FREE
}
