/*
 * Stores per-user saved notifications in the SavedNotificationData table, exposes them as a live
 * latest-time Flow and a paged source, and purges old rows. Both reads and the purge use a rolling
 * window: a row counts as current while receivedTime > currentTime - limitedTime, and limitedTime
 * defaults to 90 days. Callers pass currentTime themselves, so reads and the purge agree only when
 * given the same clock value.
 */
package com.naver.series.core.database.notification

import androidx.paging.DataSource
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.naver.series.data.model.database.notification.SavedNotificationDataEntity
import com.naver.series.domain.model.contents.TargetType
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.Flow

@Dao
interface SavedNotificationDataDao {

    /**
     * A new row whose primary key matches an existing one replaces that row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(data : SavedNotificationDataEntity)

    @Update(onConflict = OnConflictStrategy.ABORT)
    fun update(data : SavedNotificationDataEntity)

    /**
     * Example with the 90-day default of 7,776,000,000 ms: currentTime 10,000,000,000 gives the
     * cutoff 2,224,000,000. Only rows received after that time qualify, and the newest of them is
     * emitted.
     */
    @Query("SELECT receivedTime FROM SavedNotificationData " +
            "WHERE userId = :userId AND receivedTime > :currentTime - (:limitedTime) " +
            "ORDER BY receivedTime DESC LIMIT 1")
    /**
     * Emits null while the user has no row inside the window.
     */
    fun listenLatestReceivedTime(
        userId: String,
        currentTime: Long,
        limitedTime: Long = defaultLimitMillis()
    ): Flow<Long?>

    @Query("SELECT * FROM SavedNotificationData " +
            "WHERE userId = :userId AND receivedTime > :currentTime - (:limitedTime) " +
            "ORDER BY receivedTime DESC")
    fun getDataPaged(
        userId: String,
        currentTime: Long,
        limitedTime: Long = defaultLimitMillis()
    ): DataSource.Factory<Int, SavedNotificationDataEntity>

    /**
     * SQL equality never matches NULL, so passing null for any argument finds no row and returns
     * null.
     */
    @Query("SELECT * FROM SavedNotificationData WHERE userId = :userId AND targetType = :targetType AND targetKey = :targetKey")
    suspend fun findDuplicatedNotification(userId: String?, targetType: TargetType?, targetKey: String?): SavedNotificationDataEntity?

    @Query("DELETE FROM SavedNotificationData")
    fun deleteAll()

    @Delete
    fun delete(data : SavedNotificationDataEntity)

    @Query("DELETE FROM SavedNotificationData WHERE id = :itemId")
    fun deleteData(itemId : Int)

    @Query("DELETE FROM SavedNotificationData WHERE userId = :userID")
    suspend fun deleteBy(userID: String)

    /**
     * This uses a strict less-than, while the reads use a strict greater-than. A row whose
     * receivedTime equals the cutoff is therefore neither listed nor deleted here.
     */
    @Query("DELETE FROM SavedNotificationData WHERE receivedTime < :currentTime - (:limitedTime)")
    fun deleteOverLimitedItems(
        currentTime: Long,
        limitedTime: Long = defaultLimitMillis()
    )

    companion object {
        // Notifications older than this are no longer shown and may be purged.
        private fun defaultLimitMillis(): Long {
            return TimeUnit.DAYS.toMillis(90)
        }
    }
}
