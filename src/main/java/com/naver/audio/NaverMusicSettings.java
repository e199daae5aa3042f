/*
 * Settings for music streaming: a device id, user agent and API type fixed at construction, plus a
 * preferred streaming bitrate that can be changed later.
 */
package com.naver.audio;

import com.naver.audio.track.navermusic.StreamingBitrate;

public class NaverMusicSettings {

    private final String deviceId;
    private final String userAgent;

    private final ApiType apiType;

    private StreamingBitrate preferredStreamingBitrate;

    public NaverMusicSettings(String deviceId, String userAgent) {
        // The shorter constructors default apiType to REAL and the bitrate to null.
        this(deviceId, userAgent, ApiType.REAL);
    }

    public NaverMusicSettings(String deviceId, String userAgent, ApiType apiType) {
        this(deviceId, userAgent, apiType, null);
    }

    public NaverMusicSettings(String deviceId, String userAgent, ApiType apiType, StreamingBitrate streamingBitrate) {
        this.deviceId = deviceId;
        this.userAgent = userAgent;
        this.apiType = apiType;
        this.preferredStreamingBitrate = streamingBitrate;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public void setPreferredStreamingBitrate(StreamingBitrate streamingBitrate) {
        this.preferredStreamingBitrate = streamingBitrate;
    }

    public StreamingBitrate getPreferredStreamingBitrate() {
        // A null preference, which is the default, reads back as BITRATE_128K; toString prints the
        // raw field, so it can show null.
        return preferredStreamingBitrate == null ? StreamingBitrate.BITRATE_128K : preferredStreamingBitrate;
    }

    public ApiType getApiType() {
        return apiType;
    }

    @Override
    public String toString() {
        return "NaverMusicSettings{" +
                "deviceId='" + deviceId + '\'' +
                ", userAgent='" + userAgent + '\'' +
                ", preferredStreamingBitrate=" + preferredStreamingBitrate +
                ", apiType=" + apiType +
                '}';
    }

    /**
     * Choice of target among REAL, STAGE and DEV; this class only stores it and returns it.
     */
    public enum ApiType {
        REAL, STAGE, DEV
    }
}
