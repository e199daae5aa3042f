/*
 * Covers a bundle purchase keyed by contents number: a validation call that returns
 * BundlePurchaseValidation, a purchase call that returns BundlePurchaseResult, and a non-serial
 * purchase history check.
 */
package com.naver.series.domain.repository.contentshome

import com.naver.series.domain.model.contentshome.BundlePurchaseResult
import com.naver.series.domain.model.contentshome.BundlePurchaseValidation
import com.naver.series.domain.model.contentshome.NonSerialPurchaseRight
interface BundlePurchaseRepository {
    suspend fun validateBundlePurchase(
        contentsNo: Int
    ): BundlePurchaseValidation

    suspend fun purchaseBundleContents(
        contentsNo: Int
    ): BundlePurchaseResult

    /**
     * Null is a possible result, so callers need a branch for a missing NonSerialPurchaseRight.
     */
    suspend fun checkNonSerialInBundlePurchaseHistory(contentsNo: Int): NonSerialPurchaseRight?
}
