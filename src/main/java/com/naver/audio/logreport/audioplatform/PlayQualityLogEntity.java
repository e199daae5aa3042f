/*
 * Holds one play-quality log in a flat, storable form, together with the record entities built
 * from its quality list. The main constructor copies every scalar value out of a PlayQualityLog
 * and stamps the creation time. It also turns each PlayQualityRecord into a
 * PlayQualityRecordEntity carrying the same uuid and target id, so parent and child rows share
 * keys. The no-argument constructor and the setters let the object be filled field by field
 * instead. PlayQualityLogReportAgent.from reads it back through the getters to rebuild an agent.
 */
package com.naver.audio.logreport.audioplatform;

import com.naver.audio.service.audioplatform.PlayQualityLog;
import com.naver.audio.service.audioplatform.PlayQualityRecord;
import com.naver.playback.logreport.LogReportEntity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PlayQualityLogEntity implements LogReportEntity {
    /**
     * Table name for the parent rows; record rows use PlayQualityRecordEntity.TABLE_NAME and carry
     * this entity's uuid and target id.
     */
    public static final String TABLE_NAME = "play_quality_log";

    private String uuid;
    private String sid;
    private String aid;
    private String pv;
    private String cdn;
    private long targetId;
    private String cc;
    private String it;
    private String st;
    private String ct;
    private String ns;
    private String device;
    private String duration;
    private String os;
    private String osVersion;
    private String pt;
    private String cip;
    private String age;
    private String gender;
    private String uid;
    private String ucc;
    private String ua;
    /**
     * Null when the source log had no quality list; getQl hides that by returning an empty list.
     */
    private List<PlayQualityRecordEntity> qualityRecords;
    private String cookie;
    /**
     * The main constructor sets this to the construction time, not to the time playback happened.
     */
    private Date createdDate;
    private String extra;

    /**
     * uuid and targetId come from the caller, not from the log; the agent passes its key and
     * target playback id here.
     */
    public PlayQualityLogEntity(String uuid, long targetId, PlayQualityLog log, String cookie) {
        this.uuid = uuid;
        this.targetId = targetId;
        this.sid = log.getSid();
        this.aid = log.getAid();
        this.pv = log.getPv();
        this.cdn = log.getCdn();
        this.cc = log.getCc();
        this.it = log.getIt();
        this.st = log.getSt();
        this.ct = log.getCt();
        this.ns = log.getNs();
        this.device = log.getD();
        this.duration = log.getDu();
        this.os = log.getOs();
        this.osVersion = log.getOsv();
        this.pt = log.getPt();
        this.cip = log.getCip();
        this.age = log.getAge();
        this.gender = log.getG();
        this.uid = log.getUid();
        this.ucc = log.getUcc();
        this.ua = log.getUa();
        this.cookie = cookie;
        this.createdDate = new Date();
        this.extra = log.getExtra();

        // A null quality list ends construction here, after every scalar field and createdDate are
        // already set, so qualityRecords stays null.
        List<PlayQualityRecord> qualityRecords = log.getQl();
        if (qualityRecords == null) {
            return;
        }

        List<PlayQualityRecordEntity> qualityRecordEntities = new ArrayList<>();
        for (PlayQualityRecord record : qualityRecords) {
            // getUuid() already returns the uuid assigned above, so each child record carries this
            // log's uuid and target id; an empty source list gives an empty, non-null child list.
            qualityRecordEntities.add(new PlayQualityRecordEntity(getUuid(), targetId, record));
        }
        this.qualityRecords = qualityRecordEntities;
    }

    /**
     * Leaves every field at null or zero, including createdDate and targetId, until the setters
     * fill them.
     */
    public PlayQualityLogEntity() {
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

    public void setTargetId(Long targetId) {
        this.targetId = targetId;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getAid() {
        return aid;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public String getPv() {
        return pv;
    }

    public void setPv(String pv) {
        this.pv = pv;
    }

    public String getCdn() {
        return cdn;
    }

    public void setCdn(String cdn) {
        this.cdn = cdn;
    }

    public String getCc() {
        return cc;
    }

    public void setCc(String cc) {
        this.cc = cc;
    }

    public String getIt() {
        return it;
    }

    public void setIt(String it) {
        this.it = it;
    }

    public String getSt() {
        return st;
    }

    public void setSt(String st) {
        this.st = st;
    }

    public String getCt() {
        return ct;
    }

    public void setCt(String ct) {
        this.ct = ct;
    }

    public String getNs() {
        return ns;
    }

    public void setNs(String ns) {
        this.ns = ns;
    }

    /**
     * The short accessor names (getD, getDu, getOsv, getG, getQl) match the PlayQualityLog getters
     * the constructor reads, while the fields themselves use longer names.
     */
    public String getD() {
        return device;
    }

    public void setD(String device) {
        this.device = device;
    }

    public String getDu() {
        return duration;
    }

    public void setDu(String duration) {
        this.duration = duration;
    }

    public String getOs() {
        return os;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public String getOsv() {
        return osVersion;
    }

    public void setOsv(String osVersion) {
        this.osVersion = osVersion;
    }

    public String getPt() {
        return pt;
    }

    public void setPt(String pt) {
        this.pt = pt;
    }

    public String getCip() {
        return cip;
    }

    public void setCip(String cip) {
        this.cip = cip;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getG() {
        return gender;
    }

    public void setG(String gender) {
        this.gender = gender;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUcc() {
        return ucc;
    }

    public void setUcc(String ucc) {
        this.ucc = ucc;
    }

    public String getUa() {
        return ua;
    }

    public void setUa(String ua) {
        this.ua = ua;
    }

    /**
     * Never returns null; a missing list comes back as a fresh empty list, so adding to that
     * result does not change this entity.
     */
    public List<PlayQualityRecordEntity> getQl() {
        return qualityRecords == null ? new ArrayList<>() : qualityRecords;
    }

    public void setQl(List<PlayQualityRecordEntity> qualityRecords) {
        this.qualityRecords = qualityRecords;
    }

    public String getCookie() {
        return cookie;
    }

    public void setCookie(String cookie) {
        this.cookie = cookie;
    }

    public Date getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(Date createdDate) {
        this.createdDate = createdDate;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }


    /**
     * Reports the same log type value, 1002, as PlayQualityRecordEntity.
     */
    @Override
    public int getLogType() {
        return 1002;
    }
}
