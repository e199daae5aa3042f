/*
 * Pairs the per-purchase validation items with the throwable that stopped validation, if any, and
 * gives the pair value-style equality.
 */
package com.naver.series.common.billing

/**
 * 구매 목록에 대한 서버 검증 결과 집합.
 *
 * @param abortCause 검증을 중단시킨 원인(없으면 null).
 */
class PurchaseValidationOutcome(
    val items: List<PurchaseValidationItem>,
    val abortCause: Throwable?
) {
    final override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PurchaseValidationOutcome) return false
        // List equality goes element by element, so it depends on item order and on
        // PurchaseValidationItem equality.
        if (items != other.items) return false
        // Throwable does not override equals, so two causes match only when they are the same
        // instance.
        if (abortCause != other.abortCause) return false
        return true
    }

    final override fun hashCode(): Int {
        var result = items.hashCode()
        result = 31 * result + (abortCause?.hashCode() ?: 0)
        return result
    }

    final override fun toString(): String {
        return "PurchaseValidationOutcome(items=$items, abortCause=$abortCause)"
    }
}
