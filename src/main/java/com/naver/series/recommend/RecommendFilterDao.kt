/*
 * Room data access for the per-user RecommendFilter rows: counting, listing and deleting them.
 */
package com.naver.series.recommend

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Query
import androidx.room.Transaction

import com.naver.series.recommend.model.RecommendFilter

@Dao
abstract class RecommendFilterDao {

    /**
     * All the deletes commit together or not at all. An empty list deletes nothing.
     */
    @Transaction
    open suspend fun deleteSet(contentsNoList: List<RecommendFilter>) {
        for (contentsNo in contentsNoList) {
            delete(contentsNo)
        }
    }

    @Delete
    abstract suspend fun delete(filteredContents: RecommendFilter)

    @Query("SELECT count(*) FROM RecommendFilter WHERE userId = :userId")
    abstract suspend fun getCount(userId: String): Int

    /**
     * There is no ORDER BY, so which rows fill the limit is not defined.
     */
    @Query(value = "SELECT * FROM RecommendFilter WHERE userId = :userId LIMIT :size")
    abstract suspend fun getList(userId: String, size: Int): List<RecommendFilter>
}
