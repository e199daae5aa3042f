/*
 * Reads MultiPurchaseVolume rows for one user, content and purchase type, and clears them per
 * purchase type. Every read can leave out expired rights and can skip volumes up to a last-read
 * order number. The list queries move away from a base volume order number in one direction, with
 * an optional row cap. The paging-source queries return the whole filtered set, ascending or
 * descending, for Room to load in pages.
 */
package com.naver.series.core.database.end

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Query

import com.naver.series.core.database.BaseDAO
import com.naver.series.data.model.database.contentshome.MultiPurchaseVolumeEntity

@Dao
interface MultiPurchaseVolumeDAO : BaseDAO<MultiPurchaseVolumeEntity> {

    /**
     * Booleans bind as 1 or 0. With includeExpiredRights false, only rows whose
     * expiredRightsEndDate is null are kept. With fromRecentReadVolume true and a non-null
     * maxReadVolumeOrderNo, only volumes after that number are kept. A null limit becomes the row
     * count of the whole table, which no filtered result can exceed. For example,
     * baseVolumeOrderNo 10 with limit 3 gives at most volumes 11, 12 and 13, in that order.
     */
    @Query(
        "SELECT * FROM MultiPurchaseVolume WHERE " +
            "userId = :userId AND contentsNo = :contentsNo AND (:includeExpiredRights = 1 OR expiredRightsEndDate IS NULL) AND (purchaseType = :purchaseType) AND " +
            "(:fromRecentReadVolume = 0 OR :maxReadVolumeOrderNo IS NULL OR volumeOrderNo > :maxReadVolumeOrderNo) AND " +
            "volumeOrderNo > :baseVolumeOrderNo " +
            "ORDER BY volumeOrderNo ASC LIMIT CASE WHEN :limit IS NULL THEN (SELECT COUNT(*) FROM MultiPurchaseVolume)" +
            "ELSE :limit END"
    )
    suspend fun getVolumeListAsc(
        userId: String,
        contentsNo: Int,
        includeExpiredRights: Boolean,
        purchaseType: String,
        fromRecentReadVolume: Boolean,
        maxReadVolumeOrderNo: Int?,
        baseVolumeOrderNo: Int,
        limit: Int?,
    ): List<MultiPurchaseVolumeEntity>?

    @Query(
        "SELECT * FROM MultiPurchaseVolume WHERE " +
            "userId = :userId AND contentsNo = :contentsNo AND (:includeExpiredRights = 1 OR expiredRightsEndDate IS NULL) AND (purchaseType = :purchaseType)AND " +
            "(:fromRecentReadVolume = 0 OR :maxReadVolumeOrderNo IS NULL OR volumeOrderNo > :maxReadVolumeOrderNo)ORDER BY volumeOrderNo ASC"
    )
    fun getVolumeListAscPagingSource(
        userId: String,
        contentsNo: Int,
        includeExpiredRights: Boolean,
        purchaseType: String,
        fromRecentReadVolume: Boolean,
        maxReadVolumeOrderNo: Int?,
    ): PagingSource<Int, MultiPurchaseVolumeEntity>

    /**
     * Mirrors the ascending query but takes volumes below the base, nearest first, so base 10 with
     * limit 3 gives at most 9, 8 and 7.
     */
    @Query(
        "SELECT * FROM MultiPurchaseVolume WHERE " +
            "userId = :userId AND contentsNo = :contentsNo AND (:includeExpiredRights = 1 OR expiredRightsEndDate IS NULL) AND (purchaseType = :purchaseType) AND " +
            "(:fromRecentReadVolume = 0 OR :maxReadVolumeOrderNo IS NULL OR volumeOrderNo > :maxReadVolumeOrderNo) AND " +
            "volumeOrderNo < :baseVolumeOrderNo " +
            "ORDER BY volumeOrderNo DESC LIMIT CASE WHEN :limit IS NULL THEN (SELECT COUNT(*) FROM MultiPurchaseVolume)" +
            "ELSE :limit END"
    )
    suspend fun getVolumeListDesc(
        userId: String,
        contentsNo: Int,
        includeExpiredRights: Boolean,
        purchaseType: String,
        fromRecentReadVolume: Boolean,
        maxReadVolumeOrderNo: Int?,
        baseVolumeOrderNo: Int,
        limit: Int?,
    ): List<MultiPurchaseVolumeEntity>?

    @Query(
        "SELECT * FROM MultiPurchaseVolume WHERE " +
            "userId = :userId AND contentsNo = :contentsNo AND (:includeExpiredRights = 1 OR expiredRightsEndDate IS NULL) AND (purchaseType = :purchaseType)AND " +
            "(:fromRecentReadVolume = 0 OR :maxReadVolumeOrderNo IS NULL OR volumeOrderNo > :maxReadVolumeOrderNo)ORDER BY volumeOrderNo DESC"
    )
    fun getVolumeListDescPagingSource(
        userId: String,
        contentsNo: Int,
        includeExpiredRights: Boolean,
        purchaseType: String,
        fromRecentReadVolume: Boolean,
        maxReadVolumeOrderNo: Int?,
    ): PagingSource<Int, MultiPurchaseVolumeEntity>

    /**
     * Removes rows of the given purchase type for every user and content.
     */
    @Query("DELETE FROM MultiPurchaseVolume WHERE purchaseType = :purchaseType")
    suspend fun clearAll(purchaseType: String)
}
