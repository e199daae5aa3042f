/*
 * Room data access for saved search history: rows are inserted, updated, deleted singly or all at
 * once, and read back as observable LiveData of the newest entries.
 */
package com.naver.series.repository.database.search

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.naver.series.repository.model.SearchHistoryData

@Dao
interface SearchHistoryDataDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(searchHistory: SearchHistoryData)

    @Delete
    fun delete(searchHistory: SearchHistoryData)

    @Update(onConflict = OnConflictStrategy.ABORT)
    fun update(searchHistory: SearchHistoryData)

    /**
     * Returns at most 25 rows, newest lastSearchDate first, and Room re-emits the list whenever
     * the table changes.
     */
    @Query("SELECT * FROM SearchHistoryData ORDER BY lastSearchDate DESC LIMIT 25")
    fun getData(): LiveData<List<SearchHistoryData>>

    @Query("DELETE FROM SearchHistoryData")
    fun deleteAll()
}
