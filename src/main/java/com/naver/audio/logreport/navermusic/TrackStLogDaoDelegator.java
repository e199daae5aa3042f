/*
 * Adapts the track log DAO to the shared log-report delegate interface. Every write goes through
 * one single-thread RxJava scheduler created per instance, while reads go straight to the DAO on
 * the calling thread.
 */
package com.naver.audio.logreport.navermusic;

import androidx.annotation.NonNull;

import com.naver.audio.logreport.LogReportRoomDatabase;
import com.naver.playback.logreport.LogReportDaoDelegator;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.Executors;

/**
 * Writes are queued on a single background thread and return at once. The row counts are discarded.
 * Separate calls run one after another in the order they were made.
 */
public class TrackStLogDaoDelegator implements LogReportDaoDelegator<TrackStLogEntity> {

    private TrackStLogDao dao;
    private Scheduler scheduler;

    public TrackStLogDaoDelegator(@NonNull LogReportRoomDatabase db) {
        this.dao = db.getTrackStLogDao();
        // Each delegator gets its own executor. Two delegators over the same database each have
        // their own thread, so ordering holds only within one instance.
        this.scheduler = Schedulers.from(Executors.newSingleThreadExecutor());
    }

    @Override
    public void insert(@NonNull TrackStLogEntity entity) {
        // The entity is captured by reference, so any change the caller makes before the task runs
        // is what gets written.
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
        // This read is not queued, so it can run before writes issued just earlier on this
        // instance have finished.
        return dao.getEntities();
    }
}
