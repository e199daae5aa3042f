package com.naver.series.my.model

import androidx.annotation.Keep
import com.naver.series.my.purchase.model.PurchaseHistoryVO
import com.squareup.moshi.JsonClass

/**
 * @property purchaseHistory 구매 내역
 * @property purchaseVolumeList 구매 정보
 */
@JsonClass(generateAdapter = true)
@Keep
data class PurchaseHistoryVolumesResultVO(
    val purchaseHistory: PurchaseHistoryVO,
    val purchaseVolumeList: List<PurchaseVolumeVO>
)
