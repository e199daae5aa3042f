/*
 * Describes one stored track log row as a Room entity, keyed by a caller-supplied uuid. The DAO
 * implementation binds and reads each persisted field through these accessors, matching them to
 * columns by name. It also implements the shared log-report entity interface, which exposes
 * targetId and a fixed log type.
 */
package com.naver.audio.logreport.navermusic;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.naver.audio.logreport.DateConverter;
import com.naver.playback.logreport.LogReportEntity;

import java.util.Date;

@Entity(tableName = TrackStLogEntity.TABLE_NAME)
public class TrackStLogEntity implements LogReportEntity {

    public static final String TABLE_NAME = "naver_music_track_log";

    /**
     * Primary key: an insert with the same uuid replaces the row, and delete and update locate
     * rows by it alone.
     */
    @PrimaryKey
    @NonNull
    private String uuid;

    /**
     * Stored under the column name target_id, which the queries use instead of the field name.
     */
    @ColumnInfo(name = "target_id")
    private long targetId;
    private String trackId;
    private String deviceType;
    private String deviceId;
    private String userId;
    /**
     * Persisted through DateConverter. The read query sorts on this column to pick the newest 100
     * rows.
     */
    @TypeConverters(DateConverter.class)
    private Date loggingDate;
    private String logToken;
    private String logInfo;
    private long recordPos;
    private long duration;
    /**
     * Still persisted in the isNpayPointPlaying column despite the deprecation, so that column
     * stays in every insert and update.
     */
    @Deprecated
    @ColumnInfo(name = "isNpayPointPlaying")
    private boolean npayPointPlaying;
    /**
     * The column is named isLogFailStop while the field drops the prefix, so queries must use the
     * column name.
     */
    @ColumnInfo(name = "isLogFailStop")
    private boolean logFailStop;
    private String cookie;

    /**
     * uuid is the only constructor argument. Every other field starts at null, 0 or false until
     * set.
     */
    public TrackStLogEntity(@NonNull String uuid) {
        this.uuid = uuid;
    }

    @NonNull
    public String getUuid() {
        return uuid;
    }

    /**
     * Changing the uuid of an entity that is already stored makes a later update or delete target
     * a different row.
     */
    public void setUuid(@NonNull String uuid) {
        this.uuid = uuid;
    }

    @Override
    public long getTargetId() {
        return targetId;
    }

    public void setTargetId(long targetId) {
        this.targetId = targetId;
    }

    public String getTrackId() {
        return trackId;
    }

    public void setTrackId(String trackId) {
        this.trackId = trackId;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public Date getLoggingDate() {
        return loggingDate;
    }

    public void setLoggingDate(Date loggingDate) {
        this.loggingDate = loggingDate;
    }

    public String getLogToken() {
        return logToken;
    }

    public void setLogToken(String logToken) {
        this.logToken = logToken;
    }

    public String getLogInfo() {
        return logInfo;
    }

    public void setLogInfo(String logInfo) {
        this.logInfo = logInfo;
    }

    public long getRecordPos() {
        return recordPos;
    }

    public void setRecordPos(long recordPos) {
        this.recordPos = recordPos;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    @Deprecated
    public boolean isNpayPointPlaying() {
        return npayPointPlaying;
    }

    @Deprecated
    public void setNpayPointPlaying(boolean npayPointPlaying) {
        this.npayPointPlaying = npayPointPlaying;
    }

    public boolean isLogFailStop() {
        return logFailStop;
    }

    public void setLogFailStop(boolean logFailStop) {
        this.logFailStop = logFailStop;
    }

    public String getCookie() {
        return cookie;
    }

    public void setCookie(String cookie) {
        this.cookie = cookie;
    }

    @Override
    public String toString() {
        // Leaves out targetId, npayPointPlaying and cookie.
        return "TrackStLogEntity{" +
                "uuid='" + uuid + '\'' +
                ", trackId='" + trackId + '\'' +
                ", deviceType='" + deviceType + '\'' +
                ", deviceId='" + deviceId + '\'' +
                ", userId='" + userId + '\'' +
                ", loggingDate=" + loggingDate +
                ", logToken='" + logToken + '\'' +
                ", logInfo='" + logInfo + '\'' +
                ", recordPos=" + recordPos +
                ", duration=" + duration +
                ", isLogFailStop=" + logFailStop +
                '}';
    }

    @Override
    public int getLogType() {
        // Returns the same constant for every track log entity, regardless of its fields.
        return 1003;
    }
}
