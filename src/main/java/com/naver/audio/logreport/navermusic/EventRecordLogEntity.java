/*
 * Holds one event record row, tied to its log by eventId, which the DAO matches against the log's
 * uuid; isQueueing is stored as 1 or 0.
 */
package com.naver.audio.logreport.navermusic;

import com.naver.audio.service.audioplatform.EventRecord;

public class EventRecordLogEntity {
    public static final String TABLE_NAME = "naver_music_event_record_log";

    private String eventId;
    private String uuid;
    private boolean isQueueing;
    private int sq;
    private String timestamp;
    private String eventType;
    private float currentTime;

    /**
     * Copies sq, t, e and ct out of the given EventRecord, so record must not be null. Later
     * changes to that record are not seen here.
     */
    public EventRecordLogEntity(String eventId, String uuid, boolean isQueueing, EventRecord record) {
        this.eventId = eventId;
        this.uuid = uuid;
        this.isQueueing = isQueueing;

        this.sq = record.getSq();
        this.timestamp = record.getT();
        this.eventType = record.getE();
        this.currentTime = record.getCt();
    }

    /**
     * Used by the DAO when reading rows; it then fills every field through the setters.
     */
    public EventRecordLogEntity() {
    }

    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public boolean isQueueing() {
        return isQueueing;
    }

    public void setQueueing(boolean queueing) {
        isQueueing = queueing;
    }

    public int getSq() {
        return sq;
    }

    public void setSq(int sq) {
        this.sq = sq;
    }

    /**
     * The accessor names t, e and ct match the column names the DAO binds and reads, even though
     * the fields are named timestamp, eventType and currentTime.
     */
    public String getT() {
        return timestamp;
    }

    public void setT(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getE() {
        return eventType;
    }

    public void setE(String eventType) {
        this.eventType = eventType;
    }

    public float getCt() {
        return currentTime;
    }

    public void setCt(float currentTime) {
        this.currentTime = currentTime;
    }

    @Override
    public String toString() {
        return "EventRecordLogEntity{" +
                "eventId='" + eventId + '\'' +
                ", uuid='" + uuid + '\'' +
                ", isQueueing=" + isQueueing +
                ", sq=" + sq +
                ", t='" + timestamp + '\'' +
                ", e='" + eventType + '\'' +
                ", ct=" + currentTime +
                '}';
    }
}
