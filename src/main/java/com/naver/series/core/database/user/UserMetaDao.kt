/*
 * Looks up, observes, saves and removes the UserMeta row for a user ID, either by the ID alone or
 * by a full entity.
 */
package com.naver.series.core.database.user

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.naver.series.data.model.database.user.UserMetaEntity

import kotlinx.coroutines.flow.Flow

@Dao
interface UserMetaDao {

    /**
     * Both lookups by userID return null when no row has that ID; the stream version emits again
     * as the table changes.
     */
    @Query("SELECT * FROM UserMeta WHERE userID=:userId")
    suspend fun selectByUserID(userId: String): UserMetaEntity?

    @Query("SELECT * FROM UserMeta WHERE userID=:userId")
    fun getUserMetaStream(userId: String): Flow<UserMetaEntity?>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(userMetaEntity: UserMetaEntity)

    @Query("DELETE FROM UserMeta WHERE userID = :userId")
    suspend fun deleteBy(userId: String)

    @Delete
    suspend fun delete(userMetaEntity: UserMetaEntity)
}
