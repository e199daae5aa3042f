/*
 * Declares the multi-volume purchase contract. Suspending calls load volume lists, validate a
 * selection, fetch discounts and check out. Synchronous calls post and listen for
 * MultiPurchaseEvent values, read the purchasing state and toggle the free-purchase flag. Volumes
 * come either as a paged Flow or as a one-shot list built from the same filter parameters.
 * clearMultiPurchase and listenMultiPurchaseEvent are both keyed by contents number.
 */
package com.naver.series.domain.repository.purchase

import androidx.paging.PagingData
import com.naver.series.core.architecture.event.MultiPurchaseEvent
import com.naver.series.domain.model.contentshome.MultiPurchaseDiscountInfoList
import com.naver.series.domain.model.contentshome.MultiPurchaseVolume
import com.naver.series.domain.model.contentshome.VolumeOrder
import com.naver.series.domain.model.download.MultiPurchaseType
import com.naver.series.domain.model.purchase.MultiPurchaseCheckoutResult
import com.naver.series.domain.model.purchase.MultiPurchaseValidation
import kotlinx.coroutines.flow.Flow

interface MultiPurchaseRepository {
    /**
     * Returns Unit, so this call by itself hands no volumes back to the caller.
     */
    suspend fun loadVolumeList(
        userId: String, contentsNo: Int, purchaseType: MultiPurchaseType
    )

    /**
     * isFreeMultiPurchasing is passed with each call, separately from the flag that
     * setFreeMultiPurchase sets. The verify token is an Int.
     */
    suspend fun purchase(
        contentsNo: Int,
        volumeNoList: List<Int>,
        isBuying: Boolean,
        multiPurchaseVerifyToken: Int,
        isFreeMultiPurchasing: Boolean
    ): MultiPurchaseCheckoutResult

    /**
     * Emitted events are nullable, so collectors must handle null.
     */
    fun listenMultiPurchaseEvent(contentsNo: Int): Flow<MultiPurchaseEvent?>

    suspend fun getDiscountList(contentsNo: Int): MultiPurchaseDiscountInfoList

    fun getVolumePagingData(
        userId: String,
        contentsNo: Int,
        order: VolumeOrder,
        purchaseType: MultiPurchaseType,
        includeExpiredRights: Boolean,
        fromRecentReadVolume: Boolean,
        maxReadVolumeOrderNo: Int?
    ): Flow<PagingData<MultiPurchaseVolume>>

    /**
     * Takes the same parameters as getVolumePagingData plus a nullable baseVolumeOrderNo and
     * limit, and returns a bounded list instead of a paged stream.
     */
    suspend fun getVolumeList(
        userId: String,
        contentsNo: Int,
        order: VolumeOrder,
        purchaseType: MultiPurchaseType,
        includeExpiredRights: Boolean,
        fromRecentReadVolume: Boolean,
        maxReadVolumeOrderNo: Int?,
        baseVolumeOrderNo: Int?,
        limit: Int?
    ): List<MultiPurchaseVolume>

    fun isMultiPurchasing(): Boolean

    fun postMultiPurchaseEvent(event: MultiPurchaseEvent)

    /**
     * Unlike in purchase, volumeNoList is nullable here.
     */
    suspend fun getMultiPurchaseValidation(
        contentsNo: Int,
        volumeNoList: List<Int>?,
        useType: String,
        multiPurchaseType: MultiPurchaseType
    ): MultiPurchaseValidation

    fun setFreeMultiPurchase(value: Boolean)

    fun clearMultiPurchase(contentsNo: Int)
}
