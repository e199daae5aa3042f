/*
 * Storage contract for event log entities and their record rows: insert, replace, read all as
 * tuples, and delete.
 */
package com.naver.audio.logreport.navermusic;

import java.util.List;

public interface EventLogDao {

    void insert(EventLogEntity request, List<EventRecordLogEntity> logs);

    void replace(EventLogEntity request, List<EventRecordLogEntity> logs);

    List<EventLogTuple> getEntities();

    int delete(EventLogEntity request);
}
