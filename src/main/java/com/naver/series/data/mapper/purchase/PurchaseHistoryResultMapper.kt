/*
 * Maps one page of purchase history into PurchaseHistoryResult, carrying the hasMore flag across
 * and converting each entry with the injected PurchaseHistoryMapper.
 */
package com.naver.series.data.mapper.purchase

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.model.network.purchase.PurchaseHistoryResultResponse
import com.naver.series.domain.model.purchase.PurchaseHistoryResult
import javax.inject.Singleton
import javax.inject.Inject

@Singleton
class PurchaseHistoryResultMapper @Inject constructor(
    private val purchaseHistoryMapper: PurchaseHistoryMapper
) : Mapper<PurchaseHistoryResultResponse, PurchaseHistoryResult> {

    override fun map(source: PurchaseHistoryResultResponse): PurchaseHistoryResult {
        return PurchaseHistoryResult(
            hasMore = source.hasMore,
            purchaseHistoryList = source.purchaseHistoryList?.map {
                purchaseHistoryMapper.map(it)
            },
        )
    }
}
