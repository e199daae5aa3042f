/*
 * Tracks one playback's event log for the audio platform and sends it in batches. onUpdateAgent
 * copies identifiers, position and cookie from each snapshot. It then turns a state change into
 * one record, or a seek into a SEEKING/SEEKED pair, and appends them to queuingRecords with a
 * sequence number that continues across both lists. isReadyToSend and validateBeforeSendingLog
 * gate sendLog, which posts every queued record with the last sent one and, on success, moves the
 * confirmed records into sentRecords. getLogEntity and from save and rebuild the agent, and a
 * rebuilt agent is marked overdue so it reports completion once its queue drains.
 */
package com.naver.audio.logreport.navermusic;

import android.os.Bundle;
import android.text.TextUtils;

import com.naver.audio.logreport.audioplatform.AudioPlatformLogReportSpec;
import com.naver.audio.service.audioplatform.AudioPlatformApi;
import com.naver.audio.service.audioplatform.AudioPlatformRequestHeader;
import com.naver.audio.service.audioplatform.Event;
import com.naver.audio.service.audioplatform.EventLog;
import com.naver.audio.service.audioplatform.EventLogRequestBody;
import com.naver.audio.service.audioplatform.EventRecord;
import com.naver.audio.service.audioplatform.Extra;
import com.naver.audio.utils.CollectionUtils;
import com.naver.audio.utils.DateFormatUtils;
import com.naver.playback.PlaybackSnapshot;
import com.naver.playback.PlaybackSource;
import com.naver.playback.PlaybackState;
import com.naver.playback.logging.PlaybackLogger;
import com.naver.playback.logreport.LogReportAgent;
import com.naver.playback.logreport.LogReportEntity;
import com.naver.playback.logreport.LogReportSpec;
import com.naver.playback.utils.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class EventLogAgent extends LogReportAgent {

    /**
     * Playback id as a string; it prefixes every record key and is sent as the event log's
     * transaction id.
     */
    private String transactionId;

    private String trackId;

    private String audioId;

    private String playHistoryGroupId;

    private String staLogInfo;

    /**
     * Position and duration are in seconds as produced by toSeconds; position becomes the ct of
     * state records, and duration is sent as pt.
     */
    private float position;

    private float duration;

    private String cookie;

    private Date loggingDate;

    /**
     * State seen at the last accepted type-1 update; it drives the PAUSE, SKIP/STOP and seek
     * decisions, and stays null on an agent built by from.
     */
    private PlaybackState prevPlaybackState;

    /**
     * Records the server has not yet confirmed, in the order appended; copy-on-write lists can be
     * iterated while other calls modify them.
     */
    private List<EventRecord> queuingRecords = new CopyOnWriteArrayList<>();

    /**
     * Records the server has confirmed; index 0 must be the PLAY record, and the last entry is
     * sent as the previous log on the next send.
     */
    private List<EventRecord> sentRecords = new CopyOnWriteArrayList<>();

    /**
     * Set when a queued record should go out now; each send attempt clears it.
     */
    private boolean shouldSendEvent;

    /**
     * Set only by from, for agents restored from storage.
     */
    private boolean overdue;

    public EventLogAgent(String uuid, long playbackId) {
        super(uuid, playbackId, 1);
    }

    @Override
    public boolean onUpdateAgent(int changeType, PlaybackSnapshot snapshot, Bundle extras) {
        // Change type 0 is not handled and reports that nothing was updated.
        if (changeType == 0) {
            return false;
        }
        // Once an end record is queued or sent, further updates are dropped, so nothing follows
        // the final event.
        if (hasEndState()) {
            return false;
        }
        PlaybackSource source = snapshot.getPlayback().getSource();
        LogReportSpec spec = source.getLogReportSpec();
        if (spec == null) {
            return false;
        }
        // Music specs supply the track id, partner log info and history group; platform specs
        // supply only the audio id. Either id satisfies validateBeforeSendingLog.
        if (spec instanceof NaverMusicLogReportSpec) {
            NaverMusicLogReportSpec musicLogReportSpec = (NaverMusicLogReportSpec) spec;
            // 필요한 정보 세팅
            this.trackId = musicLogReportSpec.getTrackId();
            this.staLogInfo = ((NaverMusicLogReportSpec) spec).getLogInfo();
            this.playHistoryGroupId = musicLogReportSpec.getPlayHistoryGroupId();
        } else if (spec instanceof AudioPlatformLogReportSpec) {
            AudioPlatformLogReportSpec audioPlatformLogReportSpec = (AudioPlatformLogReportSpec) spec;
            // 필요한 정보 세팅
            this.audioId = audioPlatformLogReportSpec.getAudioId();
        } else {
            PlaybackLogger.e("unknown logReportSpec for EventLogAgent");
            return false;
        }
        // These values are refreshed on every accepted update, so a later send uses the latest
        // position, duration and cookie.
        this.transactionId = String.valueOf(snapshot.getPlayback().getId());
        this.position = toSeconds(snapshot.getPosition());
        this.duration = toSeconds(snapshot.getDuration());
        this.loggingDate = new Date();
        HashMap<String, String> headers = source.getRequestHeaders();
        if (headers != null) {
            this.cookie = headers.get("Cookie");
        }
        switch (changeType) {
            case 1:
                // Returning true without enqueuing accepts the update but drops states that arrive
                // before a PLAY record exists.
                if (!isValidLogging(snapshot.getPlayback().getState())) {
                    return true;
                }
                // This is an assignment, not an OR: a state that does not send, such as PLAY,
                // clears a send flag set by an earlier seek.
                shouldSendEvent = parseAndEnqueueEvent(snapshot);
                // Recorded only after a valid state update, so seeks compare against the last
                // logged state.
                prevPlaybackState = snapshot.getPlayback().getState();
                break;
            case 2:
                if (extras == null) {
                    return true;
                }
                // Seeks are logged only while playing. The positions arrive in milliseconds, and a
                // missing key reads as 0.
                if (wasPlaying()) {
                    long seekPrevPos = extras.getLong("SEEK_PREV_POS");
                    long seekToPos = extras.getLong("SEEK_TO_POS");
                    onSeekEvent(toSeconds(seekPrevPos), toSeconds(seekToPos));
                    shouldSendEvent = true;
                }
                break;
        }
        return true;
    }

    /**
     * LOADING_SOURCE always passes because it produces the PLAY record. Any other state passes
     * only when the first record is PLAY, taken from sentRecords or, if nothing has been sent,
     * from queuingRecords, so no record can precede PLAY.
     */
    private boolean isValidLogging(PlaybackState currentState) {
        if (currentState == PlaybackState.LOADING_SOURCE) {
            return true;
        }
        if (CollectionUtils.isNotEmpty(sentRecords)) {
            EventRecord latestEventRecord = sentRecords.get(0);
            return latestEventRecord != null && StringUtils.equals(latestEventRecord.getE(), EventType.PLAY.name());
        } else if (CollectionUtils.isNotEmpty(queuingRecords)) {
            EventRecord latestEventRecord = queuingRecords.get(0);
            return latestEventRecord != null && StringUtils.equals(latestEventRecord.getE(), EventType.PLAY.name());
        }
        return false;
    }

    /**
     * Both records share one timestamp. Their sequences are consecutive because the first add
     * grows the queue before the second getNextSequence; with 2 sent and 1 queued, SEEKING gets sq
     * 3 at fromPosition and SEEKED gets sq 4 at toPosition.
     */
    private void onSeekEvent(float fromPosition, float toPosition) {
        String time = DateFormatUtils.toISOString(new Date());
        String key = generateEventRecordKey(transactionId);
        EventRecord seekingRecord = new EventRecord.Builder(key)
                .setSq(getNextSequence())
                .setE(EventType.SEEKING.name())
                .setT(time)
                .setCt(fromPosition)
                .build();
        queuingRecords.add(seekingRecord);
        String key2 = generateEventRecordKey(transactionId);
        EventRecord seekedRecord = new EventRecord.Builder(key2)
                .setSq(getNextSequence())
                .setE(EventType.SEEKED.name())
                .setT(time)
                .setCt(toPosition)
                .build();
        queuingRecords.add(seekedRecord);
    }

    /**
     * The random suffix keeps each record's key unique even though all keys share the transaction
     * id.
     */
    private static String generateEventRecordKey(String transactionId) {
        return transactionId + '_' + UUID.randomUUID().toString();
    }

    /**
     * Maps the current state to at most one record at the current position and returns whether
     * that record should trigger a send; it returns false when no record is made.
     */
    private boolean parseAndEnqueueEvent(PlaybackSnapshot snapshot) {
        String time = DateFormatUtils.toISOString(new Date());
        EventType eventType = null;
        boolean shouldSendEvent = true;

        PlaybackState currentState = snapshot.getPlayback().getState();
        switch (currentState) {
            // PLAY is queued but held back, so it goes out with the first event that follows.
            case LOADING_SOURCE:
                eventType = EventType.PLAY;
                shouldSendEvent = false;
                break;
            case PLAYING:
                eventType = EventType.PLAYING;
                break;
            case PAUSED:
                // A pause that directly follows loading is not logged.
                if (onRequestPlay()) {
                    shouldSendEvent = false;
                } else {
                    eventType = EventType.PAUSE;
                }
                break;
            case SKIPPED:
                // A skip while playing logs SKIP; a skip from any other state logs STOP.
                if (wasPlaying()) {
                    eventType = EventType.SKIP;
                } else {
                    eventType = EventType.STOP;
                }
                break;
            case ERROR:
                eventType = EventType.ERROR;
                break;
            case STOPPED:
                eventType = EventType.STOP;
                break;
            case COMPLETED:
                eventType = EventType.END;
                break;
            default:
                shouldSendEvent = false;
                break;
        }

        if (eventType != null) {
            String key = generateEventRecordKey(transactionId);
            EventRecord evetRecord = new EventRecord.Builder(key)
                    .setSq(getNextSequence())
                    .setE(eventType.name())
                    .setT(time)
                    .setCt(position)
                    .build();
            queuingRecords.add(evetRecord);
            return shouldSendEvent;
        }
        return false;
    }

    /**
     * 플레이백 에이전트 변경 전 상태가 LOADING_SOURCE인지 확인
     *
     * @return true 이전 상태가 LOADING_SOURCE인 경우
     */
    private boolean onRequestPlay() {
        return prevPlaybackState != null && prevPlaybackState == PlaybackState.LOADING_SOURCE;
    }

    private boolean wasPlaying() {
        return prevPlaybackState != null && prevPlaybackState == PlaybackState.PLAYING;
    }

    /**
     * Converts milliseconds to seconds rounded to three decimals; for example, 12345 ms gives
     * 12.345f.
     */
    private float toSeconds(long milliseconds) {
        return Math.round((milliseconds / 1000f) * 1000) / 1000f;
    }

    @Override
    public boolean isOverdue() {
        return overdue;
    }

    /**
     * End detection is delegated to EventLogUtils and checks both lists, so an end record counts
     * whether or not it has been sent.
     */
    private boolean hasEndState() {
        return EventLogUtils.isEndState(queuingRecords) || EventLogUtils.isEndState(sentRecords);
    }

    /**
     * Sequence numbers run from 0 across both lists, so a record's sq equals the number of records
     * before it; validateBeforeSendingLog checks this.
     */
    private int getNextSequence() {
        return sentRecords.size() + queuingRecords.size();
    }

    List<EventRecord> getQueuingRecords() {
        return queuingRecords;
    }

    List<EventRecord> getSentRecords() {
        return sentRecords;
    }

    /**
     * Returns the most recently confirmed record, or null if none has been sent yet.
     */
    private EventRecord getLatestSucceedLog() {
        if (sentRecords.size() == 0) {
            return null;
        }
        return sentRecords.get(sentRecords.size() - 1);
    }

    @Override
    public LogReportEntity getLogEntity() {
        EventLogEntity entity = new EventLogEntity(getKey());
        entity.setTargetId(getTargetPlaybackId());
        entity.setTransactionId(transactionId);
        entity.setTrackId(trackId);
        entity.setAudioId(audioId);
        entity.setStaLogInfo(staLogInfo);
        entity.setPlayHistoryGroupId(playHistoryGroupId);
        entity.setPosition(position);
        entity.setDuration(duration);
        entity.setCookie(cookie);
        entity.setLoggingDate(loggingDate);
        entity.setQueuingRecords(getQueuingRecordEntities());
        entity.setSentRecords(getSentRecordEntities());
        return entity;
    }

    private List<EventRecordLogEntity> getQueuingRecordEntities() {
        return getRecordEntities(queuingRecords, true);
    }

    private List<EventRecordLogEntity> getSentRecordEntities() {
        return getRecordEntities(sentRecords, false);
    }

    private List<EventRecordLogEntity> getRecordEntities(List<EventRecord> records, boolean isQueueing) {
        List<EventRecordLogEntity> result = new ArrayList<>();
        for (EventRecord eventRecord : records) {
            EventRecordLogEntity eventRecordLogEntity = new EventRecordLogEntity(getKey(), eventRecord.getKey(), isQueueing, eventRecord);
            result.add(eventRecordLogEntity);
        }
        return result;
    }

    @Override
    public boolean isReadyToSend(int networkState, PlaybackSnapshot snapshot) {
        return queuingRecords.size() > 0 && shouldSendEvent;
    }

    @Override
    protected boolean validateBeforeSendingLog() {
        if (TextUtils.isEmpty(transactionId)) {
            return false;
        }
        if (TextUtils.isEmpty(trackId) && TextUtils.isEmpty(audioId)) {
            return false;
        }
        if (CollectionUtils.isEmpty(queuingRecords)) {
            return false;
        }
        EventRecord queuingLog = CollectionUtils.getItemByIndexSafety(queuingRecords, 0);
        if (queuingLog != null) {
            // 미전송 로그가 있는데 전송완료 로그가 없고 미전송 로그의 첫 번째 로그가 PLAY 로그가 아닌 경우
            if (CollectionUtils.isEmpty(sentRecords) && !StringUtils.equals(queuingLog.getE(), EventType.PLAY.name())) {
                PlaybackLogger.w("### invalid queuingRecords log : " + EventLogAgent.this.toString());
                return false;
            }

            int succeedLogSize = sentRecords.size();

            // 시퀀스 0번 전송완료 로그가 PLAY 로그가 아닌 케이스
            EventRecord sentLog = CollectionUtils.getItemByIndexSafety(sentRecords, 0);
            if (sentLog != null && !StringUtils.equals(sentLog.getE(), EventType.PLAY.name())) {
                PlaybackLogger.w("### invalid sentRecords log : " + EventLogAgent.this.toString());
                return false;
            }

            // queuingRecords의 첫번째 로그의 시퀀스가 전송완료 로그 수와 맞지 않는 케이스
            if (queuingLog.getSq() != succeedLogSize) {
                PlaybackLogger.w("### invalid queuingRecords's seq : " + EventLogAgent.this.toString());
                return false;
            }
            return true;
        }

        return false;
    }

    @Override
    public boolean sendLog() {
        // With an empty queue, a restored agent reports done and clears its flag, while a live
        // agent reports not done.
        if (CollectionUtils.isEmpty(queuingRecords)) {
            if (isOverdue()) {
                shouldSendEvent = false;
                return true;
            }
            return false;
        }
        // After a successful send, the agent reports completion when an end record exists in
        // either list or when it was restored.
        boolean endReached = hasEndState() || overdue;

        EventLog eventLog;
        Event event = new Event();
        // The last confirmed record goes as the previous log, and the whole queue goes as the
        // current logs.
        EventRecord latestSucceedLog = getLatestSucceedLog();
        if (latestSucceedLog != null) {
            event.addPrevLog(latestSucceedLog);
            event.addCurrLog(queuingRecords.toArray(new EventRecord[0]));
        } else {
            event.addCurrLog(queuingRecords.toArray(new EventRecord[0]));
        }

        // Cleared before the request, so after a failed send the records stay queued and the agent
        // is not ready until a later update sets the flag again.
        shouldSendEvent = false;
        EventLog.Builder eventLogBuilder = new EventLog.Builder(transactionId)
                .setCid(trackId)
                .setAid(audioId)
                .setPt(duration)
                .setEvent(event);

        // The extra block is attached only when partner info or a history group id is present.
        if (staLogInfo != null || playHistoryGroupId != null) {
            Extra extra = new Extra.Builder().setPartner(staLogInfo).setPlayHistoryGroupId(playHistoryGroupId).build();
            eventLogBuilder.setExtra(extra);
        }
        eventLog = eventLogBuilder.build();

        EventLogRequestBody body = new EventLogRequestBody(eventLog);
        HashMap<String, String> header = AudioPlatformRequestHeader.getDefaultHeader(cookie);

        // On success, only records that the event reports back through getCu leave the queue;
        // remove returning true keeps a record from being added to sentRecords twice.
        if (sendEventLog(trackId, body, header)) {
            List<EventRecord> confirmedRecords = event.getCu();
            if (CollectionUtils.isEmpty(confirmedRecords)) {
                return endReached;
            }
            for (EventRecord cr : confirmedRecords) {
                if (queuingRecords.remove(cr)) {
                    sentRecords.add(cr);
                }
            }
            return endReached;
        }
        return false;
    }

    @Override
    public String dumpState() {
        return "EventLogAgent [" + trackId + "] : " + queuingRecords;
    }

    private boolean sendEventLog(String trackId, EventLogRequestBody body, HashMap<String, String> headers) {
        return AudioPlatformApi.sendEventLog(trackId, body, headers);
    }

    /**
     * Rebuilds an agent from stored data with no playback state. Queued records get fresh keys,
     * sent records are keyed by the transaction id alone, and both lists are sorted into
     * EventRecord's natural order as plain ArrayLists.
     */
    public static EventLogAgent from(EventLogEntity entity) {
        EventLogAgent agent = new EventLogAgent(entity.getUuid(), entity.getTargetId());
        agent.transactionId = entity.getTransactionId();
        agent.trackId = entity.getTrackId();
        agent.audioId = entity.getAudioId();
        agent.staLogInfo = entity.getStaLogInfo();
        agent.position = entity.getPosition();
        agent.duration = entity.getDuration();
        agent.cookie = entity.getCookie();
        agent.loggingDate = entity.getLoggingDate();
        agent.playHistoryGroupId = entity.getPlayHistoryGroupId();

        List<EventRecordLogEntity> queuingLogEntities = entity.getQueuingRecords();
        if (CollectionUtils.isNotEmpty(queuingLogEntities)) {
            List<EventRecord> queuingLogs = new ArrayList<>();
            for (EventRecordLogEntity logEntity : queuingLogEntities) {
                String key = generateEventRecordKey(agent.transactionId);
                queuingLogs.add(new EventRecord.Builder(key)
                        .setSq(logEntity.getSq())
                        .setT(logEntity.getT())
                        .setE(logEntity.getE())
                        .setCt(logEntity.getCt())
                        .build());
            }
            Collections.sort(queuingLogs);
            agent.queuingRecords = queuingLogs;
        }
        List<EventRecordLogEntity> sentLogEntities = entity.getSentRecords();
        if (CollectionUtils.isNotEmpty(sentLogEntities)) {
            List<EventRecord> sentLogs = new ArrayList<>();
            for (EventRecordLogEntity logEntity : sentLogEntities) {
                sentLogs.add(new EventRecord.Builder(agent.transactionId)
                        .setSq(logEntity.getSq())
                        .setT(logEntity.getT())
                        .setE(logEntity.getE())
                        .setCt(logEntity.getCt())
                        .build());
            }
            Collections.sort(sentLogs);
            agent.sentRecords = sentLogs;
        }

        // Lets sendLog return true once the remaining records are delivered, even without an end
        // record.
        agent.overdue = true;
        return agent;
    }

    @Override
    public String toString() {
        return "EventLogAgent{" +
                "targetPlaybackId='" + getTargetPlaybackId() + '\'' +
                ", transactionId='" + transactionId + '\'' +
                ", trackId='" + trackId + '\'' +
                ", staLogInfo='" + staLogInfo + '\'' +
                ", position=" + position +
                ", duration=" + duration +
                ", loggingDate=" + loggingDate +
                ", queuingRecords=" + queuingRecords +
                ", sentRecords=" + sentRecords +
                '}';
    }
}
