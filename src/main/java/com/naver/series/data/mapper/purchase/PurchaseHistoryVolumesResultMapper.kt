/*
 * Builds PurchaseHistoryVolumesResult from one purchase history and its list of volumes. It reuses
 * PurchaseHistoryMapper for the history and PurchaseVolumeMapper for each volume, so both parts
 * are converted just as the standalone mappers convert them.
 */
package com.naver.series.data.mapper.purchase

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.model.network.my.PurchaseHistoryVolumesResultResponse
import com.naver.series.domain.model.purchase.PurchaseHistoryVolumesResult
import javax.inject.Singleton
import javax.inject.Inject

@Singleton
class PurchaseHistoryVolumesResultMapper @Inject constructor(
    private val purchaseVolumeMapper: PurchaseVolumeMapper,
    private val purchaseHistoryMapper: PurchaseHistoryMapper
) : Mapper<PurchaseHistoryVolumesResultResponse, PurchaseHistoryVolumesResult> {

    override fun map(source: PurchaseHistoryVolumesResultResponse): PurchaseHistoryVolumesResult {
        return PurchaseHistoryVolumesResult(
            purchaseHistory = purchaseHistoryMapper.map(source.purchaseHistory),
            purchaseVolumeList = source.purchaseVolumeList.map {
                purchaseVolumeMapper.map(it)
            },
        )
    }
}
