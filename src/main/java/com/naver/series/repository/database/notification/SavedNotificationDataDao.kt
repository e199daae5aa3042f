/*
 * Room DAO for saved notifications, scoped to one user and a rolling window of server time. The
 * three reads share one filter: rows for the user received within the last limitTime milliseconds,
 * newest first. They return it as LiveData, as a paging source factory, or as a count of new rows.
 * Default arguments are evaluated when the method is called, so each returned query keeps the
 * window computed at that moment.
 */
package com.naver.series.repository.database.notification

import androidx.lifecycle.LiveData
import androidx.paging.DataSource
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.naver.series.auth.SLoginManager
import com.naver.series.common.manager.ServerTimeManager
import com.naver.series.core.database.notification.SavedNotificationDataAccess
import com.naver.series.domain.model.contents.TargetType
import com.naver.series.repository.model.SavedNotificationData

import java.util.concurrent.TimeUnit

@Dao
interface SavedNotificationDataDao: SavedNotificationDataAccess {

    companion object {
        /**
         * The getter recomputes on each access: 90 days is 7,776,000,000 milliseconds.
         */
        val limitTime: Long
            get() = TimeUnit.DAYS.toMillis(90)
    }

    /**
     * The bound is strict: with currentTime 10,000 and limitedTime 1,000, only rows received after
     * 9,000 are returned.
     */
    @Query("SELECT * FROM SavedNotificationData WHERE userId = :userId " +
            "AND receivedTime > :currentTime - (:limitedTime) " +
            "ORDER BY receivedTime DESC")
    fun getData(userId: String = SLoginManager.getUserId() ?: "",
                currentTime: Long = ServerTimeManager.getCurrentTimeMillis(),
                limitedTime: Long = limitTime): LiveData<List<SavedNotificationData>>

    @Query("SELECT * FROM SavedNotificationData WHERE userId = :userId " +
            "AND receivedTime > :currentTime - (:limitedTime) " +
            "ORDER BY receivedTime DESC")
    fun getDataPaged(userId: String = SLoginManager.getUserId() ?: "",
                     currentTime: Long = ServerTimeManager.getCurrentTimeMillis(),
                     limitedTime: Long = limitTime): DataSource.Factory<Int, SavedNotificationData>

    /**
     * Counts only rows flagged isNew = 1, within the same window as the reads.
     */
    @Query("SELECT COUNT(*) FROM SavedNotificationData WHERE userId = :userId " +
            "AND isNew = 1 " +
            "AND receivedTime > :currentTime - (:limitedTime)")
    fun getCountNewNotification(userId: String = SLoginManager.getUserId() ?: "",
                          currentTime: Long = ServerTimeManager.getCurrentTimeMillis(),
                          limitedTime: Long = limitTime): LiveData<Int>

    /**
     * A row with the same primary key is replaced rather than rejected.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(data: SavedNotificationData)

    /**
     * A constraint conflict makes the update fail with an exception instead of skipping the row.
     */
    @Update(onConflict = OnConflictStrategy.ABORT)
    fun update(data: SavedNotificationData)

    @Delete
    fun delete(data: SavedNotificationData)

    @Query("DELETE FROM SavedNotificationData WHERE id = :itemId")
    fun deleteData(itemId: Int)

    @Query("DELETE FROM SavedNotificationData")
    fun deleteAll()

    /**
     * This is not filtered by user, so expired rows of every user are removed. A row received
     * exactly at the boundary is neither returned by the reads nor deleted here.
     */
    @Query("DELETE FROM SavedNotificationData " +
            "WHERE receivedTime < :currentTime - (:limitedTime)")
    fun deleteOverLimitedItems(currentTime: Long = ServerTimeManager.getCurrentTimeMillis(), limitedTime: Long = limitTime)

    @Query("DELETE FROM SavedNotificationData WHERE userId = :userID")
    override suspend fun deleteBy(userID: String)

    /**
     * A null argument is compared with SQL "=", which never matches NULL, so that call finds
     * nothing and returns null.
     */
    @Query("SELECT * FROM SavedNotificationData WHERE userId = :userId AND targetType = :targetType AND targetKey = :targetKey")
    fun findDuplicatedNotification(userId: String?, targetType: TargetType?, targetKey: String?): SavedNotificationData?
}
