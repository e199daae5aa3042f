/*
 * Read-only holder that Simple XML fills from a result element: ids for the device, user and
 * track, log info text, and optional dialog, next action, notification and instant play parts.
 * Every field is optional, so any getter returns null when its element was absent. There are no
 * setters, so values come only from deserialization.
 */
package com.naver.audio.service.music;

import org.simpleframework.xml.Element;

public class TrackLogResult {
    @Element(required = false)
    private String deviceId;
    @Element(required = false)
    private String userId;
    /**
     * Held as text, unlike the int trackId in Track.
     */
    @Element(required = false)
    private String trackId;
    @Element(required = false)
    private String logInfo;

    @Element(required = false)
    private Dialog dialog;
    @Element(required = false)
    private String nextAction;
    @Element(required = false)
    private Notification notification;
    @Element(required = false)
    private InstantPlay instantPlay;

    public String getDeviceId() {
        return deviceId;
    }

    public String getUserId() {
        return userId;
    }

    public String getTrackId() {
        return trackId;
    }

    public String getLogInfo() {
        return logInfo;
    }

    public Dialog getDialog() {
        return dialog;
    }

    public String getNextAction() {
        return nextAction;
    }

    public Notification getNotification() {
        return notification;
    }

    public InstantPlay getInstantPlay() {
        return instantPlay;
    }

    /**
     * Debug text in which nested objects show their own toString.
     */
    @Override
    public String toString() {
        return "TrackLogResult{" +
                "deviceId='" + deviceId + '\'' +
                ", userId='" + userId + '\'' +
                ", trackId='" + trackId + '\'' +
                ", logInfo='" + logInfo + '\'' +
                ", dialog=" + dialog +
                ", nextAction='" + nextAction + '\'' +
                ", notification=" + notification +
                ", instantPlay=" + instantPlay +
                '}';
    }
}
