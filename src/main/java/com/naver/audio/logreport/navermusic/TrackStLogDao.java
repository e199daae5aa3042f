/*
 * Declares the Room operations on the track log table. Insert replaces any row with the same uuid,
 * update aborts on a constraint conflict, delete matches by primary key, and reads return at most
 * the 100 newest rows by loggingDate.
 */
package com.naver.audio.logreport.navermusic;

import androidx.annotation.NonNull;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface TrackStLogDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(@NonNull TrackStLogEntity entity);

    @Delete
    int delete(@NonNull TrackStLogEntity entity);

    @Update(onConflict = OnConflictStrategy.ABORT)
    int update(@NonNull TrackStLogEntity entity);

    @Query("SELECT * FROM naver_music_track_log ORDER BY loggingDate DESC LIMIT 100")
    List<TrackStLogEntity> getEntities();
}
