/*
 * Adapts PlayQualityLogDao to the LogReportDaoDelegator interface. Writes are handed to a
 * single-thread scheduler and return at once. getEntities runs on the caller's thread and joins
 * each stored log with its records.
 */
package com.naver.audio.logreport.audioplatform;

import com.naver.audio.logreport.LogReportRoomDatabase;
import com.naver.playback.logreport.LogReportDaoDelegator;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

/**
 * PlayQualityLog 관련 Db작업을 처리한다.
 *
 */
public class PlayQualityLogDaoDelegator implements LogReportDaoDelegator<PlayQualityLogEntity> {

    private PlayQualityLogDao dao;
    private Scheduler scheduler;

    /**
     * Writes run on a single background thread and return before the database work finishes.
     * Separate calls run one at a time, in the order they were made.
     */
    public PlayQualityLogDaoDelegator(LogReportRoomDatabase database) {
        dao = database.getPlayQualityLogDao();
        scheduler = Schedulers.from(Executors.newSingleThreadExecutor());
    }

    @Override
    public void insert(final PlayQualityLogEntity entity) {
        // getQl is read when the task runs, not when insert is called, so any change to the list
        // in between is what gets stored.
        scheduler.scheduleDirect(new Runnable() {
            @Override
            public void run() {
                dao.insert(entity, entity.getQl());
            }
        });
    }

    @Override
    public void update(final PlayQualityLogEntity entity) {
        scheduler.scheduleDirect(new Runnable() {
            @Override
            public void run() {
                // update maps to the DAO's replace, which takes the records as well as the log.
                dao.replace(entity, entity.getQl());
            }
        });
    }

    @Override
    public void delete(final PlayQualityLogEntity entity) {
        scheduler.scheduleDirect(new Runnable() {
            @Override
            public void run() {
                // The count of deleted rows is discarded.
                dao.delete(entity);
            }
        });
    }

    @Override
    public List<PlayQualityLogEntity> getEntities() {

        // This read does not go through the scheduler, so writes queued just before it may not
        // have run yet.
        List<PlayQualityLogTuple> entities = dao.getEntities();
        if (entities == null) {
            return null;
        }

        List<PlayQualityLogEntity> logs = new ArrayList<>();

        for (PlayQualityLogTuple tuple : entities) {
            PlayQualityLogEntity log = tuple.getEntity();
            // Tuples without a log entity are skipped; the others get their record list attached
            // before being returned.
            if (log == null) {
                continue;
            }
            log.setQl(tuple.getRecordEntities());
            logs.add(log);
        }

        return logs;
    }
}
