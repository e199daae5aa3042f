/*
 * Collects play-log fields while a playback runs and sends them to the audio platform API.
 * onUpdateAgent copies values into fields from settings, from the playback source's
 * AudioPlatformLogReportSpec and from the request headers. isReadyToSend and
 * validateBeforeSendingLog decide whether a send happens, and sendLog and getLogEntity both turn
 * the fields into a PlayLog through makeLog. from rebuilds an agent from a stored PlayLogEntity
 * and marks it overdue, so getLogEntity and from form a round trip through the local database.
 */
package com.naver.audio.logreport.audioplatform;

import android.os.Bundle;

import com.naver.audio.AudioPlatformSettings;
import com.naver.audio.Sori;
import com.naver.audio.service.audioplatform.AudioPlatformApi;
import com.naver.audio.service.audioplatform.AudioPlatformRequestHeader;
import com.naver.audio.service.audioplatform.PlayLog;
import com.naver.playback.PlaybackSnapshot;
import com.naver.playback.PlaybackSource;
import com.naver.playback.PlaybackState;
import com.naver.playback.logreport.LogReportAgent;
import com.naver.playback.logreport.LogReportSpec;
import com.naver.playback.utils.NetworkUtil;
import com.naver.playback.utils.StringUtils;

import java.util.HashMap;

/**
 * Audio platform API 재생로그 전송모듈.
 */

public class PlayLogReportAgent extends LogReportAgent {

    private static final long serialVersionUID = -7005595373966146007L;

    // Service ID
    private String serviceId;

    // Audio ID
    private String audioId;

    // q - 음질
    private String audioQuality;

    // pv
    private String pv;

    // 콘텐츠코드
    private String cc;

    // cip - 클라이언트 IP
    private String cip;

    // 고객식별자
    private String uid;

    // 고객연령
    private String age;

    // 고객성별
    private String gender;

    // UCC
    private String ucc;

    // UA
    private String ua;

    private String extra;

    // 로그 전송 요청에 사용하는 cookie
    private String cookie;

    // 로컬DB에서 복원된 Agent 인 경우 true
    private boolean overdue;

    /**
     * Package-private. key becomes the entity's uuid in getLogEntity and comes back from it in
     * from.
     */
    PlayLogReportAgent(String key, long targetPlaybackId) {
        super(key, targetPlaybackId);
    }

    @Override
    public boolean onUpdateAgent(int flags, PlaybackSnapshot snapshot, Bundle extras) {

        // 변경된 flag 가 없으면 갱신하지 않는다
        if (flags == 0)
            return false;

        // Settings are read before the spec check, so a null value throws even for sources with
        // another spec type, and serviceId is refreshed even when the method then returns false.
        AudioPlatformSettings audioPlatformSettings = Sori.getConfiguration().getAudioPlatformSettings();
        if (audioPlatformSettings == null) {
            throw new IllegalStateException("AudioPlatformSettings == null");
        }
        this.serviceId = audioPlatformSettings.getServiceId();

        PlaybackSource source = snapshot.getPlayback().getSource();
        LogReportSpec logReportSpec = source.getLogReportSpec();
        if (!(logReportSpec instanceof AudioPlatformLogReportSpec)) {
            return false;
        }

        AudioPlatformLogReportSpec audioLogReportSpec = (AudioPlatformLogReportSpec) logReportSpec;

        this.audioId = audioLogReportSpec.getAudioId();
        this.audioQuality = audioLogReportSpec.getAudioQuality();
        this.pv = AudioPlatformLogSettings.PV;
        this.cc = audioLogReportSpec.getCc();
        // The client IP is read at each update, so it reflects the network at the last update, not
        // at send time.
        this.cip = NetworkUtil.getCurrentNetworkIPAddress(Sori.getContext());
        this.uid = audioLogReportSpec.getUid();
        this.age = audioLogReportSpec.getAge();
        this.gender = audioLogReportSpec.getGender();
        this.ucc = AudioPlatformLogSettings.CC;
        this.ua = AudioPlatformLogSettings.UA;
        this.extra = audioLogReportSpec.getExtra();

        HashMap<String, String> requestHeaders = source.getRequestHeaders();
        // When the source has no headers the previous cookie is kept; when headers exist but hold
        // no Cookie entry, the field becomes null.
        if (requestHeaders != null) {
            this.cookie = requestHeaders.get("Cookie");
        }

        return true;
    }

