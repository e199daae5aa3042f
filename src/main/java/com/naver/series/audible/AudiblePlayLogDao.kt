/*
 * Room DAO for audible listening logs, keyed by contents number and volume number.
 */
package com.naver.series.audible

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.naver.series.audible.model.AudiblePlayLog

@Dao
interface AudiblePlayLogDao {
    @Insert
    fun insert(log: AudiblePlayLog): Unit

    /**
     * Returns all volumes' logs for one contents, with no guaranteed order, as LiveData that
     * updates when the table changes.
     */
    @Query("select * from audible_log where contentsNo = :contentsNo")
    fun getLogList(contentsNo: Int): LiveData<List<AudiblePlayLog>>

    /**
     * Ordering by recentTime descending with limit 1 gives the most recently listened log. The
     * LiveData emits null when there is none.
     */
    @Query("select * from audible_log where contentsNo = :contentsNo order by recentTime desc limit 1")
    fun getLatestListenVolume(contentsNo: Int): LiveData<AudiblePlayLog>

    /**
     * Synchronous query; Room rejects main-thread queries by default. Null when the volume has no
     * log.
     */
    @Query("select * from audible_log where contentsNo = :contentsNo and no = :volumeNo limit 1")
    fun getLog(contentsNo: Int, volumeNo: Int): AudiblePlayLog?
}
