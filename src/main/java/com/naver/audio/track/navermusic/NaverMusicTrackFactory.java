/*
 * Builder-style factory that collects a track id, a play history group id and optional timeline
 * options, metadata source, extras and flags. On create() it reads the current music settings, the
 * signed-in user and the cookie for the music API, and uses them to assemble
 * NaverMusicPlaybackSourceParams and a NaverMusicTrackItem. All three are read at create time, so
 * each call reflects the configuration of that moment.
 */
package com.naver.audio.track.navermusic;

import com.naver.audio.NaverMusicSettings;
import com.naver.audio.Sori;
import com.naver.audio.SoriUserInfo;
import com.naver.audio.service.music.MusicRequestHeader;
import com.naver.audio.service.music.vibemusic.VibeMusicApi;
import com.naver.playback.MetadataSource;
import com.naver.playback.TimelineOptions;
import com.naver.playback.utils.CookieHelper;

import java.io.Serializable;
import java.util.HashMap;

public class NaverMusicTrackFactory {
    private String trackId;
    private String playHistoryGroupId;
    private TimelineOptions timelineOptions;
    private MetadataSource metadataSource;
    private HashMap<String, Serializable> extras;
    /**
     * Stays 0 unless setFlags is called.
     */
    private int flags;

    public NaverMusicTrackFactory(String trackId, String playHistoryGroupId) {
        this.trackId = trackId;
        this.playHistoryGroupId = playHistoryGroupId;
    }

    public NaverMusicTrackFactory setMetadataSource(MetadataSource metadataSource) {
        this.metadataSource = metadataSource;
        return this;
    }

    public NaverMusicTrackFactory setTimelineOptions(TimelineOptions timelineOptions) {
        this.timelineOptions = timelineOptions;
        return this;
    }

    public NaverMusicTrackFactory setExtras(HashMap<String, Serializable> extras) {
        this.extras = extras;
        return this;
    }

    public NaverMusicTrackFactory setFlags(int flags) {
        this.flags = flags;
        return this;
    }

    public NaverMusicTrackItem create() {
        NaverMusicSettings naverMusicSettings = Sori.getConfiguration().getNaverMusicSettings();
        // create() fails fast with IllegalStateException when music settings have not been
        // configured.
        if (naverMusicSettings == null) {
            throw new IllegalStateException("NaverMusicSettings == null");
        }

        String deviceId = naverMusicSettings.getDeviceId();
        StreamingBitrate bitrate = naverMusicSettings.getPreferredStreamingBitrate();

        // Stays null when no user info is available, and that null is carried into the params and
        // the log report spec.
        String userId = null;
        SoriUserInfo userInfo = Sori.getUserInfo();
        if (userInfo != null) {
            userId = userInfo.getUserId();
        }

        // The cookie is read once per create() and built into the default headers, which are used
        // both for the track URL request and for streaming.
        String cookie = CookieHelper.getCookie(VibeMusicApi.getBaseApiUrl());
        HashMap<String, String> defaultHeader = MusicRequestHeader.getDefaultHeader(cookie);

        // The device type is always the fixed value "VIBE_ANDROID"; the device id and bitrate come
        // from the settings read above.
        NaverMusicPlaybackSourceParams params = new NaverMusicPlaybackSourceParams(
                trackId,
                playHistoryGroupId,
                "VIBE_ANDROID",
                deviceId,
                userId,
                bitrate);
        return new NaverMusicTrackItem(
                params,
                timelineOptions,
                metadataSource,
                extras,
                defaultHeader,
                flags);
    }
}
