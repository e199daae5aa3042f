/*
 * Declares the Room reads and writes for per-user downloaded volume rows, keyed by title and
 * volume number, and implements the two suspend operations that DownloadVolumeDataAccess requires.
 * Inserts overwrite conflicting rows, while the plain updates change only rows that already exist.
 */
package com.naver.series.download.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.naver.series.core.database.download.DownloadVolumeDataAccess
import com.naver.series.data.model.volume.VolumeRightUpdateVO
import com.naver.series.download.model.DownloadVolume

import kotlinx.coroutines.flow.Flow

@Dao
interface DownloadVolumeDao : DownloadVolumeDataAccess {
    @Query("SELECT * FROM DownloadVolume WHERE userId = :userId AND contentsNo = :contentsNo AND volumeNo = :volumeNo")
    fun getVolume(userId: String, contentsNo: Int, volumeNo: Int): DownloadVolume?

    @Query("SELECT * FROM DownloadVolume WHERE userId = :userId AND contentsNo = :contentsNo")
    fun getVolumes(userId: String, contentsNo: Int): List<DownloadVolume>

    /**
     * Returns rows only for the listed volume numbers that are stored.
     */
    @Query("SELECT * FROM DownloadVolume WHERE userId = :userId AND contentsNo = :contentsNo AND volumeNo in (:volumes)")
    fun getVolumes(userId: String, contentsNo: Int, volumes: Array<Int>): List<DownloadVolume>

    /**
     * The Flow emits the volumes with a positive rightEndDate again each time the table changes.
     */
    @Query("SELECT * FROM DownloadVolume WHERE userId = :userId AND contentsNo = :contentsNo AND rightEndDate > 0")
    fun getVolumeWithRight(userId: String, contentsNo: Int): Flow<List<DownloadVolume>?>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(downloadVolume: DownloadVolume)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(downloadVolume: List<DownloadVolume>)

    @Update
    fun update(downloadVolume: DownloadVolume)

    @Update
    fun update(downloadVolume: List<DownloadVolume>)

    /**
     * Removes every volume row of the user across all titles.
     */
    @Query("DELETE FROM DownloadVolume WHERE userId = :userID")
    override suspend fun delete(userID: String)

    @Query("DELETE FROM DownloadVolume WHERE userId = :userId AND contentsNo = :contentsNo AND volumeNo = :volumeNo")
    fun delete(userId: String, contentsNo: Int, volumeNo: Int)

    /**
     * Room matches each update object to a DownloadVolume row by primary key and writes only the
     * columns that object carries.
     */
    @Update(entity = DownloadVolume::class)
    override suspend fun updateVolumeRight(volumeRightInfo: Array<VolumeRightUpdateVO>)
}
