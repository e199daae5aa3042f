/*
 * Reads and writes one speech-history row per userID, contentsNo and volumeNo.
 */
package com.naver.series.core.database.speechhistory

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.naver.series.data.model.database.viewer.SpeechHistoryEntity

@Dao
interface SpeechHistoryDAO {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(item: SpeechHistoryEntity)

    /**
     * Returns null when no row matches all three values.
     */
    @Query("SELECT * FROM SpeechHistory WHERE userID = :userID AND contentsNo = :contentsNo AND volumeNo = :volumeNo")
    suspend fun get(
        userID: String,
        contentsNo: Int,
        volumeNo: Int
    ): SpeechHistoryEntity?
}
