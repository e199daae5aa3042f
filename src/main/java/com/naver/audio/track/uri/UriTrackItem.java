/*
 * Holds a URI string with its metadata, timeline options, extras and flags, and hands loading to a
 * UriSourceLoader built from those values. Both ids derive from the string: the content id is the
 * string itself and the numeric id is its hashCode. Shorter constructors chain into the
 * five-argument one and fill in null options and extras and flags 0. Fields are final.
 */
package com.naver.audio.track.uri;

import com.naver.audio.DefaultMetadataSource;
import com.naver.playback.MetadataSource;
import com.naver.playback.PlaybackSourceLoader;
import com.naver.playback.TimelineOptions;
import com.naver.playback.TrackItem;

import java.io.Serializable;
import java.util.HashMap;

/**
 * "http" or "https" or "file" 스키마를 가지는 Uri 를 TrackItem 클래스로 감쌈
 * http, https, file 스키마 이외의 경우 IllegalArgumentException 발생
 */
public class UriTrackItem extends TrackItem {

    private final String uriString;
    private final MetadataSource metadataSource;
    private final HashMap<String, Serializable> extras;
    private final TimelineOptions options;
    private final int flags;

    /**
     * Only this form supplies a DefaultMetadataSource; the two-argument form stores whatever
     * metadata source it is given, null included.
     */
    public UriTrackItem(String uriString) {
        this(uriString, new DefaultMetadataSource(), null, null);
    }

    public UriTrackItem(String uriString, MetadataSource metadataSource) {
        this(uriString, metadataSource, null, null);
    }

    public UriTrackItem(String uriString, MetadataSource metadataSource, TimelineOptions options,
                        HashMap<String, Serializable> extras) {
        this(uriString, metadataSource, options, extras, 0);
    }

    public UriTrackItem(String uriString, MetadataSource metadataSource, TimelineOptions options,
                        HashMap<String, Serializable> extras, int flags) {
        this.uriString = uriString;
        this.metadataSource = metadataSource;
        this.options = options;
        this.extras = extras;
        this.flags = flags;
    }

    @Override
    public PlaybackSourceLoader createSourceLoader() {
        // Each call builds a new loader without the options; the scheme check happens inside its
        // loadPlaybackSource.
        return new UriSourceLoader(uriString, metadataSource, extras, flags);
    }

    @Override
    public long getId() {
        // String.hashCode returns an int widened to long, so "a" gives 97. Distinct URIs can share
        // an id, and a null uriString throws NullPointerException here.
        return uriString.hashCode();
    }

    @Override
    public String getContentId() {
        return uriString;
    }

    @Override
    public MetadataSource getMetadataSource() {
        return metadataSource;
    }

    @Override
    public TimelineOptions getTimelineOptions() {
        return options;
    }

    @Override
    public int getFlags() {
        return flags;
    }

    @Override
    public String toString() {
        return "UriTrackItem{" +
                "uriString=" + uriString +
                ", metadataSource=" + metadataSource +
                ", extras=" + extras +
                ", options=" + options +
                '}';
    }
}
