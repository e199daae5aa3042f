/*
 * Value object carrying everything the music source loader needs to request a track URL and build
 * its log report: the track id, play history group id, device type and id, user id, and preferred
 * bitrate. All fields are final and set once by the constructor, which NaverMusicTrackFactory
 * fills from the current settings and user info. toString prints every field for debugging.
 */
package com.naver.audio.track.navermusic;

import com.naver.playback.PlaybackSourceParams;

public class NaverMusicPlaybackSourceParams implements PlaybackSourceParams {
    private final String playHistoryGroupId;
    private final String trackId;
    private final String deviceType;
    private final String deviceId;
    private final String userId;
    /**
     * Preferred bitrate sent with the URL request; the cache key instead uses the bitrate named by
     * the response's media source type.
     */
    private final StreamingBitrate bitrate;

    /**
     * Argument order differs from field order: trackId comes before playHistoryGroupId, so
     * positional calls must follow this signature.
     */
    public NaverMusicPlaybackSourceParams(String trackId, String playHistoryGroupId,
                                          String deviceType, String deviceId, String userId,
                                          StreamingBitrate bitrate) {
        this.trackId = trackId;
        this.playHistoryGroupId = playHistoryGroupId;
        this.deviceType = deviceType;
        this.deviceId = deviceId;
        this.userId = userId;
        this.bitrate = bitrate;
    }

    public String getTrackId() {
        return trackId;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getUserId() {
        return userId;
    }

    public StreamingBitrate getPreferredStreamingBitrate() {
        return bitrate;
    }

    public String getPlayHistoryGroupId() {
        return playHistoryGroupId;
    }

    @Override
    public String toString() {
        return "NaverMusicPlaybackSourceParams{" +
                "trackId='" + trackId + '\'' +
                ", playHistoryGroupId='" + playHistoryGroupId + '\'' +
                ", deviceType='" + deviceType + '\'' +
                ", deviceId='" + deviceId + '\'' +
                ", userId='" + userId + '\'' +
                ", bitrate=" + bitrate +
                '}';
    }
}
