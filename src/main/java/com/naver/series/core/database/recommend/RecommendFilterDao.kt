/*
 * Room access to RecommendFilter rows, one per user and content number: delete one or several,
 * fetch a user's rows up to a size, or count them.
 */
package com.naver.series.core.database.recommend

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Query
import androidx.room.Transaction
import com.naver.series.data.model.database.recommend.RecommendFilterEntity

@Dao
abstract class RecommendFilterDao {

    @Delete
    abstract suspend fun delete(filteredContents: RecommendFilterEntity)

    /**
     * The transaction makes the per-row deletes commit together or not at all.
     */
    @Transaction
    open suspend fun deleteSet(contentsNoList: List<RecommendFilterEntity>) {
        contentsNoList.forEach {
            delete(it)
        }
    }

    /**
     * With no ORDER BY, the query does not fix which rows fill the size limit.
     */
    @Query("SELECT * FROM RecommendFilter WHERE userId = :userId LIMIT :size")
    abstract suspend fun getList(userId: String, size: Int): List<RecommendFilterEntity>

    @Query("SELECT count(*) FROM RecommendFilter WHERE userId = :userId")
    abstract suspend fun getCount(userId: String): Int
}
