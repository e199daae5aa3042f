/*
 * Declares blocking storage for each user's multi-purchase records: listing or counting them,
 * inserting one or many with replacement on key conflict, and marking or deleting one record found
 * by hashKey and userId.
 */
package com.naver.series.core.database.end

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.naver.series.data.model.database.contentshome.MultiPurchaseDataEntity

@Dao
interface MultiPurchaseCheckoutDao {
    @Query("SELECT * FROM MultiPurchaseData WHERE userId=:userId")
    fun getMultiPurchaseData(userId: String): List<MultiPurchaseDataEntity>

    @Query("SELECT COUNT(*) FROM MultiPurchaseData WHERE userId=:userId")
    fun getMultiPurchaseDataCount(userId: String): Int

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertMultiPurcahseData(item: MultiPurchaseDataEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertMultiPurcahseDataList(items: List<MultiPurchaseDataEntity>)

    /**
     * Sets isPollingFailed to 1 on matching rows; when nothing matches, no row changes and no
     * error is raised.
     */
    @Query("UPDATE MultiPurchaseData SET isPollingFailed = 1 WHERE hashKey =:hashKey AND userId=:userId")
    fun updatePollingFailedByCancel(hashKey: String, userId: String)

    @Query("DELETE FROM MultiPurchaseData WHERE hashKey=:hashKey AND userId=:userId")
    fun deleteCompletedPurchase(hashKey: String, userId: String)
}
