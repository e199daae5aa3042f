/*
 * Room DAO for search history, read newest first as a Flow and kept to a bounded size on insert.
 */
package com.naver.series.repository.database.search

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

import com.naver.series.repository.model.SearchHistoryData

import kotlinx.coroutines.flow.Flow

@Dao
interface SearchHistoryDao {
    /**
     * Inserting and trimming run in one transaction, so observers never see the list above its
     * limit.
     */
    @Transaction
    suspend fun insertAndMaintainDataLimit(data: SearchHistoryData) {
        insert(data)
        deleteOverLimit()
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(data: SearchHistoryData)

    @Query("SELECT * FROM SearchHistoryData ORDER BY lastSearchDate DESC")
    fun getData(): Flow<List<SearchHistoryData>>

    @Update(onConflict = OnConflictStrategy.ABORT)
    fun update(data: SearchHistoryData)

    @Delete
    suspend fun delete(data: SearchHistoryData)

    // Keeps only the most recent entries; older ones are removed
    @Query("DELETE FROM SearchHistoryData WHERE lastSearchDate < " +
            "(SELECT lastSearchDate FROM SearchHistoryData ORDER BY lastSearchDate DESC LIMIT 1 OFFSET $DATA_DELETE_OFFSET)")
    /**
     * OFFSET 24 picks the 25th newest date and deletes strictly older rows. Ties at that date
     * survive. With 24 or fewer rows the subquery is NULL, so nothing is deleted.
     */
    suspend fun deleteOverLimit()

    @Query("DELETE FROM SearchHistoryData")
    suspend fun deleteAll()

    companion object {
        const val DATA_DELETE_OFFSET = 24
    }
}