    /**
     * flags is not used; the decision depends only on the playback state in the snapshot.
     */
    @Override
    public boolean isReadyToSend(int flags, PlaybackSnapshot snapshot) {
        // PLAYING 상태인 경우에만 전송한다.

        return (snapshot.getPlayback().getState() == PlaybackState.PLAYING);
    }

    /**
     * Requires both audioId and audioQuality to pass StringUtils.isNotEmpty; the other fields are
     * not checked.
     */
    @Override
    protected boolean validateBeforeSendingLog() {
        return StringUtils.isNotEmpty(audioId) && StringUtils.isNotEmpty(audioQuality);
    }

    @Override
    public boolean isOverdue() {
        return overdue;
    }


    /**
     * Audio Platform 로그 전송하기
     *
     * @return PlayLog 전송 성공여부
     */
    @Override
    public boolean sendLog() {

        // The stored cookie goes into the request header, so an agent restored by from sends with
        // the cookie that was saved with it.
        HashMap<String, String> defaultHeader = AudioPlatformRequestHeader.getDefaultHeader(cookie);

        return AudioPlatformApi.sendPlayLog(makeLog(), defaultHeader);
    }

    /**
     * pt and os are fixed strings, and d and osv come from AudioPlatformLogSettings rather than
     * from fields. An agent rebuilt by from therefore gets the current values for these four, not
     * the stored ones.
     */
    private PlayLog makeLog() {
        return new PlayLog.Builder(serviceId, audioId)
                .setPt("app_and")
                .setD(AudioPlatformLogSettings.D)
                .setOs("android")
                .setOsv(AudioPlatformLogSettings.OSV)
                .setQ(audioQuality)
                .setPv(pv)
                .setCc(cc)
                .setCip(cip)
                .setUid(uid)
                .setAge(age)
                .setG(gender)
                .setUcc(ucc)
                .setUa(ua)
                .setExtra(extra)
                .build();
    }

    /**
     * Builds a new PlayLog on each call, and the entity's createdDate is the time of this call.
     */
    @Override
    public PlayLogEntity getLogEntity() {
        return new PlayLogEntity(getKey(), getTargetPlaybackId(), makeLog(), cookie);
    }

    /**
     * Copies every field that makeLog reads plus the cookie; createdDate is not copied. The
     * rebuilt agent is marked overdue, which is how isOverdue tells it apart from a live one.
     */
    public static PlayLogReportAgent from(PlayLogEntity logEntity) {

        PlayLogReportAgent logReportAgent = new PlayLogReportAgent(logEntity.getUuid(), logEntity.getTargetId());
        logReportAgent.serviceId = logEntity.getSid();
        logReportAgent.audioId = logEntity.getAid();
        logReportAgent.audioQuality = logEntity.getQ();
        logReportAgent.pv = logEntity.getPv();
        logReportAgent.cc = logEntity.getCc();
        logReportAgent.cip = logEntity.getCip();
        logReportAgent.uid = logEntity.getUid();
        logReportAgent.age = logEntity.getAge();
        logReportAgent.gender = logEntity.getG();
        logReportAgent.ucc = logEntity.getUcc();
        logReportAgent.ua = logEntity.getUa();
        logReportAgent.cookie = logEntity.getCookie();
        logReportAgent.extra = logEntity.getExtra();

        logReportAgent.overdue = true;

        return logReportAgent;
    }

    @Override
    public String dumpState() {
        return "PlayLogReportAgent [" + audioId + "] : " + overdue;
    }

    /**
     * The cookie is not part of this string.
     */
    @Override
    public String toString() {
        return "PlayLogReportAgent{" +
                "targetPlaybackId='" + getTargetPlaybackId() + '\'' +
                ", serviceId='" + serviceId + '\'' +
                ", audioId='" + audioId + '\'' +
                ", audioQuality='" + audioQuality + '\'' +
                ", pv='" + pv + '\'' +
                ", cc='" + cc + '\'' +
                ", cip='" + cip + '\'' +
                ", uid='" + uid + '\'' +
                ", age='" + age + '\'' +
                ", gender='" + gender + '\'' +
                ", ucc='" + ucc + '\'' +
                ", ua='" + ua + '\'' +
                ", extra='" + extra + '\'' +
                ", overdue=" + overdue +
                '}';
    }
}
