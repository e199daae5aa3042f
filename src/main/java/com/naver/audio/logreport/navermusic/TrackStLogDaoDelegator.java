package com.naver.audio.logreport.navermusic;

import androidx.annotation.NonNull;

import com.naver.audio.logreport.LogReportRoomDatabase;
import com.naver.playback.logreport.LogReportDaoDelegator;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Writes are queued on the RxJava io scheduler and return at once. The row counts are discarded.
 * Separate calls may run on different pool threads, so their order is not guaranteed.
 */
public class TrackStLogDaoDelegator implements LogReportDaoDelegator<TrackStLogEntity> {

    private TrackStLogDao dao;
    private Scheduler scheduler;

    public TrackStLogDaoDelegator(@NonNull LogReportRoomDatabase db) {
        this.dao = db.getTrackStLogDao();
        this.scheduler = Schedulers.io();
    }

    @Override
    public void insert(@NonNull TrackStLogEntity entity) {
        scheduler.scheduleDirect(new Runnable() {
            @Override
            public void run() {
                dao.insert(entity);
            }
        });
    }

    @Override
    public void update(@NonNull TrackStLogEntity entity) {
        scheduler.scheduleDirect(new Runnable() {
            @Override
            public void run() {
                dao.update(entity);
            }
        });
    }

    @Override
    public void delete(@NonNull TrackStLogEntity entity) {
        scheduler.scheduleDirect(new Runnable() {
            @Override
            public void run() {
                dao.delete(entity);
            }
        });
    }

    @NonNull
    @Override
    public List<TrackStLogEntity> getEntities() {
        return dao.getEntities();
    }
}
