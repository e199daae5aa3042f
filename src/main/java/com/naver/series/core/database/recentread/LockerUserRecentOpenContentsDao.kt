/*
 * Room access to the per-user table of recently opened contents, where userId scopes every query.
 * Rows are written with insert or update and read by user and content number, as a blocking call,
 * a suspend call or LiveData. They are pruned by content list, by user or by a lastReadDate
 * cutoff.
 */
package com.naver.series.core.database.recentread

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.TypeConverters
import androidx.room.Update
import com.naver.series.core.database.converter.RecentOpenTypeConverter
import com.naver.series.data.model.recentread.OldRecentOpenContents

@Deprecated("3.29.0 이전에 사용되는 최근본 데이터", replaceWith = ReplaceWith(expression = "RecentReadDao"))
@TypeConverters(RecentOpenTypeConverter::class)
@Dao
abstract class LockerUserRecentOpenContentsDao {
    /**
     * REPLACE overwrites any existing row with the same primary key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insert(contents: Array<OldRecentOpenContents>)

    /**
     * Blocking variant: Room rejects it on the main thread unless main-thread queries are enabled.
     */
    @Query("SELECT * FROM LockerUserRecentOpenContents WHERE userId = :userId AND contentsNo = :contentsNo")
    abstract fun get(userId: String, contentsNo: Int): OldRecentOpenContents?

    @Query("SELECT * FROM LockerUserRecentOpenContents WHERE userId = :userId AND contentsNo = :contentsNo")
    abstract suspend fun getSuspend(userId: String, contentsNo: Int): OldRecentOpenContents?

    @Query("SELECT * FROM LockerUserRecentOpenContents WHERE userId = :userId AND contentsNo = :contentsNo")
    abstract fun getRecentContentsObservable(userId: String, contentsNo: Int): LiveData<OldRecentOpenContents?>

    /**
     * Newest first by lastReadDate, capped at limit rows.
     */
    @Query("SELECT * FROM LockerUserRecentOpenContents WHERE userId = :userId ORDER BY lastReadDate DESC limit :limit")
    abstract suspend fun getByUserId(userId: String, limit: Int): List<OldRecentOpenContents>

    /**
     * The cutoff is inclusive and matches the same rows deleteBefore removes.
     */
    @Query("SELECT count(*) FROM LockerUserRecentOpenContents WHERE userID = :userID AND lastReadDate <= :baseTime")
    abstract suspend fun getCountBefore(userID: String, baseTime: Long): Int

    /**
     * With an empty list, SQLite's NOT IN is true for every row, so all of the user's rows are
     * deleted.
     */
    @Query("DELETE FROM LockerUserRecentOpenContents WHERE userId = :userId AND contentsNo NOT IN (:contentNos)")
    abstract suspend fun deleteByContentNoListNotIn(contentNos: List<Int>, userId: String): Int

    @Query("DELETE FROM LockerUserRecentOpenContents WHERE userId = :userId AND contentsNo IN (:contentNos)")
    abstract suspend fun deleteByContentNoList(contentNos: List<Int>, userId: String): Int

    @Query("DELETE FROM LockerUserRecentOpenContents WHERE userId = :userId")
    abstract suspend fun deleteByUserId(userId: String): Int

    /**
     * Same statement as deleteByUserId, but it returns no count.
     */
    @Query("DELETE FROM LockerUserRecentOpenContents WHERE userId = :userID")
    abstract suspend fun deleteAll(userID: String)

    @Query("DELETE FROM LockerUserRecentOpenContents WHERE userId = :userID AND lastReadDate <= :baseTime")
    abstract suspend fun deleteBefore(userID: String, baseTime: Long)

    @Delete
    abstract fun delete(contents: List<OldRecentOpenContents>): Int

    /**
     * ABORT makes a conflicting update fail and roll back.
     */
    @Update(onConflict = OnConflictStrategy.ABORT)
    abstract fun update(contents: List<OldRecentOpenContents>)
}
