/*
 * Builder-style factory that collects a stream sequence plus an optional metadata source and
 * extras. On create() it reads the current cookie for the audio platform base URL and builds
 * default request headers from it. The cookie is read once per create() call, so each item carries
 * the headers of the moment it was created. Setters return this for chaining.
 */
package com.naver.audio.track.lip;

import com.naver.audio.service.audioplatform.AudioPlatformApi;
import com.naver.audio.service.audioplatform.AudioPlatformRequestHeader;
import com.naver.playback.MetadataSource;
import com.naver.playback.utils.CookieHelper;

import java.io.Serializable;
import java.util.HashMap;

public class NaverLiveTrackFactory {
    private int streamSeq;
    private MetadataSource metadataSource;
    private HashMap<String, Serializable> extras;

    public NaverLiveTrackFactory(int streamSeq) {
        this.streamSeq = streamSeq;
    }

    public NaverLiveTrackFactory setMetadataSource(MetadataSource metadataSource) {
        this.metadataSource = metadataSource;
        return this;
    }

    public NaverLiveTrackFactory setExtras(HashMap<String, Serializable> extras) {
        this.extras = extras;
        return this;
    }

    /**
     * A metadata source or extras that were never set are passed on as null; the new header map is
     * shared by the item and every loader it creates.
     */
    public NaverLiveTrackItem create() {
        String cookie = CookieHelper.getCookie(AudioPlatformApi.getBaseUrl());
        HashMap<String, String> header = AudioPlatformRequestHeader.getDefaultHeader(cookie);
        return new NaverLiveTrackItem(new NaverLiveSourceParams(streamSeq), metadataSource, header, extras);
    }
}
