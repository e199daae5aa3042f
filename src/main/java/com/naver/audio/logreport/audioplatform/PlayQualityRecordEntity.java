/*
 * Holds one quality record of a play-quality log as a storable row, keyed by the parent log's uuid
 * and target id. PlayQualityLogEntity builds these from PlayQualityRecord objects.
 * PlayQualityLogReportAgent.from reads them back through the short-named getters to rebuild
 * records.
 */
package com.naver.audio.logreport.audioplatform;

import com.naver.audio.service.audioplatform.PlayQualityRecord;
import com.naver.playback.logreport.LogReportEntity;

public class PlayQualityRecordEntity implements LogReportEntity {
    /**
     * A table separate from PlayQualityLogEntity.TABLE_NAME; a row is tied to its parent only by
     * uuid and targetId.
     */
    public static final String TABLE_NAME = "play_quality_record_log";

    private String uuid;
    private long targetId;
    private String quality;
    private String qit;
    private String bt;
    private String bc;
    private String wt;
    private String sp;

    public PlayQualityRecordEntity() {
    }

    /**
     * Copies each value of the record as it is, without parsing, so wt stays the text form of
     * listening time that validation later parses.
     */
    public PlayQualityRecordEntity(String uuid, long targetId, PlayQualityRecord record) {
        this.uuid = uuid;
        this.targetId = targetId;
        this.quality = record.getQ();
        this.qit = record.getQit();
        this.bt = record.getBt();
        this.bc = record.getBc();
        this.wt = record.getWt();
        this.sp = record.getSp();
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

    public void setTargetId(long targetId) {
        this.targetId = targetId;
    }

    public String getQ() {
        return quality;
    }

    public void setQ(String quality) {
        this.quality = quality;
    }

    public String getQit() {
        return qit;
    }

    public void setQit(String qit) {
        this.qit = qit;
    }

    public String getBt() {
        return bt;
    }

    public void setBt(String bt) {
        this.bt = bt;
    }

    public String getBc() {
        return bc;
    }

    public void setBc(String bc) {
        this.bc = bc;
    }

    public String getWt() {
        return wt;
    }

    public void setWt(String wt) {
        this.wt = wt;
    }

    public String getSp() {
        return sp;
    }

    public void setSp(String sp) {
        this.sp = sp;
    }

    @Override
    public int getLogType() {
        // Same log type value, 1002, as the parent PlayQualityLogEntity.
        return 1002;
    }
}
