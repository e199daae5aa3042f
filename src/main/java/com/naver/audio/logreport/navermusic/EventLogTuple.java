/*
 * Pairs a log with the records the DAO read for it. The entity is null for an all-NULL row, and
 * the list is null when the uuid is NULL.
 */
package com.naver.audio.logreport.navermusic;

import java.util.List;

public class EventLogTuple {

    private EventLogEntity entity;

    private List<EventRecordLogEntity> recordEntities;

    public EventLogEntity getEntity() {
        return entity;
    }

    public void setEntity(EventLogEntity entity) {
        this.entity = entity;
    }

    public List<EventRecordLogEntity> getRecordEntities() {
        return recordEntities;
    }

    public void setRecordEntities(List<EventRecordLogEntity> recordEntities) {
        this.recordEntities = recordEntities;
    }

}
