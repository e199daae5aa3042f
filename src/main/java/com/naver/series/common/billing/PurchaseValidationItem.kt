/*
 * Holds one purchase with its validation flags and derives the follow-up from them: a failed
 * validation that requires consume gives shouldConsume and needsHandling both true, a successful
 * one gives needsHandling only, and a failed one without consume gives neither. Equality, hashing
 * and text cover all four constructor values.
 */
package com.naver.series.common.billing

import com.android.billingclient.api.Purchase

/**
 * 구매 한 건에 대한 서버 검증 결과.
 */
class PurchaseValidationItem(
    val purchase: Purchase,
    private val productId: String,
    private val succeedValidate: Boolean,
    private val consumeRequired: Boolean
) {
    /** 검증에 실패했지만 consume 이 필요한 구매 */
    val shouldConsume: Boolean get() = !succeedValidate && consumeRequired

    /**
     * 후속 처리가 필요한 아이템 판별.
     * 검증에 성공했거나 consume 이 필요하면 true.
     */
    val needsHandling: Boolean get() = succeedValidate || consumeRequired

    /**
     * Two items are equal only when the purchase, product id and both flags all match; the
     * purchase is compared through its own equals.
     */
    final override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PurchaseValidationItem) return false
        if (purchase != other.purchase) return false
        if (productId != other.productId) return false
        if (succeedValidate != other.succeedValidate) return false
        if (consumeRequired != other.consumeRequired) return false
        return true
    }

    final override fun hashCode(): Int {
        // Folds the same four fields that equals compares with the usual 31 multiplier, so equal
        // items hash alike.
        var result = purchase.hashCode()
        result = 31 * result + productId.hashCode()
        result = 31 * result + succeedValidate.hashCode()
        result = 31 * result + consumeRequired.hashCode()
        return result
    }

    final override fun toString(): String {
        return "PurchaseValidationItem(purchase=$purchase, productId=$productId, succeedValidate=$succeedValidate, consumeRequired=$consumeRequired)"
    }

}
