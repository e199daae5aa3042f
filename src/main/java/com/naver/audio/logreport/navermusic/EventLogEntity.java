/*
 * Holds one playback event log as a mutable bean. Its scalar fields map to the columns the DAO
 * binds, while the two record lists live only in memory and are not among those columns. It
 * reports its target id and a fixed log type through LogReportEntity. The record getters never
 * return null, and getEventRecords joins the queuing and sent lists into a fresh list.
 */
package com.naver.audio.logreport.navermusic;

import com.naver.playback.logreport.LogReportEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class EventLogEntity implements LogReportEntity {
    public static final String TABLE_NAME = "naver_music_event_log";

    /**
     * uuid is the only value the constructor sets. It is the key the DAO deletes by and the value
     * that record eventIds are matched against.
     */
    private String uuid;

    private long targetId;

    private String transactionId;
    private String trackId;
    private String audioId;
    private String staLogInfo;
    private String playHistoryGroupId;
    private float position;
    private float duration;
    private String cookie;

    /**
     * Converted by DateConverter for storage; the DAO orders its reads by this value, newest
     * first.
     */
    private Date loggingDate;

    /**
     * Either list may be null; its getter then returns an empty list instead.
     */
    private List<EventRecordLogEntity> queuingRecords;
    private List<EventRecordLogEntity> sentRecords;

    public EventLogEntity(String uuid) {
        this.uuid = uuid;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    @Override
    public long getTargetId() {
        return targetId;
    }

    public void setTargetId(long id) {
        this.targetId = id;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public String getTrackId() {
        return trackId;
    }

    public void setTrackId(String trackId) {
        this.trackId = trackId;
    }

    public String getAudioId() {
        return audioId;
    }

    public void setAudioId(String audioId) {
        this.audioId = audioId;
    }

    public String getStaLogInfo() {
        return staLogInfo;
    }

    public void setStaLogInfo(String staLogInfo) {
        this.staLogInfo = staLogInfo;
    }

    public String getPlayHistoryGroupId() {
        return playHistoryGroupId;
    }

    public void setPlayHistoryGroupId(String playHistoryGroupId) {
        this.playHistoryGroupId = playHistoryGroupId;
    }

    public float getPosition() {
        return position;
    }

    public void setPosition(float position) {
        this.position = position;
    }

    public float getDuration() {
        return duration;
    }

    public void setDuration(float duration) {
        this.duration = duration;
    }

    public String getCookie() {
        return cookie;
    }

    public void setCookie(String cookie) {
        this.cookie = cookie;
    }

    public Date getLoggingDate() {
        return loggingDate;
    }

    public void setLoggingDate(Date loggingDate) {
        this.loggingDate = loggingDate;
    }

    public List<EventRecordLogEntity> getQueuingRecords() {
        if(queuingRecords == null) {
            // Collections.emptyList is immutable, so adding to the result throws
            // UnsupportedOperationException when no list was set. Set a list first in order to
            // append.
            return Collections.emptyList();
        }

        return queuingRecords;
    }

    public void setQueuingRecords(List<EventRecordLogEntity> queuingRecords) {
        this.queuingRecords = queuingRecords;
    }

    public List<EventRecordLogEntity> getSentRecords() {
        if(sentRecords == null) {
            return Collections.emptyList();
        }
        return sentRecords;
    }

    public void setSentRecords(List<EventRecordLogEntity> sentRecords) {
        this.sentRecords = sentRecords;
    }

    /**
     * Returns a new list with queuing records first, then sent ones; changing it does not change
     * either field, though the record objects are shared. For example, two queuing records and one
     * sent record give a list of three in that order.
     */
    public List<EventRecordLogEntity> getEventRecords() {
        List<EventRecordLogEntity> records = new ArrayList<>();
        records.addAll( getQueuingRecords() );
        records.addAll( getSentRecords() );
        return records;
    }

    /**
     * targetId and cookie are left out of this text.
     */
    @Override
    public String toString() {
        return "EventLogEntity{" +
                "uuid='" + uuid + '\'' +
                ", transactionId='" + transactionId + '\'' +
                ", trackId='" + trackId + '\'' +
                ", audioId='" + audioId + '\'' +
                ", staLogInfo='" + staLogInfo + '\'' +
                ", playHistoryGroupId='" + playHistoryGroupId + '\'' +
                ", position=" + position +
                ", duration=" + duration +
                ", loggingDate=" + loggingDate +
                ", queuingRecords=" + queuingRecords +
                ", sentRecords=" + sentRecords +
                '}';
    }

    /**
     * Returns the same constant for every instance, independent of any field.
     */
    @Override
    public int getLogType() {
        return 1004;
    }
}
