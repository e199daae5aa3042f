/*
 * Collects one track's listening data from playback updates and sends it as a track log to the
 * music service once more than 60 s have been heard or playback has completed. onUpdateAgent
 * refreshes the shared fields from the source's NaverMusicLogReportSpec and the snapshot, and
 * isReadyToSend decides when to send. sendLog runs isInvalidOverdueLog and then
 * processNaverMusicLogApi. getLogEntity stores the fields, and from() rebuilds an agent from a
 * stored entity with overdue set. Overdue agents may be dropped without a request and skip result
 * handling and the forced skip.
 */
package com.naver.audio.logreport.navermusic;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.naver.audio.SoriPlaybackEventUtils;
import com.naver.audio.service.music.MusicRequestHeader;
import com.naver.audio.service.music.TrackLogResult;
import com.naver.audio.service.music.TrackLogResultMessage;
import com.naver.audio.service.music.vibemusic.VibeMusicApi;
import com.naver.audio.track.navermusic.DisallowedPlaybackException;
import com.naver.audio.track.navermusic.TrackResultEventHelper;
import com.naver.playback.PlaybackSnapshot;
import com.naver.playback.PlaybackSource;
import com.naver.playback.PlaybackState;
import com.naver.playback.logging.PlaybackLogger;
import com.naver.playback.logreport.LogReportAgent;
import com.naver.playback.logreport.LogReportEntity;
import com.naver.playback.logreport.LogReportSpec;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class TrackStLogReportAgent extends LogReportAgent {

    /**
     * Allowed gap in ms between recordPos and duration for an overdue log with short listening
     * that is still sent; isInvalidOverdueLog uses it.
     */
    private static final long ACCEPTABLE_DIFF_MILLI_SEC = 1000;
    /**
     * 마지막 갱신 후 이 시간 이내에는 재생 위치가 기준 청취시간 미만인 갱신을 무시한다
     */
    private static final long AVAILABLE_UPDATE_PERIOD_TIME_MILLI_SEC = 60 * 1000;
    /**
     * Retry count of zero passed to VibeMusicApi.sendTrackLog when isLogFailStop is set; other
     * sends use the overload without a count.
     */
    private static final int NONE_RETRY = 0;
    /**
     * TrackSt 로그를 전송하기 위한 기준 청취시간
     */
    private static final long SEND_LOG_CRITICAL_POINT_MILLI_SEC = 60 * 1000;

    private String trackId;
    private String deviceType;
    private String deviceId;
    private String userId;
    private Date loggingDate;
    private String logToken;
    private String logInfo;
    /**
     * Furthest playback position seen, in ms; onUpdateAgent only raises it, so seeking backwards
     * does not shrink the reported listening time.
     */
    private long recordPos;
    private long duration;
    private boolean isLogFailStop;
    private boolean isNpayPointPlaying;
    private String cookie;

    /**
     * Wall-clock time of the last accepted update; it starts at 0, so on the first withinPeriod
     * check the gap is the full current epoch time and nothing is skipped.
     */
    private long updateTimestamp;
    /**
     * True only for agents rebuilt by from().
     */
    private boolean overdue;

    public TrackStLogReportAgent(String targetPlaybackId, long targetId) {
        super(targetPlaybackId, targetId);
    }

    @Override
    public LogReportEntity getLogEntity() {
        // Copies the collected send fields into an entity keyed by getKey(); from() turns such an
        // entity back into an agent.
        TrackStLogEntity logEntity = new TrackStLogEntity(getKey());
        logEntity.setTrackId(trackId);
        logEntity.setDeviceType(deviceType);
        logEntity.setDeviceId(deviceId);
        logEntity.setUserId(userId);
        logEntity.setLoggingDate(loggingDate);
        logEntity.setLogToken(logToken);
        logEntity.setLogInfo(logInfo);
        logEntity.setRecordPos(recordPos);
        logEntity.setDuration(duration);
        logEntity.setLogFailStop(isLogFailStop);
        logEntity.setCookie(cookie);
        return logEntity;
    }

    @Override
    protected boolean validateBeforeSendingLog() {
        // A log with no track id or a non-positive duration is rejected before sending, since
        // log.trackId and log.totalTime come from these fields.
        if (TextUtils.isEmpty(trackId)) {
            return false;
        }
        if (duration <= 0) {
            return false;
        }
        return true;
    }

    @Override
    public boolean isOverdue() {
        return overdue;
    }

    @Override
    public boolean onUpdateAgent(int reason, PlaybackSnapshot snapshot, Bundle extra) {
        // Reason 0 updates are skipped while the last accepted update is at most 60 s old and the
        // position is under 60 s. For example, position 20000 ms arriving 30 s after the previous
        // update returns false and keeps the old state. Other reasons go straight on to the spec
        // check.
        if (reason == 0) {
            if (withinPeriod() && snapshot.getPosition() < SEND_LOG_CRITICAL_POINT_MILLI_SEC) {
                return false;
            }
        }
        PlaybackSource playbackSource = snapshot.getPlayback().getSource();
        LogReportSpec logReportSpec = playbackSource.getLogReportSpec();
        // Only a NaverMusicLogReportSpec carries the ids and tokens this log needs; any other
        // source returns false and leaves the agent unchanged.
        if (!(logReportSpec instanceof NaverMusicLogReportSpec)) {
            return false;
        }
        NaverMusicLogReportSpec spec = (NaverMusicLogReportSpec) logReportSpec;
        trackId = spec.getTrackId();
        deviceType = spec.getDeviceType();
        deviceId = spec.getDeviceId();
        userId = spec.getUserId();
        // The logging time is the moment of the latest accepted update, not of playback start; it
        // later becomes log.time.
        loggingDate = new Date();

        long position = snapshot.getPosition();
        if (recordPos < position) {
            recordPos = position;
        }

        duration = snapshot.getDuration();
        logToken = spec.getLogToken();
        logInfo = spec.getLogInfo();
        isLogFailStop = spec.isLogFailStop();
        HashMap<String, String> requestHeaders = playbackSource.getRequestHeaders();
        // Without headers the previously captured cookie is kept.
        if (requestHeaders != null) {
            cookie = requestHeaders.get("Cookie");
        }

        // Stamped last, so withinPeriod measures from the most recent update that got past the
        // spec check.
        updateTimestamp = System.currentTimeMillis();
        return true;
    }

    @Override
    public boolean isReadyToSend(int reason, PlaybackSnapshot snapshot) {
        boolean completed = snapshot.getPlayback().getState() == PlaybackState.COMPLETED;
        // Strictly more than 60000 ms is needed; at exactly 60000 ms the log waits unless playback
        // has completed.
        return completed || snapshot.getPosition() > SEND_LOG_CRITICAL_POINT_MILLI_SEC;
    }

    private boolean withinPeriod() {
        // abs makes a large backwards clock jump count as outside the period instead of as a
        // negative gap that would always pass.
        long diff = Math.abs(updateTimestamp - System.currentTimeMillis());
        return diff <= AVAILABLE_UPDATE_PERIOD_TIME_MILLI_SEC;
    }

    @Override
    public boolean sendLog() {
        // Overdue logs judged not worth sending return true, the same result as a successful send,
        // without any request.
        if (isInvalidOverdueLog()) {
            return true;
        }

        boolean isSucceed = false;
        try {
            isSucceed = processNaverMusicLogApi();
            if (isSucceed) {
                PlaybackLogger.i("### TrackStLogReportAgent.sendLog() : succeed");
                return true;
            }

        } catch (Exception e) {
            // Exceptions from the request, including errors surfaced by blockingGet, fall through
            // to the fail-stop handling below.
            PlaybackLogger.i("### TrackStLogReportAgent.sendLog() : failed");
            PlaybackLogger.w(Log.getStackTraceString(e));
        }

        // 희망재생 케이스는 로그 전송 실패 시 다른 곡으로 skip 하도록
        if (isLogFailStop && !overdue) {
            // A failed send of a non-overdue fail-stop log broadcasts a force-stop-and-play-next
            // action and returns true. Every other failure returns false.
            SoriPlaybackEventUtils.sendActionMessage("com.naver.playback.WILDCARD",
                    "com.naver.playback.action.FORCE_STOP_AND_PLAY_NEXT");
            return true;
        }

        return false;
    }

    private boolean isInvalidOverdueLog() {
        // Non-overdue logs are never dropped here. For an overdue log, recordPos 30000 and
        // duration 180000 differ by 150000 ms, which is over the 1000 ms tolerance, so it is
        // dropped. recordPos 30000 with duration 30500 differs by 500 and is still sent, as is any
        // log with recordPos over 60000.
        if (overdue) {
            // 네이버페이 적립 재생이면 보류된 로그를 전송하지 않는다.
            if (isNpayPointPlaying) {
                return true;
            }

            // 60초 이내에 기록되었고 청취시간이 길이와 크게 다른 보류 로그는 전송하지 않는다.
            if (recordPos <= SEND_LOG_CRITICAL_POINT_MILLI_SEC
                    && Math.abs(recordPos - duration) > ACCEPTABLE_DIFF_MILLI_SEC) {
                return true;
            }
        }
        return false;
    }

    private boolean processNaverMusicLogApi() {
        HashMap<String, String> headerMap = MusicRequestHeader.getDefaultHeader(cookie);
        // SimpleDateFormat is built on each call and formats in the device's default time zone;
        // Locale.US keeps the digits ASCII.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);
        String dateTime = sdf.format(loggingDate);
        Map<String, String> requestParam = new HashMap<>();
        requestParam.put("deviceType", deviceType);
        requestParam.put("deviceId", deviceId);
        // log.userId is left out entirely when there is no user id, while a missing token or info
        // is sent as an empty string.
        if (!TextUtils.isEmpty(userId)) {
            requestParam.put("log.userId", userId);
        }
        requestParam.put("log.time", dateTime);
        requestParam.put("log.trackId", trackId);
        requestParam.put("log.recordTime", String.valueOf(recordPos));
        requestParam.put("log.totalTime", String.valueOf(duration));
        requestParam.put("log.token", TextUtils.isEmpty(logToken) ? "" : logToken);
        requestParam.put("log.info", TextUtils.isEmpty(logInfo) ? "" : logInfo);

        TrackLogResultMessage message;
        if (isLogFailStop) {
            // blockingGet blocks the calling thread until the request yields its result or error.
            message = VibeMusicApi.sendTrackLog(requestParam, headerMap, NONE_RETRY).blockingGet();
        } else {
            message = VibeMusicApi.sendTrackLog(requestParam, headerMap).blockingGet();
        }

        // A null message counts as a failure and sends sendLog into its fail-stop handling.
        if (message == null) {
            return false;
        }

        // Only non-overdue logs have their result parsed for playback events. A
        // DisallowedPlaybackException is sent out as an error event instead of failing the send,
        // which still returns true.
        if (!overdue) {
            TrackLogResult result = message.getResult();
            try {
                TrackResultEventHelper.parseAndProcessEvent(result);
            } catch (DisallowedPlaybackException e) {
                SoriPlaybackEventUtils.notifyErrorEvent("com.naver.playback.WILDCARD", e);
            }
        }
        return true;
    }

    public static TrackStLogReportAgent from(TrackStLogEntity logEntity) {
        // Rebuilds an agent from a stored entity and marks it overdue; updateTimestamp stays 0,
        // and sendLog needs no snapshot.
        TrackStLogReportAgent agent = new TrackStLogReportAgent(logEntity.getUuid(), logEntity.getTargetId());

        agent.trackId = logEntity.getTrackId();
        agent.deviceType = logEntity.getDeviceType();
        agent.deviceId = logEntity.getDeviceId();
        agent.userId = logEntity.getUserId();
        agent.loggingDate = logEntity.getLoggingDate();
        agent.logToken = logEntity.getLogToken();
        agent.logInfo = logEntity.getLogInfo();
        agent.recordPos = logEntity.getRecordPos();
        agent.duration = logEntity.getDuration();
        agent.isLogFailStop = logEntity.isLogFailStop();
        agent.isNpayPointPlaying = logEntity.isNpayPointPlaying();
        agent.cookie = logEntity.getCookie();
        agent.overdue = true;

        return agent;
    }

    @Override
    public String dumpState() {
        // Short form with only the track id and overdue flag, unlike toString, which lists most
        // fields.
        return "TrackStLogReportAgent [" + trackId + "] : " + overdue;
    }

    @Override
    public String toString() {
        return "TrackStLogReportAgent{" +
                "targetPlaybackId='" + getTargetPlaybackId() + '\'' +
                ", trackId='" + trackId + '\'' +
                ", deviceType='" + deviceType + '\'' +
                ", deviceId='" + deviceId + '\'' +
                ", userId='" + userId + '\'' +
                ", loggingDate=" + loggingDate +
                ", logToken='" + logToken + '\'' +
                ", logInfo='" + logInfo + '\'' +
                ", recordPos=" + recordPos +
                ", duration=" + duration +
                ", isLogFailStop=" + isLogFailStop +
                ", isNpayPointPlaying=" + isNpayPointPlaying +
                ", updateTimestamp=" + updateTimestamp +
                ", overdue=" + overdue +
                '}';
    }
}
