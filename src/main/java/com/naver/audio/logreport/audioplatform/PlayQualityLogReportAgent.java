/*
 * Collects play-quality data for one playback as updates arrive, and turns it into a
 * PlayQualityLog that is either sent or stored. onUpdateAgent refreshes the fields from the
 * snapshot, its AudioPlatformLogReportSpec and the global settings, adds up listening time between
 * updates and rebuilds a single quality record. Progress updates are throttled to one every three
 * minutes. isReadyToSend opens the gate when playback completes, is skipped or stops, and
 * validateBeforeSendingLog then requires an audio id, a positive duration and a positive listening
 * time. makeLog feeds both sendLog and getLogEntity, and from rebuilds an overdue agent from a
 * stored PlayQualityLogEntity.
 */
package com.naver.audio.logreport.audioplatform;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.naver.audio.AudioPlatformSettings;
import com.naver.audio.Sori;
import com.naver.audio.service.audioplatform.AudioPlatformApi;
import com.naver.audio.service.audioplatform.AudioPlatformRequestHeader;
import com.naver.audio.service.audioplatform.PlayQualityLog;
import com.naver.audio.service.audioplatform.PlayQualityRecord;
import com.naver.audio.utils.CollectionUtils;
import com.naver.playback.Playback;
import com.naver.playback.PlaybackSnapshot;
import com.naver.playback.PlaybackSource;
import com.naver.playback.PlaybackState;
import com.naver.playback.logging.PlaybackLogger;
import com.naver.playback.logreport.LogReportAgent;
import com.naver.playback.logreport.LogReportSpec;
import com.naver.playback.utils.NetworkUtil;
import com.naver.playback.utils.StringUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class PlayQualityLogReportAgent extends LogReportAgent {
    private static final String TAG = PlayQualityLogReportAgent.class.getSimpleName();
    /**
     * Network state codes written to ns; resolveNetworkStateCode picks among them.
     */
    private static final String UNKNOWN = "0";
    private static final String CELLULAR = "1";
    private static final String WIFI = "2";
    private static final String CABLE = "3";
    /**
     * 180000 ms is three minutes; a progress update within this span of updateTimestamp is
     * dropped.
     */
    private static final long AVAILABLE_UPDATE_PERIOD_TIME_MILLI_SEC = 180000; // 3m


    private static final long serialVersionUID = 1538588334987239418L;
    private static final int UNDEFINED_TIMESTAMP = -1;

    private String serviceId;

    private String audioId;

    private String cdn;
    private String cc;
    private String it;
    private String st;
    private String ct;
    private String ns;
    private String cip;
    private String age;
    private String gender;
    private String uid;
    private String ucc;
    private String ua;
    private long duration;
    private List<PlayQualityRecord> ql;
    private String extra;

    /**
     * Start of the current playing span, or UNDEFINED_TIMESTAMP while playback is not being timed.
     */
    private long recentStartPlaybackTimestamp = UNDEFINED_TIMESTAMP;

    /**
     * Accumulated milliseconds of playing time, reported as the record's wt.
     */
    private long listeningTime;
    /**
     * Milliseconds from playback.getTimestamp() to the first update that saw PAUSED or PLAYING; it
     * is measured once.
     */
    private long bufferingTimeAtFirst;

    private String cookie;

    private boolean isFirstLoading = true;
    /**
     * Only from sets this, so it is true for agents restored from storage and false for live ones.
     */
    private boolean overdue;

    /**
     * Starts at construction time, so a progress update within three minutes of creation is also
     * throttled.
     */
    private long updateTimestamp = System.currentTimeMillis();


    PlayQualityLogReportAgent(String key, long targetPlaybackId) {
        super(key, targetPlaybackId);
    }

    @Override
    public boolean onUpdateAgent(int updateSource, PlaybackSnapshot snapshot, Bundle status) {
        // update source 0: progress change, throttled to one update per period
        if (updateSource == 0 &&
            withinPeriod()) {
            // A throttled update returns before touching any state, so nothing is refreshed or
            // counted until the period passes.
            return false;
        }

        Playback playback = snapshot.getPlayback();
        PlaybackSource playbackSource = playback.getSource();
        LogReportSpec logReportSpec = playbackSource.getLogReportSpec();
        // A source with no spec, or with a spec of another type, is not reported by this agent;
        // returning false leaves every field as it was.
        if (logReportSpec == null ||
            !(logReportSpec instanceof AudioPlatformLogReportSpec)) {
            return false;
        }

        AudioPlatformSettings audioPlatformSettings = Sori.getConfiguration().getAudioPlatformSettings();
        if (audioPlatformSettings == null) {
            // Missing settings are an error here rather than a skipped update, and the check runs
            // on every update that gets this far.
            throw new IllegalStateException("AudioPlatformSettings == null");
        }
        serviceId = audioPlatformSettings.getServiceId();

        AudioPlatformLogReportSpec logSpec = (AudioPlatformLogReportSpec) logReportSpec;

        audioId = logSpec.getAudioId();
        String quality = logSpec.getAudioQuality();
        uid = logSpec.getUid();
        age = logSpec.getAge();
        gender = logSpec.getGender();
        cdn = logSpec.getCdn();
        cc = logSpec.getCc();
        it = String.valueOf(bufferingTimeAtFirst);
        // The snapshot position at this update; each accepted update overwrites it.
        st = String.valueOf(snapshot.getPosition());


        long contentPlayTimestamp = playback.getTimestamp();
        Date contentPlayAt = new Date(contentPlayTimestamp);
        // Formats the playback timestamp with the pattern yyyy-MM-dd HH:mm:ss in the JVM default
        // time zone; Locale.US keeps the digits ASCII.
        ct = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(contentPlayAt);

        ns = resolveNetworkStateCode();
        cip = NetworkUtil.getCurrentNetworkIPAddress(Sori.getContext());

        long secondsDurationSpec = logSpec.getDurationSpec();
        // A positive duration from the spec wins; zero or a negative value falls back to the
        // snapshot, e.g. spec 0 and snapshot 215000 gives 215000.
        duration = secondsDurationSpec <= 0 ? snapshot.getDuration() : secondsDurationSpec;

        ucc = AudioPlatformLogSettings.CC;
        ua = AudioPlatformLogSettings.UA;

        HashMap<String, String> requestHeaders = playbackSource.getRequestHeaders();
        if (requestHeaders != null) {
            // When the source has no headers, the cookie from an earlier update is kept.
            cookie = requestHeaders.get("Cookie");
        }

        if (isFirstLoading && (
            playback.getState() == PlaybackState.PAUSED || playback.getState() == PlaybackState.PLAYING)) {
            // Example: a playback timestamp of 10000 and a first PLAYING update at 10750 give 750;
            // clearing isFirstLoading keeps later updates from measuring again.
            bufferingTimeAtFirst = System.currentTimeMillis() - playback.getTimestamp();
            isFirstLoading = false;
        }

        // update source 1: playback started
        updatePlayingTime(playback, updateSource == 1);

        List<Long> seekPoints = playback.getSeekPoints();

        // ql is rebuilt with exactly one record on each accepted update. The record holds
        // bufferingTimeAtFirst, the seek points as list text such as [1200, 5300] or null when
        // there are none, and the listening time that updatePlayingTime has just brought up to
        // date.
        ql = new ArrayList<>();
        ql.add(new PlayQualityRecord.Builder(quality)
            .setQit(String.valueOf(bufferingTimeAtFirst))
            .setSp(CollectionUtils.isEmpty(seekPoints) ? null : seekPoints.toString())
            .setWt(String.valueOf(listeningTime))
            .build());

        // Only accepted updates restart the throttle window.
        updateTimestamp = System.currentTimeMillis();

        extra = logSpec.getExtra();

        return true;
    }

    /**
     * Math.abs makes a clock that moved backwards count as within the period too; e.g. last update
     * at 0 and now 120000 gives 120000 <= 180000, so true.
     */
    private boolean withinPeriod() {
        return Math.abs(updateTimestamp - System.currentTimeMillis()) <= AVAILABLE_UPDATE_PERIOD_TIME_MILLI_SEC;
    }

    /**
     * MOBILE maps to CELLULAR "1"; WIFI, ETHERNET and OTHER all map to WIFI "2"; any other state
     * gives UNKNOWN "0".
     */
    private String resolveNetworkStateCode() {
        NetworkUtil.NetworkState state = NetworkUtil.getNetworkState(Sori.getContext());
        switch (state) {
            case MOBILE:
                return CELLULAR;
            case WIFI:
            case ETHERNET:
            case OTHER:
                return WIFI;
            default:
                return UNKNOWN;
        }
    }

    /**
     * A start event while PLAYING opens a span; any later update closes the open span into
     * listeningTime and reopens it only if still PLAYING. Example: start at 1000, a PLAYING update
     * at 4000 adds 3000, a PAUSED update at 6000 adds 2000, total 5000 with no span open.
     */
    private void updatePlayingTime(Playback playback, boolean justStarted) {

        if (justStarted && playback.getState() == PlaybackState.PLAYING) {
            recentStartPlaybackTimestamp = System.currentTimeMillis();
            // An open span is restarted here rather than counted when another start event arrives.
            return;
        }

        // No open span, as after a pause or before any start event, so there is nothing to add.
        if (recentStartPlaybackTimestamp == UNDEFINED_TIMESTAMP) {
            return;
        }

        long differenceTimestamp = System.currentTimeMillis() - recentStartPlaybackTimestamp;
        // A non-positive difference, as after a clock change, is ignored rather than subtracted.
        if (differenceTimestamp > 0) {
            listeningTime += differenceTimestamp;
        }

        if (playback.getState() == PlaybackState.PLAYING) {
            recentStartPlaybackTimestamp = System.currentTimeMillis();
        } else {
            recentStartPlaybackTimestamp = UNDEFINED_TIMESTAMP;
        }
    }

    @Override
    protected boolean validateBeforeSendingLog() {
        // A restored agent whose entity had no records keeps ql null and stops here.
        if (CollectionUtils.isEmpty(ql)) {
            return false;
        }

        // 재생시간이 0일 때는 로그를 보내지 않음
        try {
            // Only the first record is checked; a null or non-numeric wt makes parseLong throw,
            // which the catch logs before returning false.
            long listeningTime = Long.parseLong(ql.get(0).getWt());
            return StringUtils.isNotEmpty(audioId) && listeningTime > 0 && duration > 0;
        } catch (Exception e) {
            PlaybackLogger.e(TAG, Log.getStackTraceString(e));
        }

        return false;
    }

    @Override
    public boolean isOverdue() {
        return overdue;
    }

    @Override
    public boolean isReadyToSend(int updateSource, PlaybackSnapshot snapshot) {
        // The update source is ignored; only COMPLETED, SKIPPED or STOPPED make the log ready.
        switch (snapshot.getPlayback().getState()) {
            case COMPLETED:
            case SKIPPED:
            case STOPPED:
                return true;
        }

        return false;
    }

    /**
     * pt and os are fixed literals, and pv, d and osv come from AudioPlatformLogSettings; all else
     * comes from the agent's fields, so the log reflects the latest accepted update or the
     * restored entity.
     */
    private PlayQualityLog makeLog() {
        return new PlayQualityLog.Builder(serviceId, audioId)
            .setPt("app_and")
            .setPv(AudioPlatformLogSettings.PV)
            .setD(AudioPlatformLogSettings.D)
            .setOs("android")
            .setOsv(AudioPlatformLogSettings.OSV)
            .setCdn(cdn)
            .setCc(cc)
            .setIt(it)
            .setSt(st)
            .setCt(ct)
            .setNs(ns)
            .setCip(cip)
            .setAge(age)
            .setG(gender)
            .setUid(uid)
            .setUcc(ucc)
            .setUa(ua)
            .setDu(String.valueOf(duration))
            .setQl(ql)
            .setExtra(extra)
            .build();
    }


    @Override
    public PlayQualityLogEntity getLogEntity() {
        // The agent key becomes the entity uuid, which the entity also copies onto each record
        // entity.
        return new PlayQualityLogEntity(getKey(), getTargetPlaybackId(), makeLog(), cookie);
    }

    @Override
    public boolean sendLog() {
        HashMap<String, String> requestHeader = AudioPlatformRequestHeader.getDefaultHeader(cookie);
        // The cookie taken from the playback source's headers goes into the request header, and
        // the API result is returned to the caller as it is.
        boolean sent = AudioPlatformApi.sendPlayQuality(makeLog(), requestHeader);

        PlaybackLogger.i("### PlayQualityLogReportAgent.sendLog() : " + sent);
        return sent;
    }


    /**
     * Rebuilds an agent from a stored entity; timing state such as listeningTime and
     * bufferingTimeAtFirst is not restored, and only the stored wt in the records carries it.
     */
    public static PlayQualityLogReportAgent from(PlayQualityLogEntity entity) {
        PlayQualityLogReportAgent agent = new PlayQualityLogReportAgent(entity.getUuid(), entity.getTargetId());
        agent.serviceId = entity.getSid();
        agent.audioId = entity.getAid();
        agent.cdn = entity.getCdn();
        agent.cc = entity.getCc();
        agent.it = entity.getIt();
        agent.st = entity.getSt();
        agent.ct = entity.getCt();
        agent.ns = entity.getNs();
        agent.cip = entity.getCip();
        agent.age = entity.getAge();
        agent.gender = entity.getG();
        agent.uid = entity.getUid();
        agent.ucc = entity.getUcc();
        agent.ua = entity.getUa();
        // An empty or null duration gives 0, which later fails validation; non-numeric text makes
        // parseLong throw NumberFormatException out of this method.
        agent.duration = TextUtils.isEmpty(entity.getDu()) ? 0: Long.parseLong(entity.getDu());
        agent.cookie = entity.getCookie();
        agent.extra = entity.getExtra();
        // Marks the agent as restored, which isOverdue and dumpState then report.
        agent.overdue = true;

        List<PlayQualityRecordEntity> recordEntities = entity.getQl();
        // With no stored records, ql stays null rather than empty.
        if (recordEntities != null && recordEntities.size() != 0) {
            List<PlayQualityRecord> records = new ArrayList<>();
            for (PlayQualityRecordEntity recordEntity : recordEntities) {
                records.add(new PlayQualityRecord.Builder(recordEntity.getQ())
                    .setBc(recordEntity.getBc())
                    .setBt(recordEntity.getBt())
                    .setQit(recordEntity.getQit())
                    .setSp(recordEntity.getSp())
                    .setWt(recordEntity.getWt())
                    .build());
            }
            agent.ql = records;
        }

        return agent;
    }

    @Override
    public String dumpState() {
        // Short form for diagnostics; toString lists every field.
        return "PlayQualityLogReportAgent [" + audioId + "] : " + overdue;
    }

    @Override
    public String toString() {
        return "PlayQualityLogReportAgent{" +
            "targetPlaybackId='" + getTargetPlaybackId() + '\'' +
            ", serviceId='" + serviceId + '\'' +
            ", audioId='" + audioId + '\'' +
            ", cdn='" + cdn + '\'' +
            ", cc='" + cc + '\'' +
            ", it='" + it + '\'' +
            ", st='" + st + '\'' +
            ", ct='" + ct + '\'' +
            ", ns='" + ns + '\'' +
            ", cip='" + cip + '\'' +
            ", age='" + age + '\'' +
            ", gender='" + gender + '\'' +
            ", uid='" + uid + '\'' +
            ", ucc='" + ucc + '\'' +
            ", ua='" + ua + '\'' +
            ", duration=" + duration +
            ", ql=" + ql +
            ", extra='" + extra + '\'' +
            ", recentStartPlaybackTimestamp=" + recentStartPlaybackTimestamp +
            ", listeningTime=" + listeningTime +
            ", bufferingTimeAtFirst=" + bufferingTimeAtFirst +
            ", isFirstLoading=" + isFirstLoading +
            ", overdue=" + overdue +
            ", updateTimestamp=" + updateTimestamp +
            '}';
    }
}
