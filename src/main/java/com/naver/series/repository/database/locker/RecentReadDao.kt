/*
 * Room access to the recentOpenContents table, each user's list of opened contents stamped with
 * viewDate. Reads come in suspend and blocking forms, the blocking ones paged by offset and limit.
 * They can be narrowed by serviceType or by inclusion in, or exclusion from, a list of contents
 * numbers. Trimming works either by time, dropping rows with viewDate at or before baseTime, or by
 * count, keeping the newest limit rows. For example, with limit 3 and five rows, the two oldest
 * go.
 */
package com.naver.series.repository.database.locker

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.naver.series.core.database.recentread.RecentReadDataAccess
import com.naver.series.data.model.recentread.RecentReadEntityForDatabase
import com.naver.series.domain.model.badge.ServiceType

@Dao
interface RecentReadDao : RecentReadDataAccess {

    /**
     * REPLACE overwrites rows whose primary key already exists, so re-inserting a contents
     * refreshes it instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    override suspend fun insert(contents: Array<RecentReadEntityForDatabase>)

    @Update
    override suspend fun update(contents: Array<RecentReadEntityForDatabase>)

    /**
     * This blocking variant is refused on the main thread unless the database allows main-thread
     * queries.
     */
    @Update
    override fun updateWithoutSuspend(vararg contents: RecentReadEntityForDatabase)

    @Query("SELECT * FROM recentOpenContents WHERE userId = :userId AND contentsNo = :contentsNo")
    override suspend fun get(userId: String, contentsNo: Int): RecentReadEntityForDatabase?

    @Query("SELECT * FROM recentOpenContents WHERE userId = :userId AND contentsNo IN (:contentsNos)")
    override suspend fun getListBy(userId: String, contentsNos: List<Int>): List<RecentReadEntityForDatabase>

    @Query("SELECT * FROM recentOpenContents WHERE userId = :userId")
    override suspend fun getListBy(userId: String): List<RecentReadEntityForDatabase>

    @Query("SELECT * FROM recentOpenContents WHERE userId = :userId AND serviceType = :serviceType")
    override suspend fun getListBy(userId: String, serviceType: ServiceType): List<RecentReadEntityForDatabase>

    /**
     * Returns the newest limit rows by viewDate; a smaller table just returns all of the user's
     * rows.
     */
    @Query("SELECT * FROM recentOpenContents WHERE userId = :userId ORDER BY viewDate DESC LIMIT :limit")
    override suspend fun getListBy(userId: String, limit: Int): List<RecentReadEntityForDatabase>

    /**
     * An empty exclusion list expands to NOT IN (), which SQLite treats as true for every row, so
     * all of the user's rows are returned.
     */
    @Query("SELECT * FROM recentOpenContents WHERE userId = :userId AND contentsNo NOT IN (:contentNosNotIn)")
    override suspend fun getListNotIn(
        userId: String,
        contentNosNotIn: List<Int>
    ): List<RecentReadEntityForDatabase>

    @Query("SELECT * FROM recentOpenContents WHERE userId = :userId AND contentsNo NOT IN (:contentNosNotIn) AND serviceType = :serviceType")
    override suspend fun getListNotIn(
        userId: String,
        contentNosNotIn: List<Int>,
        serviceType: ServiceType
    ): List<RecentReadEntityForDatabase>

    /**
     * Reads one page, newest first: offset 20 with limit 20 yields the 21st to 40th most recent
     * rows.
     */
    @Query("SELECT * FROM recentOpenContents WHERE userId = :userId ORDER BY viewDate DESC LIMIT :limit OFFSET :offset")
    override fun getListWithoutSuspend(
        userId: String,
        offset: Int,
        limit: Int
    ): List<RecentReadEntityForDatabase>

    @Query("SELECT * FROM recentOpenContents WHERE userId = :userId AND serviceType = :serviceType ORDER BY viewDate DESC LIMIT :limit OFFSET :offset")
    override fun getListWithoutSuspend(
        userId: String,
        serviceType: ServiceType,
        offset: Int,
        limit: Int
    ): List<RecentReadEntityForDatabase>

    /**
     * The count uses the same filter as the matching paged read, so a caller can derive the page
     * total from it.
     */
    @Query("SELECT COUNT(*) FROM recentOpenContents WHERE userId = :userId AND serviceType = :serviceType")
    override fun getTotalCountWithoutSuspend(userId: String, serviceType: ServiceType): Int

    @Query("SELECT COUNT(*) FROM recentOpenContents WHERE userId = :userId")
    override fun getTotalCountWithoutSuspend(userId: String): Int

    /**
     * The returned Int is the number of deleted rows, which is 0 when the contents was not in the
     * list.
     */
    @Query("DELETE FROM recentOpenContents WHERE userId = :userId AND contentsNo = :contentNO")
    override suspend fun deleteByContentNO(userId: String, contentNO: Int): Int

    @Query("DELETE FROM recentOpenContents WHERE userId = :userId")
    override suspend fun deleteBy(userId: String): Int

    @Query("DELETE FROM recentOpenContents WHERE userId = :userId AND serviceType = :serviceType")
    override suspend fun deleteBy(userId: String, serviceType: ServiceType): Int

    /**
     * With an empty contentNos list, every row of the user is deleted, since NOT IN () holds for
     * each row.
     */
    @Query("DELETE FROM recentOpenContents WHERE userId = :userId AND (contentsNo NOT IN (:contentNos))")
    override suspend fun deleteByContentsNoListNotIn(userId: String, contentNos: List<Int>): Int

    @Query("DELETE FROM recentOpenContents WHERE userId = :userId AND serviceType = :serviceType AND (contentsNo NOT IN (:contentNos))")
    override suspend fun deleteByContentsNoListNotIn(
        userId: String,
        serviceType: ServiceType,
        contentNos: List<Int>
    ): Int

    // viewDate 기준 : baseTime 이전 항목 지우기
    @Query("DELETE FROM recentOpenContents WHERE userId = :userID AND viewDate <= :baseTime")
    override suspend fun deleteBefore(userID: String, baseTime: Long)

    // viewDate 기준 최근 @limit 개수 이외 지우기
    @Query("DELETE FROM recentOpenContents WHERE userId = :userID AND contentsNo NOT IN (SELECT contentsNo FROM recentOpenContents WHERE userId = :userID ORDER BY viewDate DESC LIMIT :limit)")
    override suspend fun deleteMoreThanLimit(userID: String, limit: Int)
}
