/*
 * Response body pairing one purchase history with its list of purchased volumes; both properties
 * are required and non-null.
 */
package com.naver.series.data.model.network.my

import androidx.annotation.Keep
import com.naver.series.data.model.network.purchase.PurchaseHistoryResponse
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class PurchaseHistoryVolumesResultResponse(
	val purchaseHistory: PurchaseHistoryResponse,
	val purchaseVolumeList: List<PurchaseVolumeResponse>
)
