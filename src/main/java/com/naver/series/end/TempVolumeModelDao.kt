/*
 * Room queries over TempVolumeModel rows, which are always scoped by userId and contentsNo and
 * usually by uniqueId as well. The DataSource.Factory query feeds paged lists, and
 * getTempVolumeModelList fetches the same ordering one chunk at a time. insert, update and delete
 * keep that set current.
 */
package com.naver.series.end

import androidx.paging.DataSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.naver.series.end.model.TempVolumeModel

@Dao
interface TempVolumeModelDao {

    /**
     * Ordering by sequence keeps the paged order the same as the chunked reads below.
     */
    @Query("SELECT * FROM TempVolumeModel WHERE userId = :userId AND uniqueId = :uniqueId AND contentsNo = :contentsNo ORDER BY sequence ASC")
    fun getTempVolumeModelDataSourceFactory(userId : String, uniqueId : Long, contentsNo : Int) : DataSource.Factory<Int, TempVolumeModel>

    /**
     * offset is compared with the sequence column, not used as a row skip: offset 20 with limit 10
     * returns up to 10 rows whose sequence is 20 or more.
     */
    @Query("SELECT * FROM TempVolumeModel WHERE userId = :userId AND uniqueId = :uniqueId AND contentsNo = :contentsNo AND sequence >= :offset ORDER BY sequence ASC LIMIT :limit")
    fun getTempVolumeModelList(userId : String, uniqueId : Long, contentsNo : Int, offset : Int, limit : Int) : List<TempVolumeModel>

    /**
     * A row whose primary key is already stored is replaced instead of failing the insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(tempVolumeModels : List<TempVolumeModel>)

    @Query("SELECT * FROM TempVolumeModel WHERE userId = :userId AND uniqueId = :uniqueId AND contentsNo = :contentsNo AND volumeNo = :volumeNo")
    fun get(userId: String, uniqueId: Long, contentsNo: Int, volumeNo: Int): TempVolumeModel

    /**
     * With no uniqueId filter, the same volume can match once per uniqueId, so a list is returned.
     */
    @Query("SELECT * FROM TempVolumeModel WHERE userId = :userId AND contentsNo = :contentsNo AND volumeNo = :volumeNo")
    fun get(userId: String, contentsNo: Int, volumeNo: Int): List<TempVolumeModel>

    /**
     * Removes every row for that user, uniqueId and content in one statement.
     */
    @Query("DELETE FROM TempVolumeModel WHERE userId = :userId AND uniqueId = :uniqueId AND contentsNo = :contentsNo")
    fun delete(userId: String, uniqueId: Long, contentsNo: Int)

    @Update
    fun update(tempVolumeModel: TempVolumeModel)
}
