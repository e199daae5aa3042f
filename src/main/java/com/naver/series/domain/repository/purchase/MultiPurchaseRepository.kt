package com.naver.series.domain.repository.purchase

import com.naver.series.core.architecture.event.MultiPurchaseEvent
import com.naver.series.domain.model.contentshome.VolumeOrder
import com.naver.series.domain.model.download.MultiPurchaseType
import kotlinx.coroutines.flow.Flow

interface MultiPurchaseRepository {
    /**
     * A synchronous read of the current state, with no suspension.
     */
    val isMultiPurchasing: Boolean

    fun setFreeMultiPurchase(value: Boolean)

    fun observeMultiPurchase(contentsNo: Int): Flow<Any?>
    suspend fun fetchMultiPurchaseInfo(contentsNo: Int): Result<Any>

    /**
     * isFreeMultiPurchasing defaults to false, so a caller has to pass true to purchase through
     * the free path.
     */
    suspend fun purchaseVolumes(
        contentsNo: Int, volumeNoList: List<Int>, isBuying: Boolean,
        multiPurchaseVerifyToken: Int, isFreeMultiPurchasing: Boolean = false
    ): Result<Any>

    fun postMultiPurchaseEvent(event: MultiPurchaseEvent)

    /**
     * Elements are typed Any?, so the emitted list may contain nulls.
     */
    fun observeOwnedVolumes(
        userId: String,
        contentsNo: Int,
        order: VolumeOrder,
        purchaseType: MultiPurchaseType,
        includeExpiredRights: Boolean,
        fromRecentReadVolume: Boolean,
        maxReadVolumeOrderNo: Int?
    ): Flow<List<Any?>>

    /**
     * Takes the same filters as observeOwnedVolumes, plus baseVolumeOrderNo and limit; all three
     * Int? parameters accept null.
     */
    suspend fun fetchOwnedVolumes(
        userId: String,
        contentsNo: Int,
        order: VolumeOrder,
        purchaseType: MultiPurchaseType,
        includeExpiredRights: Boolean,
        fromRecentReadVolume: Boolean,
        maxReadVolumeOrderNo: Int?,
        baseVolumeOrderNo: Int?,
        limit: Int?
    ): Result<List<Any?>>

    suspend fun fetchMultiPurchaseVolumeInfo(
        userId: String,
        contentsNo: Int,
        purchaseType: MultiPurchaseType
    ): Result<Any>

    suspend fun useMultiPurchaseTicket(
        contentsNo: Int,
        volumeNoList: List<Int>,
        useType: String,
        multiPurchaseType: MultiPurchaseType
    ): Result<Any>

    /**
     * Clears state for a single contentsNo.
     */
    fun clearMultiPurchase(contentsNo: Int)
}
