package com.naver.series.domain.repository.purchase

import kotlinx.coroutines.flow.Flow

interface PurchaseRepository {
    /**
     * Each emission is a whole map from an Int key to a list of Ints.
     */
    fun observePurchases(): Flow<Map<Int, List<Int>>>
    suspend fun checkVolumePurchased(
        contentsNo: Int,
        volumeNo: Int
    ): Result<List<Int>>
}
