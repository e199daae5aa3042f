/*
 * Keeps search history in SearchHistoryData, listed newest first by lastSearchDate, and caps its
 * size. insertAndMaintainDataLimit writes a row and trims the oldest rows in one transaction,
 * while getData streams the whole list.
 */
package com.naver.series.core.database.search

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

import com.naver.series.data.model.database.search.SearchHistoryEntity

import kotlinx.coroutines.flow.Flow

@Dao
interface SearchHistoryDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(data: SearchHistoryEntity)

    /**
     * Deletes rows older than the 25th newest. With 30 rows the five oldest go, and rows tied with
     * the cutoff date stay. Under 25 rows the subquery is NULL, so nothing is deleted.
     */
    @Query("DELETE FROM SearchHistoryData WHERE lastSearchDate < (SELECT lastSearchDate FROM SearchHistoryData ORDER BY lastSearchDate DESC LIMIT 1 OFFSET 24)")
    suspend fun deleteOverLimit()

    @Transaction
    suspend fun insertAndMaintainDataLimit(data: SearchHistoryEntity) {
        insert(data)
        deleteOverLimit()
    }

    @Update(onConflict = OnConflictStrategy.ABORT)
    fun update(data: SearchHistoryEntity)

    @Query("SELECT * FROM SearchHistoryData ORDER BY lastSearchDate DESC")
    fun getData(): Flow<List<SearchHistoryEntity>>

    @Delete
    suspend fun delete(data: SearchHistoryEntity)

    @Query("DELETE FROM SearchHistoryData")
    suspend fun deleteAll()
}
