/*
 * Fetches purchase history from the legacy API and maps the responses to domain models. The volume
 * request is stateless. The history list is paged with a cursor held in nextPurchaseSeq: each
 * loadMorePurchaseHistory call sends the cursor and then replaces it with the value from the
 * response. Because the class is a singleton, every caller shares this one cursor.
 */
package com.naver.series.data.purchase

import com.naver.series.core.network.retrofit.bodyOrThrow
import com.naver.series.core.network.service.LegacySeriesApiService
import com.naver.series.data.mapper.purchase.PurchaseHistoryResultMapper
import com.naver.series.data.mapper.purchase.PurchaseHistoryVolumesResultMapper
import com.naver.series.data.model.network.my.PurchaseHistoryVolumesResultResponse
import com.naver.series.data.model.network.purchase.PurchaseHistoryResultResponse
import javax.inject.Singleton
import javax.inject.Inject

@Singleton
class PurchaseHistoryRepositoryImpl @Inject constructor(
    private val apiService: LegacySeriesApiService,
    private val purchaseHistoryResultMapper: PurchaseHistoryResultMapper,
    private val purchaseHistoryVolumesResultMapper: PurchaseHistoryVolumesResultMapper,
) {

    // 구매목록 더보기 요청에 사용되는 nextPurchaseSeq 값
    private var nextPurchaseSeq: Long? = null

    /**
     * 구매내역 회차 정보 요청
     */
    suspend fun getPurchaseHistoryVolumes(
        purchaseSequence: Long,
        purchaseHistoryStateType: String?,
        volumeOrder: String?,
    ) = apiService.getPurchaseHistoryVolumes(purchaseSequence, purchaseHistoryStateType, volumeOrder)
        .bodyOrThrow<PurchaseHistoryVolumesResultResponse>()
        .let { purchaseHistoryVolumesResultMapper.map(it) }

    /**
     * 구매내역 페이징 데이터 요청
     *
     * [isInitialLoading] 더보기 요청의 경우 false, 새로운 페이징 세션을 사용하려는 경우 true
     */
    suspend fun loadMorePurchaseHistory(
        serviceType: String?,
        contentsNo: Int?,
        isInitialLoading: Boolean,
    ) = run {
        // A null cursor requests the first page; otherwise the cursor from the previous response
        // is sent.
        if (isInitialLoading) nextPurchaseSeq = null
        // Each page holds up to 25 items. The cursor is replaced only after bodyOrThrow returns,
        // so if it throws, the old cursor stays in place for a retry.
        apiService.getPurchaseHistory(serviceType, PURCHASE_COUNT_PER_PAGE, contentsNo, nextPurchaseSeq)
            .bodyOrThrow<PurchaseHistoryResultResponse>()
            .also { nextPurchaseSeq = it.nextPurchaseSeq }
            .let { purchaseHistoryResultMapper.map(it) }
    }

    companion object {
        private const val PURCHASE_COUNT_PER_PAGE = 25
    }
}
