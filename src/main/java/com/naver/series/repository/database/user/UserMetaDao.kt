/*
 * Room DAO that implements UserMetaDataAccess for the UserMeta table, keyed by userID.
 */
package com.naver.series.repository.database.user

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.naver.series.core.database.user.UserMetaDataAccess
import com.naver.series.data.model.user.UserMetaEntity

@Dao
interface UserMetaDao : UserMetaDataAccess {

    /**
     * A row with the same primary key is replaced, so this also serves as an update.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    override suspend fun insert(userMetaEntity: UserMetaEntity)

    @Query("SELECT * FROM UserMeta WHERE userID=:userID")
    override suspend fun selectByUserID(userID: String): UserMetaEntity?

    @Query("DELETE FROM UserMeta WHERE userID = :userID")
    override suspend fun deleteBy(userID: String)

    @Delete
    override suspend fun delete(userMetaEntity: UserMetaEntity)
}
