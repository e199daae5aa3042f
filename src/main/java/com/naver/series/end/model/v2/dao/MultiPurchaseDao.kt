/*
 * Room access to MultiPurchaseData rows, each keyed by hashKey and userId. A row is stored with a
 * REPLACE insert, can be flagged isPollingFailed, and stays until deleteCompletedPurchase removes
 * it.
 */
package com.naver.series.end.model.v2.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.naver.series.repository.model.MultiPurchaseData

@Dao
interface MultiPurchaseDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertMultiPurcahseData(item: MultiPurchaseData)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertMultiPurcahseDataList(items: MutableList<MultiPurchaseData>)

    /**
     * Only sets the flag; the row stays and is still included in getMultiPurchaseData and in the
     * count.
     */
    @Query("UPDATE MultiPurchaseData SET isPollingFailed = 1 WHERE hashKey =:hashKey AND userId=:userId")
    fun updatePollingFailedByCancel(hashKey: String, userId: String)

    @Query("SELECT * FROM MultiPurchaseData WHERE userId=:userId")
    fun getMultiPurchaseData(userId: String): List<MultiPurchaseData>

    /**
     * Counts every stored row for the user, whatever its isPollingFailed value.
     */
    @Query("SELECT COUNT(*) FROM MultiPurchaseData WHERE userId=:userId")
    fun getMultiPurchaseDataCount(userId: String): Int

    @Query("DELETE FROM MultiPurchaseData WHERE hashKey=:hashKey AND userId=:userId")
    fun deleteCompletedPurchase(hashKey: String, userId: String)
}
