package com.naver.playback.logreport;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.naver.playback.PlaybackSnapshot;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The delegation class which is responsible for logging playback related values periodically or on specific conditions.
 *
 * <p>
 * A LogReportAgent instance, which is created by {@link LogReportAgentsFactory}:
 *
 * <ul>
 * <li> has a {@link LogReportEntity} to be stored to {@link LogReportDao}.
 * <li> stores one or more related values of a playback.
 * <li> sends a log report to log server when a playback state is changed or
 * when the environment is updated.
 * </ul>
 *
 * @see LogReportAgent#CHECK_PLAYBACK_STATE_PERIODICALLY
 * @see LogReportAgent#PLAYBACK_STATE_CHANGED
 * @see LogReportAgent#ON_SEEK
 */
public abstract class LogReportAgent implements Parcelable, Serializable {

    @Retention(RetentionPolicy.SOURCE)
    public @interface CheckType {
    }

    /**
     * Check type for periodic checks whether the agent is ready to send a log report or not.
     */
    public static final int CHECK_PLAYBACK_STATE_PERIODICALLY = 0;
    /**
     * Check type for a changed playback state.
     */
    public static final int PLAYBACK_STATE_CHANGED = 1;
    /**
     * Check type for a seek.
     */
    public static final int ON_SEEK = 2;

    /**
     * Request type for a single log request.
     */
    public static final int ONE_SHOT = 0;

    /**
     * @see #ONE_SHOT
     */
    public static final int MULTIPLE = 1;

    /**
     * Bundle key of the seek target position.
     */
    public static final String KEY_SEEK_TO_POS = "SEEK_TO_POS";

    /**
     * Bundle key of the position before the seek.
     */
    public static final String KEY_SEEK_PREV_POS = "SEEK_PREV_POS";
    public static final String HEADER_KEY_COOKIE = "Cookie";

    /**
     * A parcel carries the agent as one Java-serialized object. Every subclass and its fields must
     * therefore be Serializable, and the Creator returns whichever subclass was written.
     */
    public static final Creator<LogReportAgent> CREATOR = new Creator<LogReportAgent>() {
        @Override
        public LogReportAgent createFromParcel(Parcel source) {
            return (LogReportAgent) source.readSerializable();
        }

        @Override
        public LogReportAgent[] newArray(int size) {
            return new LogReportAgent[size];
        }
    };

    /**
     * Changing this value makes previously serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = 1274022816203115140L;

    private final String key;
    private final long targetPlaybackId;
    private final int requestType;

    /**
     * Uses ONE_SHOT as the request type.
     */
    public LogReportAgent(@LogReportDao.Key String key, long targetPlaybackId) {
        this(key, targetPlaybackId, ONE_SHOT);
    }

    /**
     * requestType is not checked against ONE_SHOT or MULTIPLE.
     */
    public LogReportAgent(@LogReportDao.Key String key, long targetPlaybackId, int requestType) {
        this.key = key;
        this.targetPlaybackId = targetPlaybackId;
        this.requestType = requestType;
    }

    public String getKey() {
        return key;
    }

    public long getTargetPlaybackId() {
        return targetPlaybackId;
    }

    public int getRequestType() {
        return requestType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(this);
    }

    @Override
    public int hashCode() {
        // Only the playback id, truncated to int, feeds the hash. This stays consistent with
        // equals, and agents for the same playback share a hash. Example: id 2^32 + 5 truncates to
        // 5 and hashes to 155.
        return (int) targetPlaybackId * 31;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof LogReportAgent)) {
            return false;
        }

        LogReportAgent another = (LogReportAgent) o;
        // Compares the keys null-safely. Concrete class and requestType are ignored, so different
        // subclasses with the same key and playback id are equal.
        return TextUtils.equals(key, another.getKey()) && targetPlaybackId == another.getTargetPlaybackId();
    }

    /**
     * Whether this agent needs to be disposed when associated playback is stopped or not.
     *
     * @return {@code true} if this agent needs to be disposed when associated playback is stopped, {@code false} otherwise.
     */
    boolean shouldDisposeOnPlaybackStop() {
        // Package-private default. Subclasses in this package can override it to keep an agent
        // after its playback stops.
        return true;
    }

    /**
     * Whether this agents is overdue or not.
     *
     * @return {@code true} if this agent is overdue, {@code false} otherwise.
     * @see #validateBeforeSendingLog()
     */
    public abstract boolean isOverdue();

    /**
     * Callback method called on receiving updates of the playback.
     *
     * <p>
     * {@link LogReportAgent} is responsible for updating its underlying values.
     *
     * @param event    event type.
     * @param snapshot current state of the associated playback.
     * @param params   parameters delivered along with the event.
     * @return {@code true} if this agent needs to be logged, {@code false} otherwise.
     * @see LogReportAgent#isReadyToSend(int, PlaybackSnapshot)
     */
    public abstract boolean onUpdateAgent(int event, PlaybackSnapshot snapshot, Bundle params);

    /**
     * Returns whether this agent is ready to send a log report or not.
     *
     * @param what     Indicates which event it is. Either {@link #CHECK_PLAYBACK_STATE_PERIODICALLY} or
     *                 {@link #PLAYBACK_STATE_CHANGED}.
     * @param snapshot current state of the associated playback.
     * @return {@code true} if this agent is ready to send a log report, {@code false} otherwise.
     * @see LogReportAgent#sendLog()
     */
    public abstract boolean isReadyToSend(@CheckType int what, PlaybackSnapshot snapshot);

    /**
     * Send a log report.
     *
     * @return {@code true} if a log report is successfully sent, {@code false} otherwise.
     * @see LogReportAgent#isReadyToSend(int, PlaybackSnapshot)
     */
    public abstract boolean sendLog();

    /**
     * Returns whether this agent is ready to send log or not before sending a log report.
     *
     * @return {@code true} if this logging agent is ready to send log, {@code false} otherwise.
     */
    protected abstract boolean validateBeforeSendingLog();

    /**
     * Returns the contents of this agent as an {@link LogReportEntity}.
     *
     * @return the instance of {@link LogReportEntity} which contains the contents of this agent.
     * @see LogReportDaoDelegator#insert(LogReportEntity)
     * @see LogReportDaoDelegator#update(LogReportEntity)
     */
    public abstract LogReportEntity getLogEntity();

    /**
     * Returns all important values as a String.
     *
     * @return the value of all important fields of this agent.
     */
    public abstract String dumpState();
}
