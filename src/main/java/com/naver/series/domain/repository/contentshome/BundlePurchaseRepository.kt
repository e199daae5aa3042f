package com.naver.series.domain.repository.contentshome

/**
 * All three calls take only contentsNo and return nullable Any?.
 */
interface BundlePurchaseRepository {
    suspend fun fetchBundlePurchaseStatus(
        contentsNo: Int
    ): Any?

    suspend fun purchaseBundle(
        contentsNo: Int
    ): Any?

    suspend fun checkBundlePurchase(
        contentsNo: Int
    ): Any?
}
