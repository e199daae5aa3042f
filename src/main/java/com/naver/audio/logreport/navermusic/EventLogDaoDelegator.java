/*
 * Adapts EventLogDao to the LogReportDaoDelegator interface. Writes pass the entity with its
 * combined record list to the DAO. Reads rebuild each entity's queued and sent lists from the
 * stored records by their isQueueing flag, mirroring how EventLogAgent.getLogEntity wrapped them.
 */
package com.naver.audio.logreport.navermusic;

import com.naver.audio.logreport.LogReportRoomDatabase;
import com.naver.playback.logreport.LogReportDaoDelegator;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

/**
 * Forwards writes to Room on a single background thread and returns immediately. Reads run on the
 * caller's thread.
 */
public class EventLogDaoDelegator implements LogReportDaoDelegator<EventLogEntity> {

    private EventLogDao eventLogDao;
    private Scheduler scheduler;

    public EventLogDaoDelegator(LogReportRoomDatabase database) {
        eventLogDao = database.getEventLogDao();
        // A dedicated single-thread executor backs the scheduler, which gives the in-order
        // guarantee the write methods rely on.
        scheduler = Schedulers.from(Executors.newSingleThreadExecutor());
    }

    @Override
    public void insert(final EventLogEntity logEntity) {
        // This is fire-and-forget, and failures are not reported back. Tasks run one at a time
        // on a single thread, so an insert, update and delete run in the order they were issued.
        scheduler.scheduleDirect(new Runnable() {
            @Override
            public void run() {
                eventLogDao.insert(logEntity, logEntity.getEventRecords());
            }
        });
    }

    @Override
    public void update(final EventLogEntity logEntity) {
        // Update passes the full current record list to replace, the same pair that insert
        // receives.
        scheduler.scheduleDirect(new Runnable() {
            @Override
            public void run() {
                eventLogDao.replace(logEntity, logEntity.getEventRecords());
            }
        });
    }

    @Override
    public void delete(final EventLogEntity logEntity) {
        scheduler.scheduleDirect(new Runnable() {
            @Override
            public void run() {
                eventLogDao.delete(logEntity);
            }
        });
    }

    @Override
    public List<EventLogEntity> getEntities() {
        List<EventLogTuple> entities = eventLogDao.getEntities();
        // A null result from the DAO is passed on as null, not as an empty list.
        if (entities == null) {
            return null;
        }
        List<EventLogEntity> result = new ArrayList<>();
        EventLogEntity eventLogEntity;
        List<EventRecordLogEntity> eventRecords;
        for (EventLogTuple entity : entities) {
            eventLogEntity = entity.getEntity();
            // Tuples without an entity are skipped; an entity whose records are null is returned
            // with whatever record lists it already holds.
            if (eventLogEntity == null) {
                continue;
            }
            eventRecords = entity.getRecordEntities();
            if (eventRecords == null) {
                result.add(eventLogEntity);
                continue;
            }
            // 엔티티마다 별도의 레코드 목록을 사용
            List<EventRecordLogEntity> queuingRecords = new ArrayList<>();
            List<EventRecordLogEntity> sentRecords = new ArrayList<>();
            // Records whose isQueueing flag is true go back to the queue and the rest to the sent
            // list, each in the DAO's order; EventLogAgent.from sorts them again.
            for (EventRecordLogEntity record : eventRecords) {
                if (record.isQueueing()) {
                    queuingRecords.add(record);
                } else {
                    sentRecords.add(record);
                }
            }
            eventLogEntity.setQueuingRecords(queuingRecords);
            eventLogEntity.setSentRecords(sentRecords);
            result.add(eventLogEntity);
        }
        return result;
    }
}
