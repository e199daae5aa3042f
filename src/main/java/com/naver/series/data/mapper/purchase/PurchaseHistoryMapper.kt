/*
 * Copies a purchase history response field by field into the domain PurchaseHistory, with no
 * conversion, defaulting or validation of any value. State, use and refunder types therefore
 * arrive already in the types the domain model expects, and nullability carries over unchanged.
 * PurchaseHistoryResultMapper reuses it for each list entry, and
 * PurchaseHistoryVolumesResultMapper reuses it for a single history.
 */
package com.naver.series.data.mapper.purchase

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.model.network.purchase.PurchaseHistoryResponse
import com.naver.series.domain.model.purchase.PurchaseHistory
import javax.inject.Singleton
import javax.inject.Inject

@Singleton
class PurchaseHistoryMapper @Inject constructor() : Mapper<PurchaseHistoryResponse, PurchaseHistory> {

    override fun map(source: PurchaseHistoryResponse): PurchaseHistory {
        return PurchaseHistory(
            purchaseHistoryStateType = source.purchaseHistoryStateType,
            purchaseSequence = source.purchaseSequence,
            contentsNo = source.contentsNo,
            title = source.title,
            service = source.service,
            lendRightDayCount = source.lendRightDayCount,
            originalThumbnailUrl = source.originalThumbnailUrl,
            volumeNo = source.volumeNo,
            volumeUnitName = source.volumeUnitName,
            useDate = source.useDate,
            useType = source.useType,
            volumeCount = source.volumeCount,
            useCount = source.useCount,
            freeTicketDescription = source.freeTicketDescription,
            refundDate = source.refundDate,
            refundable = source.refundable,
            refunderType = source.refunderType,
            volumeDescription = source.volumeDescription,
            useDescription = source.useDescription,
            purchaseDescription = source.purchaseDescription,
            detailVisible = source.detailVisible,
        )
    }
}
