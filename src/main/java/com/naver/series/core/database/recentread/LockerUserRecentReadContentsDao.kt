/*
 * Room queries over LockerUserRecentOpenContents, which holds one row per content a user opened,
 * timed by lastReadDate. Reads come as a suspend list, a blocking or suspend lookup, or a LiveData
 * that follows one row. Writes replace on insert, update, or delete by entity, by content numbers,
 * by user or by age. Apart from insert, update and entity delete, each query filters on one user.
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
import com.naver.series.data.model.database.converter.RecentReadTypeConverter
import com.naver.series.data.model.database.recentread.OldRecentReadContentsEntity

@Dao
@TypeConverters(RecentReadTypeConverter::class)
@Deprecated(
    message = "3.29.0 이전에 사용되는 최근본 데이터",
    replaceWith = ReplaceWith(
        expression = "RecentReadDao"
    )
)
abstract class LockerUserRecentReadContentsDao {

    /**
     * Rows are sorted newest first by lastReadDate, so with limit 20 and 50 stored rows for the
     * user, only the 20 most recently read come back.
     */
    @Query("SELECT * FROM LockerUserRecentOpenContents WHERE userId = :userId ORDER BY lastReadDate DESC limit :limit")
    abstract suspend fun getByUserId(userId: String, limit: Int): List<OldRecentReadContentsEntity>

    /**
     * The LiveData emits null while no row matches and emits again whenever the table changes.
     */
    @Query("SELECT * FROM LockerUserRecentOpenContents WHERE userId = :userId AND contentsNo = :contentsNo")
    abstract fun getRecentReadContentsObservable(userId: String, contentsNo: Int): LiveData<OldRecentReadContentsEntity?>

    /**
     * This call blocks on the caller's thread, which Room rejects on the main thread unless the
     * database allows it.
     */
    @Query("SELECT * FROM LockerUserRecentOpenContents WHERE userId = :userId AND contentsNo = :contentsNo")
    abstract fun get(userId: String, contentsNo: Int): OldRecentReadContentsEntity?

    @Query("SELECT * FROM LockerUserRecentOpenContents WHERE userId = :userId AND contentsNo = :contentsNo")
    abstract suspend fun getSuspend(userId: String, contentsNo: Int): OldRecentReadContentsEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insert(contents: Array<OldRecentReadContentsEntity>)

    /**
     * ABORT makes a constraint conflict fail the statement with an exception.
     */
    @Update(onConflict = OnConflictStrategy.ABORT)
    abstract fun update(contents: List<OldRecentReadContentsEntity>)

    @Delete
    abstract fun delete(contents: List<OldRecentReadContentsEntity>): Int

    @Query("DELETE FROM LockerUserRecentOpenContents WHERE userId = :userId AND contentsNo IN (:contentNos)")
    abstract suspend fun deleteByContentNoList(contentNos: List<Int>, userId: String): Int

    /**
     * Only the listed numbers are kept for this user: with rows 1, 2 and 3 and the list [1, 2],
     * only row 3 is deleted.
     */
    @Query("DELETE FROM LockerUserRecentOpenContents WHERE userId = :userId AND contentsNo NOT IN (:contentNos)")
    abstract suspend fun deleteByContentNoListNotIn(contentNos: List<Int>, userId: String): Int

    @Query("DELETE FROM LockerUserRecentOpenContents WHERE userId = :userId")
    abstract suspend fun deleteByUserId(userId: String): Int

    /**
     * The bound is inclusive, so a row read exactly at baseTime is deleted; getCountBefore counts
     * the same rows.
     */
    @Query("DELETE FROM LockerUserRecentOpenContents WHERE userId = :userID AND lastReadDate <= :baseTime")
    abstract suspend fun deleteBefore(userID: String, baseTime: Long)

    @Query("SELECT count(*) FROM LockerUserRecentOpenContents WHERE userID = :userID AND lastReadDate <= :baseTime")
    abstract suspend fun getCountBefore(userID: String, baseTime: Long): Int

    @Query("DELETE FROM LockerUserRecentOpenContents WHERE userId = :userID")
    abstract suspend fun deleteAll(userID: String)
}
