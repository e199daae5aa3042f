/*
 * Read-only holder that Simple XML fills from a result element. It holds a required Track plus
 * optional play details: play type, media source type and play url, dialogs, a next action,
 * notifications, logging values and an equalizer part. Absent optional strings and objects read as
 * null, and absent booleans read as false.
 */
package com.naver.audio.service.music;

import org.simpleframework.xml.Element;

public class TrackResult {
    /**
     * Required, so a result without a track element fails to parse, and getTrack is non-null on
     * any parsed instance.
     */
    @Element
    private Track track;
    @Element(required = false)
    private String playType;
    @Element(required = false)
    private String mediaSourceType;
    @Element(required = false)
    private String trackPlayUrl;
    @Element(required = false)
    private Dialog dialog;
    @Element(required = false)
    private PlayerDialog playerDialog;
    @Element(required = false)
    private String nextAction;
    @Element(required = false)
    private String logToken;
    @Element(required = false)
    private String logInfo;
    /**
     * Primitive flag that stays false when its element is absent, so a missing value cannot be
     * told apart from an explicit false.
     */
    @Element(required = false)
    private boolean logFailStop;
    @Element(required = false)
    private Notification notification;
    @Element(required = false)
    private InstantPlay instantPlay;
    /**
     * The same default-false rule applies here, and its getter is named getIsCacheable rather than
     * isCacheable.
     */
    @Element(required = false)
    private boolean cacheable;
    @Element(required = false)
    private AudioplatformEqualizer audioplatformEqualizer;

    public Track getTrack() {
        return track;
    }

    public String getTrackPlayUrl() {
        return trackPlayUrl;
    }

    public InstantPlay getInstantPlay() {
        return instantPlay;
    }

    public String getMediaSourceType() {
        return mediaSourceType;
    }

    public String getPlayType() {
        return playType;
    }

    public String getNextAction() {
        return nextAction;
    }

    public boolean isLogFailStop() {
        return logFailStop;
    }

    public Dialog getDialog() {
        return dialog;
    }

    public PlayerDialog getPlayerDialog() {
        return playerDialog;
    }

    public Notification getNotification() {
        return notification;
    }

    public boolean getIsCacheable() {
        return cacheable;
    }

    public String getLogToken() {
        return logToken;
    }

    public String getLogInfo() {
        return logInfo;
    }

    public AudioplatformEqualizer getAudioplatformEqualizer() {
        return audioplatformEqualizer;
    }

    /**
     * Prints logFailStop and cacheable under the labels isLogFailStop and isCacheable.
     */
    @Override
    public String toString() {
        return "TrackResult{" +
                "track=" + track +
                ", playType='" + playType + '\'' +
                ", mediaSourceType='" + mediaSourceType + '\'' +
                ", trackPlayUrl='" + trackPlayUrl + '\'' +
                ", dialog=" + dialog +
                ", playerDialog=" + playerDialog +
                ", nextAction='" + nextAction + '\'' +
                ", logToken='" + logToken + '\'' +
                ", logInfo='" + logInfo + '\'' +
                ", isLogFailStop=" + logFailStop +
                ", notification=" + notification +
                ", instantPlay=" + instantPlay +
                ", isCacheable=" + cacheable +
                ", audioplatformEqualizer=" + audioplatformEqualizer +
                '}';
    }
}
