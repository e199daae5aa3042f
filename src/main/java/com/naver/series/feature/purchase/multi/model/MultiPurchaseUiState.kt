/*
 * Represents the multi-purchase volume screen as loading, loaded or failed; the loaded state pairs
 * a paged volume stream with discount, contents-home and promotion data.
 */
package com.naver.series.feature.purchase.multi.model

import androidx.paging.PagingData
import com.naver.series.domain.model.contentshome.ContentsHome
import com.naver.series.domain.model.contentshome.ContentsHomePromotion
import com.naver.series.domain.model.contentshome.MultiPurchaseVolume
import com.naver.series.domain.model.contentshome.MultiPurchaseDiscountInfoList
import kotlinx.coroutines.flow.Flow

sealed interface MultiPurchaseUiState {
    data object Loading: MultiPurchaseUiState

    /**
     * volumeListPagingData is a Flow, so volume pages are collected separately from this state;
     * promotion and maxReadVolumeOrderNo may be null.
     */
    data class Success(
        val volumeListPagingData: Flow<PagingData<MultiPurchaseVolume>?>,
        val discountInfo: MultiPurchaseDiscountInfoList,
        val contentsHome: ContentsHome,
        val promotion: ContentsHomePromotion?,
        val maxReadVolumeOrderNo: Int?
    ): MultiPurchaseUiState

    data class Error(
        val throwable: Throwable
    ): MultiPurchaseUiState
}
