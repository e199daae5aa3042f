/*
 * Saves and loads the viewer setup row for one contents and volume pair.
 */
package com.naver.series.core.database.viewer

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.naver.series.data.model.database.viewer.ViewerSetupEntity

@Dao
interface ViewerSetupModelDao {

    /**
     * A conflicting row is overwritten rather than causing an error.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(viewerSetupModel: ViewerSetupEntity)

    /**
     * Returns null when no row matches both numbers.
     */
    @Query("SELECT * FROM ViewerSetupModel WHERE contentsNo = :contentsNo AND volumeNo = :volumeNo")
    suspend fun get(
        contentsNo: Int,
        volumeNo: Int
    ): ViewerSetupEntity?
}
