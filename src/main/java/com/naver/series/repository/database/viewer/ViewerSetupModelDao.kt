/*
 * Room DAO storing one viewer setup per contents number and volume number.
 */
package com.naver.series.repository.database.viewer

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.naver.series.viewer.model.ViewerSetupModel

@Dao
interface ViewerSetupModelDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(viewerSetupModel: ViewerSetupModel)

    /**
     * Not a suspend function, so Room requires it to run off the main thread. It returns null when
     * no row matches.
     */
    @Query("SELECT * FROM ViewerSetupModel WHERE contentsNo = :contentsNo AND volumeNo = :volumeNo")
    fun get(contentsNo: Int, volumeNo: Int): ViewerSetupModel?
}
