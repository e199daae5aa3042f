/*
 * Declares the Room queries for the DownloadVolume table, whose rows are keyed by userId,
 * contentsNo and volumeNo. The suspend methods run as coroutines. The legacy and plain non-suspend
 * methods block the calling thread, so callers must keep them off the main thread.
 */
package com.naver.series.core.database.download

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.naver.series.data.model.database.download.DownloadVolumeEntity
import com.naver.series.data.model.database.download.DownloadVolumeRightUpdateEntity
import com.naver.series.data.model.database.volume.VolumeRightUpdateEntity

import kotlinx.coroutines.flow.Flow

@Dao
interface DownloadVolumeDao {
    /**
     * REPLACE overwrites a row that has the same key. Passing several entities writes them all in
     * one call.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(vararg downloadVolume: DownloadVolumeEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun legacyInsert(downloadVolume: DownloadVolumeEntity)

    /**
     * Matches the row by the entity's primary key and rewrites its columns.
     */
    @Update
    fun update(downloadVolume: DownloadVolumeEntity)

    /**
     * Removes at most one volume for the given key. The overload below clears every volume for a
     * user.
     */
    @Query("DELETE FROM DownloadVolume WHERE userId = :userId AND contentsNo = :contentsNo AND volumeNo = :volumeNo")
    fun delete(userId: String, contentsNo: Int, volumeNo: Int)

    @Query("DELETE FROM DownloadVolume WHERE userId = :userID")
    suspend fun delete(userID: String)

    /**
     * Returns null when no row matches. legacyGetVolume runs the same query without suspending.
     */
    @Query("SELECT * FROM DownloadVolume WHERE userId = :userId AND contentsNo = :contentsNo AND volumeNo = :volumeNo")
    suspend fun getDownloadVolume(userId: String, contentsNo: Int, volumeNo: Int): DownloadVolumeEntity?

    @Query("SELECT * FROM DownloadVolume WHERE userId = :userId AND contentsNo = :contentsNo AND volumeNo = :volumeNo")
    fun legacyGetVolume(userId: String, contentsNo: Int, volumeNo: Int): DownloadVolumeEntity?

    @Query("SELECT * FROM DownloadVolume WHERE userId = :userId AND contentsNo = :contentsNo AND rightEndDate > 0")
    fun getVolumeWithRight(userId: String, contentsNo: Int): Flow<List<DownloadVolumeEntity>>

    /**
     * Lists every volume of one contents for the user, with no filter on rights.
     */
    @Query("SELECT * FROM DownloadVolume WHERE userId = :userId AND contentsNo = :contentsNo")
    suspend fun getVolumes(userId: String, contentsNo: Int): List<DownloadVolumeEntity>?

    @Update(entity = DownloadVolumeEntity::class)
    suspend fun updateDownloadVolumeRight(vararg updateEntity: DownloadVolumeRightUpdateEntity)

    /**
     * Both right updates apply partial entities to DownloadVolumeEntity rows matched by primary
     * key, so only the fields the partial entity declares change.
     */
    @Update(entity = DownloadVolumeEntity::class)
    suspend fun updateVolumeRight(vararg volumeRightInfo: VolumeRightUpdateEntity)
}
