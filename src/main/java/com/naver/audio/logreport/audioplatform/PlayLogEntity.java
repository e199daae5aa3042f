/*
 * Holds one play log as a row of the play_log table, with one field per column. PlayLogReportAgent
 * builds it from a PlayLog, a key and a cookie through the full constructor, which also stamps the
 * creation time. The DAO builds it with the empty constructor and fills each field through its
 * setter when it reads rows back.
 */
package com.naver.audio.logreport.audioplatform;

import com.naver.audio.service.audioplatform.PlayLog;
import com.naver.playback.logreport.LogReportEntity;

import java.util.Date;

/**
 * Audio platform API 재생로그의 로컬DB 저장 형태.
 */

public class PlayLogEntity implements LogReportEntity {

    /**
     * Table name matching the play_log table used in the DAO's SQL.
     */
    public static final String TABLE_NAME = "play_log";

    // 로컬DB uuid
    private String uuid;

    /**
     * Stored in target_id; as a primitive it is 0 in an entity made by the empty constructor.
     */
    private long targetId;

    // Service ID
    private String sid;

    // Audio ID
    private String aid;

    // pv
    private String pv;

    // 콘텐츠코드
    private String cc;

    // 디바이스타입
    private String d;

    // 디바이스OS
    private String os;

    // 디바이스OS 버전
    private String osv;

    // playtype
    private String pt;

    // q - 음질
    private String q;

    // cip - 클라이언트 IP
    private String cip;

    // 고객연령
    private String age;

    // 고객성별
    private String g;

    // 고객식별자
    private String uid;

    // UCC
    private String ucc;

    // UA : user agent
    private String ua;
    // PlayLog 발생시에 사용하는 cookie
    private String cookie;

    // 생성시각
    private Date createdDate;

    /**
     * Copied from PlayLog.getExtra and stored unchanged in the extra column.
     */
    private String extra;


    /**
     * playLog must not be null, since every field except uuid, targetId and cookie is read from
     * it. The cookie is passed in separately because it does not come from the PlayLog.
     * createdDate is set to the time of this call, not the time the row is later written.
     */
    public PlayLogEntity(String uuid, long targetId, PlayLog playLog, String cookie) {
        this.uuid = uuid;
        this.targetId = targetId;
        this.sid = playLog.getSid();
        this.aid = playLog.getAid();
        this.pv = playLog.getPv();
        this.cc = playLog.getCc();
        this.d = playLog.getD();
        this.os = playLog.getOs();
        this.osv = playLog.getOsv();
        this.pt = playLog.getPt();
        this.q = playLog.getQ();
        this.cip = playLog.getCip();
        this.age = playLog.getAge();
        this.g = playLog.getG();
        this.uid = playLog.getUid();
        this.ucc = playLog.getUcc();
        this.ua = playLog.getUa();
        this.cookie = cookie;
        this.createdDate = new Date();
        this.extra = playLog.getExtra();
    }

    /**
     * Leaves every field at its default, including a null createdDate; the DAO uses it and then
     * sets each field from the cursor.
     */
    public PlayLogEntity() {
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    /**
     * Implements LogReportEntity.getTargetId; the value is stored in target_id.
     */
    @Override
    public long getTargetId() {
        return this.targetId;
    }

    public void setTargetId(long targetId) {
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

    public String getCc() {
        return cc;
    }

    public void setCc(String cc) {
        this.cc = cc;
    }

    public String getD() {
        return d;
    }

    public void setD(String d) {
        this.d = d;
    }

    public String getOs() {
        return os;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public String getOsv() {
        return osv;
    }

    public void setOsv(String osv) {
        this.osv = osv;
    }

    public String getPt() {
        return pt;
    }

    public void setPt(String pt) {
        this.pt = pt;
    }

    public String getQ() {
        return q;
    }

    public void setQ(String q) {
        this.q = q;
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
        return g;
    }

    public void setG(String g) {
        this.g = g;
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

    public String getExtra() { return extra;}

    public void setExtra(String extra) {
        this.extra = extra;
    }

    /**
     * Returns the fixed value 1001 for every instance, whatever the fields hold.
     */
    @Override
    public int getLogType() {
        return 1001;
    }

}
